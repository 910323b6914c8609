/*
 * Creates an interstitial ad with the unit id from a string resource, starts loading it and shows
 * it as soon as the SDK reports it loaded, with no further call from the caller. The other
 * listener callbacks only log, and since Logger does nothing they have no effect.
 */
package app.util;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorsato.iptv.R;

public class InterstitialHelper {

    /**
     * The most recently created ad. Each listener shows the ad that it loaded, so overlapping calls
     * each show their own.
     */
    private static InterstitialAd interstitialAd;

    public static InterstitialAd loadInterstitialAd(Context context) {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_full));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is neither shown nor retried.
                Logger.logDebug( "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.logDebug( "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.logDebug( "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.logDebug( "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Logger.logDebug( "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Logger.logDebug( "Interstitial ad dismissed.");
            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // The returned ad is still loading and shows itself once it loads.
        return interstitialAd;
    }
}
