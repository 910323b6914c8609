// Stand-in for Google Mobile Ads' AdListener. The callers override both the real callback names
// and the shrunk ones (B, K, M, T, v); onAdFailedToLoad appears only as the shrunk D(int), the one
// callback the stand-ins ever call, since no ad loads.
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

    /** Shrunk onAdClosed. */
    public void B() {
    }

    /** Shrunk onAdOpened. */
    public void K() {
    }

    /** Shrunk onAdLoaded. */
    public void M() {
    }

    /** Shrunk onAdClicked. */
    public void T() {
    }

    /** Shrunk onAdImpression. */
    public void v() {
    }

    /** Shrunk onAdFailedToLoad(errorCode). */
    public void D(int errorCode) {
    }
}
