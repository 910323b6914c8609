// Stand-in for Play Services' entry point to the location settings client, under the callers'
// shrunk name `location.d_2` (no line names it in full): b(context) gives the settings client.
package com.google.android.gms.location;

import android.content.Context;

public class d_2 {

    private d_2() {
    }

    public static g_2 b(Context context) {
        return new g_2(context);
    }
}
