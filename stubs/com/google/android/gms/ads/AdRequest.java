// Stand-in for Google Mobile Ads' AdRequest: an ad request carries nothing here, since no ad loads.
package com.google.android.gms.ads;

/**
 * Carries no targeting or extras, unlike the real request.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
