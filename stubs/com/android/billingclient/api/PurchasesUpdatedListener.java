/*
 * Stand-in for the Google Play Billing library's PurchasesUpdatedListener: receives the outcome of
 * BillingClient.launchBillingFlow (purchases is null unless paid).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
