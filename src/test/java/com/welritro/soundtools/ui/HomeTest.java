/*
 * Robolectric tests drive the home screen that AppFlow.home() opens: its three visible bottom
 * tabs, the navigation drawer's rows and back handling, and the remove-ads button with the
 * interstitial. A shadow of InterstitialAd replaces show() with a static counter. The counter is
 * reset before each test, so tests can count interstitials without any ad being displayed. Paid
 * state is set through TestBilling and cleared after every test. The two ad tests poll with
 * waitFor, because the purchase check answers from a background thread and the button's visibility
 * changes only after that answer.
 */
package com.welritro.soundtools.ui;

import static com.welritro.soundtools.AppFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.TestBilling;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welritro.soundtools.AppFlow;
import com.welritro.soundtools.R;
import com.welritro.soundtools.policy.PolicyWebActivity;
import com.welritro.soundtools.ui.fragment.CleanFragment;
import com.welritro.soundtools.ui.fragment.DrainFragment;
import com.welritro.soundtools.ui.fragment.EarPhoneFragment;
import com.welritro.soundtools.ui.purchase.PlayTourActivity;
import com.welritro.soundtools.ui.purchase.PurchaseActivity;
import com.welritro.soundtools.ui.purchase.PurchaseSuccessDialog;
import com.welritro.soundtools.utils.PricyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The home screen's bottom tabs, drawer and remove-ads button, reached from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTest.ShownInterstitial.class, instrumentedPackages = "com.google.android.gms.ads.interstitial")
public class HomeTest {

    /** Counts the interstitials the app shows. */
    @Implements(InterstitialAd.class)
    public static class ShownInterstitial {
        /**
         * Static so that every shadow instance and the tests read one shared count; noAdShownYet
         * zeroes it so a count from an earlier test cannot leak into the next.
         */
        static int shown;

        @Implementation
        protected void show(Activity activity) {
            // Stands in for the real show, so nothing is displayed and only the call is counted.
            shown++;
        }
    }

    @Before
    public void noAdShownYet() {
        ShownInterstitial.shown = 0;
    }

    @After
    public void unpaid() {
        // Clears the billing fake's paid switch, so a paid test cannot leave the next test paid.
        TestBilling.setPaidForTests(false);
    }

    /** The purchase check ends on a background thread: lets it finish, up to 2 s or until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of idling plus a 10 ms sleep, about 2 s in all; on timeout it returns
        // quietly and the caller's own asserts report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Runs queued main-thread work, so a result posted from the background thread can
            // reach the views before the next check.
            idle();
            Thread.sleep(10);
        }
    }

    private static int color(View view) {
        // Expects the view's background to be a plain ColorDrawable; any other drawable makes this
        // cast throw ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void tabsSwitchFragmentsAndTakeTheirColour() {
        MainActivity main = AppFlow.home();
        // Two of the bottom bar's views start hidden, so only the three visible tabs are exercised
        // below.
        assertEquals(View.GONE, main.findViewById(R.id.view_3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_4).getVisibility());
        // Each row pairs a tab view with the colour resource the bars should take; the order
        // matches the fragments array.
        int[][] tabs = {{R.id.view_1, R.color.tab_clean}, {R.id.view_2, R.color.tab_audio}, {R.id.view_0, R.color.colorPrimary}};
        Class<?>[] fragments = {CleanFragment.class, EarPhoneFragment.class, DrainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i][0]).performClick();
            idle();
            // Tags follow (i + 1) % 3, so the clicks give tags 1, 2, 0: i = 0 finds tag 1 for the
            // clean tab, i = 1 finds tag 2, and i = 2 wraps to tag 0 for the drain tab.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(String.valueOf((i + 1) % 3));
            assertTrue(fragments[i].isInstance(shown) && shown.isVisible());
            // The toolbar, the status bar and the drawer header must all switch to the tab's
            // colour.
            int colour = ContextCompat.getColor(main, tabs[i][1]);
            assertEquals(colour, color(main.findViewById(R.id.toolbar)));
            assertEquals(colour, main.getWindow().getStatusBarColor());
            assertEquals(colour, color(main.findViewById(R.id.drawer_head_bg)));
        }
        // After the last click the first tab's fragment, tag 1, is no longer visible: switching
        // tabs hides the previous fragment.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
    }

    /**
     * Taps a drawer row by its position below the header and returns the intent that the tap
     * started.
     */
    private static Intent tapRow(MainActivity main, int row) {
        ListView list = main.findViewById(R.id.list_navigation);
        // child 0 is the header
        list.getChildAt(row + 1).findViewById(R.id.main_layout).performClick();
        // Consumes the recorded intent, and returns null when the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerRowsOpenTheirPages() {
        MainActivity main = AppFlow.home();
        assertEquals("Sound Tools", ((TextView) main.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("V1.0", ((TextView) main.findViewById(R.id.tv_appversion)).getText().toString());

        // Rows 0 to 4 lead to the purchase page, a share chooser, the store page, the coffee tips
        // and the privacy policy.
        assertEquals(PurchaseActivity.class.getName(), tapRow(main, 0).getComponent().getClassName());
        Intent share = tapRow(main, 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals(main.getString(R.string.share_content), text.getStringExtra(Intent.EXTRA_TEXT));
        // The encourage row opens the store's details page for the app's own package.
        assertEquals("market://details?id=com.welritro.soundtools", tapRow(main, 2).getDataString());
        assertEquals(PlayTourActivity.class.getName(), tapRow(main, 3).getComponent().getClassName());

        Intent policy = tapRow(main, 4);
        // Building the policy page from the row's own intent checks that those extras lead it to
        // the English privacy address.
        PolicyWebActivity web = Robolectric.buildActivity(PolicyWebActivity.class, policy).setup().get();
        // The web view is added at runtime as the first child of the web container.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.web)).getChildAt(0);
        assertEquals(PricyUtils.PRIVACY_URL_EN, shadowOf(page).getLastLoadedUrl());

        // a device with no app-store app: the encourage row opens nothing and the app goes on
        shadowOf(main.getApplication()).checkActivities(true);
        // With activity checking on, startActivity throws when nothing resolves the intent. A null
        // result and no crash here mean the app caught that failure and started nothing.
        assertNull(tapRow(main, 2));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity main = AppFlow.home();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // the drawer slides shut: run its animation to the end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pulls the drawer's closing scroll forward, so isDrawerOpen sees the settled state.
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closed the drawer; the second back finishes the activity.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void unpaidSeesInterstitialAndRemoveAdsButton() throws InterruptedException {
        MainActivity main = AppFlow.home();
        View removeAds = main.findViewById(R.id.img_close_ad);
        // Waits for both the button and exactly one interstitial, since both follow the background
        // purchase check.
        waitFor(() -> removeAds.getVisibility() == View.VISIBLE && ShownInterstitial.shown == 1);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        assertEquals(1, ShownInterstitial.shown);
        removeAds.performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidHomeHidesRemoveAdsButton() throws InterruptedException {
        // This only makes the store fake accept a purchase. Nothing is owned yet, so this first
        // home still shows the button.
        TestBilling.setPaidForTests(true);
        MainActivity main = AppFlow.home();
        View removeAds = main.findViewById(R.id.img_close_ad);
        waitFor(() -> removeAds.getVisibility() == View.VISIBLE);
        removeAds.performClick();
        PurchaseActivity paywall = Robolectric.buildActivity(PurchaseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        paywall.findViewById(R.id.btn_subscribe).performClick();
        // The success dialog marks the purchase as done.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseSuccessDialog);

        // Reset so that only the second home's interstitials are counted.
        ShownInterstitial.shown = 0;
        // A fresh start through AppFlow.launch() yields the home intent, which is then built by
        // hand into a second MainActivity.
        Intent home = shadowOf(AppFlow.launch()).getNextStartedActivity();
        View again = Robolectric.buildActivity(MainActivity.class, home).setup().get().findViewById(R.id.img_close_ad);
        // gives the unpaid branch its full time to show itself
        waitFor(() -> again.getVisibility() == View.VISIBLE || ShownInterstitial.shown > 0);
        // Neither outcome happened within the whole wait, so the paid home keeps the button hidden
        // and shows no interstitial.
        assertEquals(View.GONE, again.getVisibility());
        assertEquals(0, ShownInterstitial.shown);
    }
}
