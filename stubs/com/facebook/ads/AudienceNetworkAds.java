// Stand-in for Facebook Audience Network's AudienceNetworkAds: nothing to start here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /**
     * Empty, whereas the SDK starts its initialization here.
     */
    public static void initialize(Context context) {
    }
}
