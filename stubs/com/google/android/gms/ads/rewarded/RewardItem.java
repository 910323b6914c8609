// Stand-in for Google Mobile Ads' RewardItem. No reward is ever earned, so none is made.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
