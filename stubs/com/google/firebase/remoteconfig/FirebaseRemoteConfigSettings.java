// Stand-in for Firebase Remote Config's settings. c() keeps the callers' shrunk name for
// "developer mode enabled" (no line names it in full); the builder sets nothing, so it is off.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final boolean developerModeEnabled;

    private FirebaseRemoteConfigSettings(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public boolean c() {
        return developerModeEnabled;
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(false);
        }
    }
}
