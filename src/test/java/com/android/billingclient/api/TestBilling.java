package com.android.billingclient.api;

/** Tests only: switches the billing stand-in to paid, or makes its connection fail. */
public final class TestBilling {
    private TestBilling() {
    }

    public static void setPaidForTests(boolean paid) {
        BillingClient.setPaidForTests(paid);
    }

    public static void setConnectionFailsForTests(boolean fails) {
        BillingClient.setConnectionFailsForTests(fails);
    }
}
