// Stand-in for Firebase Remote Config's info: a() gives the settings in use (the callers' shrunk
// name; no line names it in full).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigSettings a() {
        return settings;
    }
}
