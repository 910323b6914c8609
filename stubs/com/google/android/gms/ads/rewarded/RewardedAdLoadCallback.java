// Stand-in for Google Mobile Ads' RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {

    public void onRewardedAdFailedToLoad(int errorCode) {
    }

    public void onRewardedAdLoaded() {
    }
}
