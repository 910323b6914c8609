/*
 * Static hook for the ad SDK's initialization callback; it only writes one log line.
 */
package com.dorsato.iptv.utils;

import android.app.Activity;
import android.util.Log;

/**
 * App-wide hooks.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * Called once the ad SDK reports that initialization finished. Nothing is preloaded here; the
     * screens request their own ads, so this only logs which screen started the SDK.
     */
    public static void onAdsInitialized(Activity activity) {
        // getClass() dereferences activity, so a null activity throws NullPointerException here.
        Log.i(TAG, "Ads initialized from " + activity.getClass().getSimpleName());
    }
}
