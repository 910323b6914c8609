// Stand-in for Play Services' LocationSettingsResponse: what a passed settings check completes
// with.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
