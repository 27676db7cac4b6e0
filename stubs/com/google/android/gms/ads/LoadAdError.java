/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError. The stand-in loads never fail, so none is
 * made.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
