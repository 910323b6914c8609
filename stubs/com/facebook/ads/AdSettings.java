// Stand-in for Facebook Audience Network's AdSettings: keeps the test device ids.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        // Only records the hash, whereas the SDK serves test ads to that device.
        testDevices.add(deviceIdHash);
    }
}
