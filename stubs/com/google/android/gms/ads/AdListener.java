// Stand-in for Google Mobile Ads' AdListener. onAdFailedToLoad is the one callback the stand-ins
// ever call, since no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
