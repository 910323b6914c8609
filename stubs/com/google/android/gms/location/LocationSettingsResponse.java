// Stand-in for Play Services' location settings response, under the callers' shrunk name
// `location.e_2` (no line names it in full): what a passed settings check completes with.
package com.google.android.gms.location;

public class e_2 {

    e_2() {
    }
}
