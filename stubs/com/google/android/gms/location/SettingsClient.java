// Stand-in for Play Services' location settings client, under the callers' shrunk name
// `location.g_2` (no line names it in full). n(request) checks Android's location providers: a
// request for high accuracy needs GPS on, any other request GPS or network. A failed check fails
// the task with a resolvable status 6 (resolution required) whose resolution opens the system's
// location settings.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.i_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class g_2 {
    private static final int RESOLUTION_REQUIRED = 6;

    private final LocationManager locationManager;

    g_2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<e_2> n(LocationSettingsRequest request) {
        boolean highAccuracy = false;
        for (LocationRequest r : request.requests) {
            highAccuracy |= r.priority == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || (!highAccuracy && network)) {
            return Tasks.forResult(new e_2());
        }
        return Tasks.forException(new i_2(RESOLUTION_REQUIRED, "Location settings are not satisfied",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
