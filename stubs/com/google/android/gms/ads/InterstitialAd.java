// Stand-in for Google Mobile Ads' InterstitialAd. No ad loads: loadAd posts the listener's
// onAdFailedToLoad ("no fill") to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Always fails with code 3 here; the real InterstitialAd requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdView.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public boolean isLoaded() {
        // Always false in this stub; the real one turns true after a successful load.
        return false;
    }

    /** Shows nothing: an ad is never loaded. */
    public void show() {
    }
}
