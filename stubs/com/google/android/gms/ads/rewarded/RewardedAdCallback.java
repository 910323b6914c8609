// Stand-in for Google Mobile Ads' rewarded-ad show callback, under the callers' shrunk name
// `c0.c_2` (no line names it in full): a() closed, b(int) failed to show, d() opened,
// e(reward) reward earned.
package com.google.android.gms.ads.c0;

public abstract class c_2 {

    public void a() {
    }

    public void b(int errorCode) {
    }

    public void d() {
    }

    public void e(a_2 reward) {
    }
}
