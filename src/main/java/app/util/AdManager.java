package app.util;

import android.content.Context;

import com.dorsato.iptv.R;

public class AdManager {


    /**
     * Shared by every caller and created with the context of the first call.
     */
    private static com.google.android.gms.ads.k fullAd;


    public static void showFullAd(Context context) {
        try {
            // The first call only creates the ad and starts loading it. Only a later call can show
            // it.
            if (fullAd == null) {

                fullAd = new com.google.android.gms.ads.k(context);
                fullAd.f(context.getString(R.string.admodFullAds));
                if (fullAd != null) {
                    fullAd.c(new com.google.android.gms.ads.AdRequest.Builder().build());
                    fullAd.d(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void M() {
                            super.M();
                        }

                        @Override
                        public void B() {
                            super.B();
                            // A fresh request is loaded into the same instance so a later call has
                            // something to show.
                            if (fullAd != null) {
                                fullAd.c(new com.google.android.gms.ads.AdRequest.Builder().build());
                            }
                        }

                        @Override
                        public void D(int i) {
                            super.D(i);
                        }

                    });

                }


            } else {

                if (fullAd.b() && fullAd != null) {

                    fullAd.i();

                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
