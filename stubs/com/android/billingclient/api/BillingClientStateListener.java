/*
 * Stand-in for the Google Play Billing library's BillingClientStateListener: told the result of
 * BillingClient.startConnection.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
