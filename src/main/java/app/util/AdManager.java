/*
 * Keeps one process-wide interstitial ad in a static field. The first call to showFullAd only
 * creates the ad and loads it. A later call shows it if loading has finished, and closing the ad
 * starts the next load, so each show is followed by a fresh ad for the next call.
 */
package app.util;

import android.content.Context;

import com.dorsato.iptv.R;

public class AdManager {


    /**
     * Static, so it outlives the Context passed on the first call and is shared by every caller.
     */
    private static com.google.android.gms.ads.InterstitialAd fullAd;


    public static void showFullAd(Context context) {
        try {
            if (fullAd == null) {

                fullAd = new com.google.android.gms.ads.InterstitialAd(context);
                fullAd.setAdUnitId(context.getString(R.string.admodFullAds));
                if (fullAd != null) {
                    fullAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                    fullAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (fullAd != null) {
                                fullAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                    });

                }


            } else {

                if (fullAd.isLoaded() && fullAd != null) {

                    fullAd.show();

                }

            }


        } catch (Exception e) {
            // Any exception during creation or showing is printed and swallowed, so callers never
            // see a failure.
            e.printStackTrace();
        }

    }
}
