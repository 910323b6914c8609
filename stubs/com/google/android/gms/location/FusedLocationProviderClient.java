// Stand-in for Play Services' FusedLocationProviderClient, over Android's LocationManager: the
// last location is the newest last-known fix of the GPS and network providers; updates come from
// those providers that are on, first the last-known fix if there is one. Without location
// permission the last-location task fails and no updates are requested.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(lastKnownLocation());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** A null looper means the calling thread's looper, or the main one if it has none. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        removeLocationUpdates(callback);
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            Location last = lastKnownLocation();
            for (String provider : PROVIDERS) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Only the request's interval is used, with no minimum distance; Play Services
                    // also chooses the provider from the request's priority.
                    locationManager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper);
                }
            }
            synchronized (listeners) {
                listeners.put(callback, listener);
            }
            if (last != null) {
                new Handler(looper).post(() -> {
                    synchronized (listeners) {
                        if (listeners.get(callback) != listener) {
                            return;
                        }
                    }
                    listener.onLocationChanged(last);
                });
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private Location lastKnownLocation() {
        Location newest = null;
        for (String provider : PROVIDERS) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
