// Stand-in for Google Mobile Ads' reward item, under the callers' shrunk name `c0.a_2` (no line
// names it in full). No reward is ever earned, so none is made.
package com.google.android.gms.ads.c0;

public interface a_2 {
}
