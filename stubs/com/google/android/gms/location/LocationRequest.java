// Stand-in for Play Services' LocationRequest. The setters keep the callers' shrunk names (no line
// names them in full): i(priority), g(interval ms), f(fastest interval ms).
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int priority = 102;
    long intervalMillis = 3600000L;
    long fastestIntervalMillis = 600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest i(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest g(long millis) {
        intervalMillis = millis;
        return this;
    }

    public LocationRequest f(long millis) {
        fastestIntervalMillis = millis;
        return this;
    }
}
