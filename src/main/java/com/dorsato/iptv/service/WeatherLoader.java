/*
 * Loads weather for one page and reports the outcome as a broadcast whose action is the page id.
 * Page "0" first finds the device position, and falls back to an IP lookup when permissions or a
 * last known fix are missing. It saves that position under "0", asks for a location key, then
 * fetches daily, hourly, current and air-quality data together and stores them. Other pages skip
 * the position step and reuse their stored coordinates and key. The latitude and longitude fields
 * and the disposables container are shared by the callbacks of these chains.
 */
package com.dorsato.iptv.service;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.network.response.AirQualityIndexResponse;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;
import app.util.LocationHelper;
import app.util.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Each instance starts its single load from its constructor and returns nothing to the caller;
 * results reach the caller through repository writes and broadcasts.
 */
public class WeatherLoader {
    /**
     * Last fix from the device or the IP lookup, written by the location callbacks just before it
     * is stored under page "0".
     */
    private double latitude;
    private double longitude;
    /**
     * Sent with every network call here except the air-quality request, which passes its own
     * token.
     */
    private String apiKey;
    /**
     * Selects the stored location row to read and write, and is also the broadcast action, so
     * receivers can filter results per page.
     */
    private String pageId;
    private Context context;
    private WeatherRepository repository;
    /**
     * Holds every subscription started by this loader.
     */
    private CompositeDisposable disposables;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    public WeatherLoader(WeatherRepository repository, Context context, String pageId) {
        Logger.log("Init Weather Job");
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.context = context;
        this.pageId = pageId;
        this.apiKey = "YOUR_WEATHER_API_KEY";
        // initLocationUpdates must run before loadLocation, because getCurrentLocation may pass
        // locationRequest and locationCallback to requestLocationUpdates, and both would still be
        // null.
        initLocationUpdates();
        loadLocation();
    }

    private void initLocationUpdates() {
        locationRequest = LocationRequest.create();
        // High accuracy, every 10 s and no faster than every 5 s; the callback removes itself
        // after the first batch, so in practice only one fix is used.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Every non-null location in a batch starts its own save, key lookup and
                // place-name lookup.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        // The coordinates are stored before fetchLocationKey runs, because it
                        // reads them back from the repository to build the geoSearch query.
                        repository.updateLatLng("0", latitude, longitude);
                        fetchLocationKey(null);
                        resolvePlaceName("0", latitude, longitude);
                    }
                }

                // Without this removal, each interval would deliver a new fix and start a new
                // round of network fetches.
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
        };
    }

    /**
     * 1 means the forecast was stored and 0 means a step failed. A page "0" load can send both,
     * because the place-name lookup reports failure separately from the weather chain.
     */
    private void broadcastResult(int result) {
        Intent intent = new Intent();
        intent.setAction(pageId);
        intent.putExtra("BROAD_CAST_EXTRA", result);
        context.sendBroadcast(intent);
    }

    private void saveLocationKey(String locationKey) {
        repository.updateLocationKey(pageId, locationKey);
    }

    /**
     * If the setting or the stored location is missing, nothing is fetched and no broadcast is
     * sent.
     */
    private void fetchLocationKey(String placeName) {
        SettingMapping settingMapping = repository.getSetting();
        LocationWeatherMapping weatherMapping = repository.getLocation(pageId);

        if (weatherMapping != null && settingMapping != null) {
            // Page "0" always asks for a new key, since its coordinates are rewritten on each fix.
            // Other pages query only when the stored key is null or empty.
            if (pageId.equals("0") || weatherMapping.getLocationKey() == null || weatherMapping.getLocationKey()
                    .isEmpty()) {
                // The query is "lat,lng", for example 48.85 and 2.35 give "48.85,2.35", together
                // with the language code from the settings.
                getDisposables().add(repository.geoSearch(apiKey, weatherMapping.getLat() + "," + weatherMapping.getLng(), settingMapping.getLanguageSetting()
                        .getCurrentLangCode())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(itemWeather -> {
                            // The key must be saved here, because fetchWeatherData reads it back
                            // from the repository rather than receiving it.
                            saveLocationKey(itemWeather.getKey());
                            return itemWeather.getKey();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .delay(200, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {
                            fetchWeatherData();
                        }, throwable -> {
                            Log.e("Error", throwable.getMessage());
                            // A failed key lookup ends the load, and no weather request is made.
                            broadcastResult(0);
                        }));
            } else {
                fetchWeatherData();
            }
        }
    }

    /**
     * Fallback used when location permissions are missing or no last known fix exists. A response
     * with a geo position follows the same path as a device fix. A null response, a null position
     * or an error each broadcast 0.
     */
    private void fetchLocationByIp() {
        getDisposables().add(repository.getLocationByIP(apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(getLocationByIpResponse -> {
                    Logger.log("getByIp");

                    if (getLocationByIpResponse != null && getLocationByIpResponse.getGeoPosition() != null) {
                        latitude = getLocationByIpResponse.getGeoPosition()
                                .getLatitude();
                        longitude = getLocationByIpResponse.getGeoPosition()
                                .getLongitude();
                        repository.updateLatLng("0", latitude, longitude);
                        Logger.log("getByIp lat = " + latitude + "Lon = " + longitude);
                        fetchLocationKey(null);
                        resolvePlaceName("0", latitude, longitude);
                        return;
                    }

                    broadcastResult(0);
                    Logger.log("Cannot get IP Address");
                }, throwable -> {
                    broadcastResult(0);
                    Logger.log("Cannot get IP Address");
                }));
    }

    private CompositeDisposable getDisposables() {
        return disposables;
    }

    private void getCurrentLocation() {
        Logger.log("getCurrentLocation");

        LocationHelper locationHelper = new LocationHelper(context);

        // Both fine and coarse permission must be granted; if either is missing, the IP lookup is
        // used.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                                                 PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

            // With GPS off, the cached last known location is used instead of asking for fresh
            // updates.
            if (!locationHelper.isGpsEnabled()) {
                fusedLocationClient.getLastLocation()
                        .addOnCompleteListener(task -> {
                            // A failed task, or a successful one with no cached fix, falls back to
                            // the IP lookup.
                            if (task.isSuccessful() && task.getResult() != null) {

                                Location location = task.getResult();
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                repository.updateLatLng("0", latitude, longitude);
                                fetchLocationKey(null);
                                resolvePlaceName("0", latitude, longitude);
                            } else {
                                fetchLocationByIp();
                            }
                        });
            } else {
                // A null looper makes the callback run on the calling thread's looper, so the
                // request is posted to the main looper to make sure a looper exists.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                });
            }
        } else {
            fetchLocationByIp();
        }
    }

    /**
     * Pages other than "0" go straight to the key and weather steps, using coordinates already
     * stored for them.
     */
    private void fetchCachedLocation() {
        fetchLocationKey(null);
    }

    // Page "0" follows the device location; other pages use their saved coordinates.
    private void loadLocation() {
        if (pageId.equals("0")) {
            getCurrentLocation();
        } else {
            fetchCachedLocation();
        }
    }

    /**
     * Stores a human-readable place name for the row currentKey, and every caller passes "0". This
     * runs in parallel with the key and weather chain and does not wait for it.
     */
    private void resolvePlaceName(String currentKey, double latitude, double longitude) {
        Logger.d("getPlaceName");
        Geocoder gcd = new Geocoder(context, Locale.getDefault());

        // Wraps the Geocoder lookup in a Callable for Observable.fromCallable.
        Callable<String> callable = () -> {
            // blockingFirst is acceptable here because fromCallable defers the call until
            // subscription, and subscribeOn moves it onto an io thread.
            return repository.reverseGeocode(gcd, latitude, longitude).blockingFirst();
        };

        Observable<String> placeName = Observable.fromCallable(callable);

        getDisposables().add(placeName
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(itemWeather -> {
                    // The name is written inside map, so the repository write happens on the
                    // computation thread before the log in subscribe.
                    repository.updatePlaceName(currentKey, itemWeather);
                    return itemWeather;
                })
                .subscribe(itemWeather -> Logger.d("getPlaceName --> " + itemWeather), throwable -> {
                    Logger.d(throwable.getMessage());
                    broadcastResult(0);
                }));
    }

    /**
     * Does nothing, and sends no broadcast, unless a setting and a non-empty stored location key
     * exist.
     */
    private void fetchWeatherData() {
        SettingMapping settingMapping = repository.getSetting();
        LocationWeatherMapping weatherMapping = repository.getLocation(pageId);

        if (weatherMapping != null && settingMapping != null && weatherMapping.getLocationKey() != null && !weatherMapping.getLocationKey()
                .isEmpty()) {
            String locationKey = weatherMapping.getLocationKey();
            String languageCode = settingMapping.getLanguageSetting()
                    .getCurrentLangCode();
            // The air-quality request takes coordinates as "geo:lat;lng", for example
            // "geo:48.85;2.35", not the location key.
            String location = "geo:" + String.valueOf(weatherMapping.getLat()) + ";" + String.valueOf(weatherMapping.getLng());

            Observable<DailyForecastResponse> forecastDaily = repository.getDailyForecast(locationKey, apiKey, true, languageCode, true);
            Observable<ArrayList<HourlyForecastItem>> forecastHourly = repository.getHourlyForecast(locationKey, apiKey, true, languageCode, true);
            Observable<ArrayList<CurrentConditionResponse>> currentCondition = repository.getCurrentCondidion(locationKey, apiKey, true, languageCode);
            Observable<AirQualityIndexResponse> airQuality = repository.getAQI(location, "YOUR_AQI_TOKEN");

            // zip waits for all four responses. Any single failure fails the whole chain and
            // broadcasts 0, and nothing is stored.
            getDisposables().add(Observable.zip(forecastDaily, forecastHourly, currentCondition, airQuality,
                    (forecastResponse, hourlyForecastResponse, currentWeathers, aqiResponse) -> {
                        // Only the first current-condition entry is stored. An empty list, or a
                        // null AQI data object, throws inside the zipper, and Rx passes that to
                        // the error handler, which broadcasts 0.
                        repository.updateForecast(pageId, forecastResponse, currentWeathers.get(0), hourlyForecastResponse, aqiResponse.getData()
                                .getAqi());
                        // The returned value is ignored; it only signals that the store finished.
                        return Observable.just("");
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        broadcastResult(1);
                    }, o -> broadcastResult(0)));
        }
    }

}
