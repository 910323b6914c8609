/*
 * Checks whether GPS is on and, if not, asks the location settings client whether a high-accuracy
 * request can be met, prompting the user through the system dialog when the problem is resolvable.
 * The constructor builds the request and the settings request once, and every check reuses them.
 * checkGpsAndNotify reports only success: it calls onResult(true) when the GPS provider is enabled
 * or the settings check passes, and it never calls the callback on failure. The Context must be an
 * Activity, because the task listeners and the resolution dialog are tied to it.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;

public class LocationHelper {
    /**
     * Cast to Activity in checkGpsAndNotify, so it must be an Activity whenever that method is
     * used.
     */
    private Context context;
    private LocationRequest locationRequest;
    private SettingsClient settingsClient;
    private LocationSettingsRequest settingsRequest;
    private LocationManager locationManager;

    public LocationHelper(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        settingsClient = LocationServices.getSettingsClient(context);
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Intervals are in milliseconds, asking for updates every 10 s and no faster than every 2
        // s; they only shape the settings check, since no updates are requested here.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(2000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        settingsRequest = builder.build();
    }

    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void checkGpsAndNotify(final LocationCallback callback) {
        // When GPS is already on, the settings client is not consulted and the callback fires
        // synchronously.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (callback != null)
                callback.onResult(true);
        } else {
            Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
            // A listener registered with an Activity is removed when that activity stops.
            task.addOnSuccessListener((Activity) context, new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                @SuppressLint("MissingPermission")
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    // All location settings are satisfied.
                    if (callback != null)
                        callback.onResult(true);
                }
            });

            task.addOnFailureListener((Activity) context, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Every failure is treated as an ApiException, so any other exception type
                    // makes this cast throw.
                    int statusCode = ((ApiException) e).getStatusCode();
                    // Any status code other than these two is ignored, and the callback stays
                    // silent.
                    switch (statusCode) {
                        case 6:
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                // The user's choice arrives in the activity's onActivityResult
                                // with request code 1009, not through the callback.
                                resolvable.startResolutionForResult((Activity) context, 1009);
                            } catch (IntentSender.SendIntentException sendEx) {
                                Log.i("ContentValues", "PendingIntent unable to execute request.");
                            }
                            break;
                        case 8502:
                            // Location settings are not satisfied and cannot be fixed here.
                            String errorMessage = "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings.";
                            Log.e("ContentValues", errorMessage);
                            Toast.makeText((Activity) context, errorMessage, Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            });
        }
    }

    /**
     * The shown code only ever passes true.
     */
    public interface LocationCallback {
        void onResult(boolean result);
    }
}
