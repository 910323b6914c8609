// Stand-in for Google Mobile Ads' rewarded ad, under the callers' shrunk name `c0.b_2` (no line
// names it in full): (context, adUnitId), a() isLoaded, b(request, loadCallback) loads,
// c(activity, callback) shows. No ad loads: b posts the load callback's failure a(int) to the main
// looper, and c (never reached while a() is false) posts the show failure b(int).
package com.google.android.gms.ads.c0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class b_2 {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final int ERROR_CODE_NOT_READY = 1;

    private final String adUnitId;

    public b_2(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean a() {
        return false;
    }

    public void b(AdRequest request, d_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(ERROR_CODE_NO_FILL));
    }

    public void c(Activity activity, c_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(ERROR_CODE_NOT_READY));
    }
}
