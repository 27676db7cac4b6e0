/*
 * Stand-in for the Google Play Billing library's BillingClient (no Play service here).
 * A plain local store: the connection always succeeds, no purchases are owned, and the purchase
 * flow answers USER_CANCELED, so nothing is ever paid. Product queries are answered from the
 * catalogue in BillingClientExtensions.kt. Only tests may switch it to paid (setPaidForTests) or
 * make its connection fail (setConnectionFailsForTests).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface SkuType {
        String INAPP = ProductType.INAPP;
    }

    private static volatile boolean paidForTests;
    /** Purchases made while paid for tests; empty otherwise. */
    static final List<Purchase> owned = new CopyOnWriteArrayList<>();

    /**
     * Package-private: only the tests' TestBilling (same package, under src/test) calls it. With
     * true, launchBillingFlow answers paid with a
     * purchased Purchase of the requested product, and queryPurchasesAsync returns it. With false
     * (the default) it answers unpaid again. Either way the purchases made so far are forgotten.
     */
    static void setPaidForTests(boolean paid) {
        paidForTests = paid;
        owned.clear();
    }

    private static volatile boolean connectionFailsForTests;

    /**
     * Package-private, for the tests' TestBilling alone. With true, startConnection answers that the service is
     * unavailable, as with no network; false (the default) connects again.
     */
    static void setConnectionFailsForTests(boolean fails) {
        connectionFailsForTests = fails;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // any code but OK tells the caller that no connection was made
        stateListener.onBillingSetupFinished(new BillingResult(connectionFailsForTests ? 2 : BillingResponseCode.OK));
    }

    /** The outcome reaches the PurchasesUpdatedListener later on the main thread. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult result;
        final List<Purchase> purchases;
        if (paidForTests) {
            Purchase purchase = new Purchase(params.productId, params.productType);
            owned.add(purchase);
            result = new BillingResult(BillingResponseCode.OK);
            purchases = new ArrayList<>(Collections.singletonList(purchase));
        } else {
            result = new BillingResult(BillingResponseCode.USER_CANCELED);
            purchases = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result, purchases));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(params.productType)) {
                purchases.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }
}
