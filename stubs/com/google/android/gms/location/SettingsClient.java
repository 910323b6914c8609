// Stand-in for Play Services' SettingsClient. checkLocationSettings tests Android's location
// providers: a request for high accuracy needs GPS on, any other request GPS or network. A failed
// check fails the task with a resolvable status 6 (resolution required) whose resolution opens the
// system's location settings.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private static final int RESOLUTION_REQUIRED = 6;

    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean highAccuracy = false;
        for (LocationRequest r : request.requests) {
            highAccuracy |= r.priority == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || (!highAccuracy && network)) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        // Play Services resolves this with a dialog over the app that turns location on, not with
        // a jump to the settings screen.
        return Tasks.forException(new ResolvableApiException(RESOLUTION_REQUIRED, "Location settings are not satisfied",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
