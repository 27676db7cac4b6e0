/*
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback: base of the load callbacks. The
 * stand-in ads always load; they post onAdLoaded to the main thread, asynchronous like a real load.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
