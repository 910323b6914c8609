// Stand-in for Play Services' LocationSettingsRequest: the location requests whose needs the
// settings check tests. Its builder keeps the callers' shrunk names (no line names them in full):
// `a_2` with a(request) add, b() build, c(alwaysShow).
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class LocationSettingsRequest {
    final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public static class a_2 {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;

        public a_2 a(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest b() {
            return new LocationSettingsRequest(new ArrayList<>(requests));
        }

        public a_2 c(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }
    }
}
