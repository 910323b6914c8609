// Stand-in for Google Mobile Ads' interstitial ad, under the callers' shrunk name `k` (no line
// names it in full): (context), f(adUnitId), c(request) loads, d(listener), b() isLoaded, i() shows.
// No ad loads: c posts the listener's load-failure callback D ("no fill") to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {
    private String adUnitId;
    private AdListener adListener;

    public k(Context context) {
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.D(AdView.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void d(AdListener listener) {
        this.adListener = listener;
    }

    public boolean b() {
        return false;
    }

    /** Shows nothing: an ad is never loaded. */
    public void i() {
    }
}
