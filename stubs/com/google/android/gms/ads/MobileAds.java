/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds (no ad network here): initialising does
 * nothing, since the stand-in ads need no setup.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
