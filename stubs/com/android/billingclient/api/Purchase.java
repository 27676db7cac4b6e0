/*
 * Stand-in for the Google Play Billing library's Purchase. Only BillingClient creates one, and only
 * after a test has switched it to paid.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Always reports PURCHASED. Its token is built from the product id, so repeat purchases share a
 * token, unlike the library.
 */
public class Purchase {

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    final String productId;
    final String productType;
    private final String purchaseToken;
    volatile boolean acknowledged;

    Purchase(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = "test-token-" + productId;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(getProducts());
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getOriginalJson() {
        return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + purchaseToken
                + "\",\"purchaseState\":" + PurchaseState.PURCHASED + "}";
    }

    @Override
    public String toString() {
        return "Purchase" + getOriginalJson();
    }
}
