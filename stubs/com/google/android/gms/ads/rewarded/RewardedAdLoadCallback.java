// Stand-in for Google Mobile Ads' rewarded-ad load callback, under the callers' shrunk name
// `c0.d_2` (no line names it in full): a(int) failed to load, c() loaded.
package com.google.android.gms.ads.c0;

public abstract class d_2 {

    public void a(int errorCode) {
    }

    public void c() {
    }
}
