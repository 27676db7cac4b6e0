/*
 * Stand-in for the Google Play Billing library's SkuDetails: a catalogue in-app product with its
 * title and formatted price.
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    final String type;
    private final String title;
    private final String price;

    SkuDetails(String sku, String type, String title, String price) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "SkuDetails{" + sku + ", " + title + ", " + price + "}";
    }
}
