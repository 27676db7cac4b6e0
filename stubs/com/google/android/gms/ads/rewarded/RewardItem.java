/*
 * Stand-in for the Google Mobile Ads SDK's RewardItem: the reward a stand-in rewarded ad grants.
 * The app reads nothing from it.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
