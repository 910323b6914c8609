// Stand-in for Google Mobile Ads' AdLoader (native ads). No ad loads, so the native-ad listener is
// never called; the callers set no AdListener, so there is no failure callback to run either.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private AdLoader() {
    }

    /**
     * Does nothing in this stub, so neither listener is called, unlike the real loader, which
     * requests an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {

        public Builder(Context context, String adUnitId) {
        }

        /**
         * The listener is ignored here; the real builder keeps it and calls it when an ad loads.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
