/*
 * Robolectric tests walk the purchase paths against the TestBilling fake. They cover the
 * subscription paywall with store prices, a paid subscription that is acknowledged and found again
 * on the next start, and coffee tips from the drawer. They also cover the drain tab's ad-or-pay
 * and end dialogs, a stored purchase the store does not confirm, and a failed billing connection.
 * Billing answers on background threads, so each check after a store call polls through waitFor
 * while main-thread work keeps running. The fake's paid and connection-failure switches are reset
 * after each test.
 */
package com.welritro.soundtools.ui;

import static com.welritro.soundtools.AppFlow.home;
import static com.welritro.soundtools.AppFlow.idle;
import static com.welritro.soundtools.AppFlow.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.TestBilling;
import com.quaratro.lib.loading.LoadingDialog;
import com.welritro.soundtools.AppFlow;
import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.dialog.FinishWithNextDialog;
import com.welritro.soundtools.ui.dialog.PurchaseWithAdDialog;
import com.welritro.soundtools.ui.purchase.PlayTourActivity;
import com.welritro.soundtools.ui.purchase.PurchaseActivity;
import com.welritro.soundtools.ui.purchase.PurchaseSuccessDialog;
import com.welritro.soundtools.utils.PricyUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The paywall, coffee tips, the ad-or-pay dialogs; and PurchaseViewModel's rules. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @After
    public void storeBackToNormal() {
        // Both switches are static on the fake; resetting them here keeps one test's store state
        // out of the next.
        TestBilling.setPaidForTests(false);
        TestBilling.setConnectionFailsForTests(false);
    }

    /** Runs main-thread work until the billing calls made on background threads have answered. */
    private static void waitFor(BooleanSupplier done) {
        // Hands AppFlow.waitFor the condition, with AppFlow::idle as the step repeated between
        // checks.
        AppFlow.waitFor(500, AppFlow::idle, done);
    }

    /**
     * Takes the activity that from last started, checks its class, and builds a live instance of
     * it from that intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the recorded intent, so a second call sees the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static PurchaseActivity paywall(MainActivity main) {
        // The remove-ads button becomes visible only after the purchase check answers.
        waitFor(() -> main.findViewById(R.id.img_close_ad).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.img_close_ad).performClick();
        PurchaseActivity paywall = next(main, PurchaseActivity.class);
        // Both price labels stay empty until the store's product details arrive, so a non-zero
        // length means the prices are in.
        waitFor(() -> text(paywall, R.id.radio_2).length() > 0 && text(paywall, R.id.radio_1).length() > 0);
        return paywall;
    }

    /**
     * Queries owned subscriptions through a new BillingClient. The callback fills the list, and an
     * answer arriving after return goes into a list nobody reads, so callers that need it filled
     * poll with waitFor.
     */
    private static List<Purchase> ownedSubscriptions() {
        List<Purchase> owned = new ArrayList<>();
        // The purchase listener is empty because this client only queries and never buys.
        BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener((r, p) -> { }).build()
                .queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build(), (r, list) -> owned.addAll(list));
        return owned;
    }

    @Test
    public void paywallShowsStorePricesAndStaysWhenUnpaid() {
        PurchaseActivity paywall = paywall(home());
        // the loading dialog came up while billing connected and is gone again
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Each label joins the store's formatted price, the billing period and a fixed cancel
        // note.
        assertEquals("$2.99/Month Cancel anytime", text(paywall, R.id.radio_1).getText().toString());
        assertEquals("$19.99/Year Cancel anytime", text(paywall, R.id.radio_2).getText().toString());

        // Unpaid, the fake declines the purchase. After a second of main-thread time the paywall
        // is still open, no success dialog shows and nothing is owned.
        paywall.findViewById(R.id.btn_subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(paywall.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PurchaseSuccessDialog);
        assertTrue(ownedSubscriptions().isEmpty());

        // The agreement link opens in a Custom Tab, which shows up as a view intent carrying the
        // session extra.
        paywall.findViewById(R.id.tv_agreement).performClick();
        Intent tab = shadowOf(paywall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(PricyUtils.SHOP_URL_EN, tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void paidSubscriptionIsAcknowledgedSavedAndUnlocksTheChecks() {
        TestBilling.setPaidForTests(true);
        PurchaseActivity paywall = paywall(home());
        // radio_1 is the plan whose label reads per month.
        paywall.findViewById(R.id.radio_1).performClick();
        paywall.findViewById(R.id.btn_subscribe).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseSuccessDialog);
        // Polls until the subscription is both owned and acknowledged, which shows that the app
        // acknowledges after buying.
        waitFor(() -> !ownedSubscriptions().isEmpty() && ownedSubscriptions().get(0).isAcknowledged());
        // The product id recorded for the plan chosen above.
        assertEquals("[i0llbl55bifwyy01ftxwgwtzs2bny7po]", ownedSubscriptions().get(0).getProducts().toString());
        // The success dialog's button closes the paywall.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_experience).performClick();
        idle();
        assertTrue(paywall.isFinishing());

        // the next start finds the saved purchase, and the home screen and its tabs answer paid
        FlashActivity flash = launch();
        boolean[] paid = {false};
        // Calls the start screen's check directly. The callback stores the answer, and returns
        // null only because its type needs a return value.
        flash.viewModel.getPurchaseFlash(flash, b -> {
            paid[0] = b;
            return null;
        });
        idle();
        assertTrue(paid[0]);
        // The start screen moves on to the home screen by itself.
        MainActivity main = next(flash, MainActivity.class);
        // Paid, the remove-ads button goes away once the check answers.
        waitFor(() -> main.findViewById(R.id.img_close_ad).getVisibility() == View.GONE);
        // A paid user's drain starts at once, without the ad-or-pay offer.
        main.findViewById(R.id.btn_play).performClick();
        idle();
        assertEquals(main.getString(R.string.stop_drain), text(main, R.id.btn_play).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PurchaseWithAdDialog);
    }

    @Test
    public void coffeeTipsComeFromTheStoreAndCheerBuysOneThatDoesNotUnlock() {
        TestBilling.setPaidForTests(true);
        MainActivity main = home();
        ListView drawer = main.findViewById(R.id.list_navigation);
        // The adapter builds position 4 directly, so no layout pass is needed. That position is
        // the fourth row after the header, the coffee row that HomeTest reaches as row 3.
        drawer.getAdapter().getView(4, null, drawer).findViewById(R.id.main_layout).performClick();
        PlayTourActivity coffee = next(main, PlayTourActivity.class);
        RecyclerView list = coffee.findViewById(R.id.recycler_view);
        // The three tips arrive from the store's product details.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Lets timed main-thread work run and the list lay out before its child views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(3, list.getChildCount());
        // The trailing space is part of the expected name.
        assertEquals("Latte ", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("$1.99", ((TextView) list.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());

        View cheer = coffee.findViewById(R.id.btn_cheer);
        // Cheer stays disabled until a tip row is picked.
        assertFalse(cheer.isEnabled());
        list.getChildAt(1).performClick();
        assertTrue(cheer.isEnabled());
        cheer.performClick();
        // The thank-you toast marks a finished tip purchase.
        waitFor(() -> "Thanks".equals(ShadowToast.getTextOfLatestToast()));

        // a tip is no subscription: the purchase check still answers unpaid
        boolean[] paid = {true};
        // Starts at true, so only an unpaid answer can end the wait below.
        main.viewModel.getPurchase(main, b -> {
            paid[0] = b;
            return null;
        });
        waitFor(() -> !paid[0]);
    }

    /**
     * The play button both starts and stops the drain, so the same tap yields the offer while
     * stopped and the end dialog while playing. Returns the dialog once one of the expected type
     * is showing.
     */
    private static Dialog drainStartOrStop(MainActivity main, Class<? extends Dialog> expected) {
        main.findViewById(R.id.btn_play).performClick();
        waitFor(() -> expected.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void drainOffersAdOrPaywallAndCoffeeAtTheEnd() {
        MainActivity main = home();
        Dialog offer = drainStartOrStop(main, PurchaseWithAdDialog.class);
        // The unlock choice is drawn in a fixed blue, and the end dialog's button below uses the
        // same blue.
        assertEquals(Color.parseColor("#0287FD"), ((TextView) offer.findViewById(R.id.tv_unlock)).getCurrentTextColor());
        assertEquals(main.getString(R.string.buy_or_ad_content), ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        // tv_free takes the rewarded-ad path.
        offer.findViewById(R.id.tv_free).performClick();
        idle();
        // the rewarded ad was watched: the tone plays
        assertEquals(main.getString(R.string.stop_drain), text(main, R.id.btn_play).getText().toString());

        // While the tone plays, play stops it and brings up the end dialog.
        Dialog end = drainStartOrStop(main, FinishWithNextDialog.class);
        assertEquals(Color.parseColor("#0287FD"), ((TextView) end.findViewById(R.id.tv_end)).getCurrentTextColor());
        assertEquals(main.getString(R.string.finish_next_or_coffee), ((TextView) end.findViewById(R.id.tv_content)).getText().toString());
        // tv_end closes the dialog and opens the coffee page.
        end.findViewById(R.id.tv_end).performClick();
        assertFalse(end.isShowing());
        assertEquals(PlayTourActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Starts the tone again through the ad path, so the end dialog can be reached once more.
        drainStartOrStop(main, PurchaseWithAdDialog.class).findViewById(R.id.tv_free).performClick();
        idle();
        end = drainStartOrStop(main, FinishWithNextDialog.class);
        // Restart only closes the dialog and starts no activity.
        end.findViewById(R.id.tv_restart).performClick();
        assertFalse(end.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        offer = drainStartOrStop(main, PurchaseWithAdDialog.class);
        // Unlock closes the offer and opens the paywall instead.
        offer.findViewById(R.id.tv_unlock).performClick();
        assertFalse(offer.isShowing());
        assertEquals(PurchaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedPurchaseCountsOnlyWhenTheStoreConfirmsIt() {
        // Saves a purchase record locally while the store fake owns nothing.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase_sp", Context.MODE_PRIVATE).edit()
                .putString("purchase_json", "{\"productId\":\"jm0be3jug54mfwd9rprn5bgj5j03jh28\"}").commit();
        MainActivity main = home();
        // The local record alone is not enough: the button still shows and drain still asks for an
        // ad or payment.
        waitFor(() -> main.findViewById(R.id.img_close_ad).getVisibility() == View.VISIBLE);
        drainStartOrStop(main, PurchaseWithAdDialog.class);
    }

    @Test
    public void noBillingConnectionShowsNetworkError() {
        // From here on, every billing connection made through the fake fails.
        TestBilling.setConnectionFailsForTests(true);
        MainActivity main = home();
        // The loading dialog is up right after the home screen opens.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Within six seconds of main-thread time the dialog closes and the network error toast
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.error_net), ShadowToast.getTextOfLatestToast());
        // The button still shows, so without a connection the home screen stays in its unpaid
        // state.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_close_ad).getVisibility());
    }
}
