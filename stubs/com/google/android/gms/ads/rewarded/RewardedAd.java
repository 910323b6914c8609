// Stand-in for Google Mobile Ads' RewardedAd. No ad loads: loadAd posts the load callback's
// onRewardedAdFailedToLoad to the main looper, and show (never reached while isLoaded() is false)
// posts onRewardedAdFailedToShow.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final int ERROR_CODE_NOT_READY = 1;

    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Always false here, unlike the real ad, which becomes loaded after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback loadCallback) {
        // Always fails with code 3 here; the real RewardedAd requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onRewardedAdFailedToLoad(ERROR_CODE_NO_FILL));
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        // Always reports a show failure here; the real ad shows full-screen.
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToShow(ERROR_CODE_NOT_READY));
    }
}
