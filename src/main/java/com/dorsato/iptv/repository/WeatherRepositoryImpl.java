/*
 * A single repository that passes each call to one of three collaborators. Cache size, clearing
 * and the open counter go to localSource. Stored locations, forecasts, settings and the Realm go
 * to preferencesHelper. Network requests go to apiHelper, whose Observables are returned
 * unchanged, mostly after a debug log. Only reverseGeocode has logic of its own: it turns
 * coordinates into a display name, with a fixed fallback.
 */
package com.dorsato.iptv.repository;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.libraries.places.api.model.Place;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.core.imosys.data.network.ApiHelper;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.AirQualityIndexResponse;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;
import com.dorsato.iptv.data.network.response.GeopositionSearchResponse;
import com.dorsato.iptv.data.network.response.LocationByIPResponse;
import com.dorsato.iptv.repository.local.ApiService;
import app.util.Logger;

import io.reactivex.Observable;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WeatherRepositoryImpl implements WeatherRepository {
    /**
     * Target for cache size, cache clearing and the open counter.
     */
    private final ApiService localSource;
    /**
     * Target for stored locations, forecasts, settings and the Realm.
     */
    private final com.dorsato.iptv.db.repository.WeatherRepository preferencesHelper;
    /**
     * Target for every network request.
     */
    private final ApiHelper apiHelper;

    /**
     * All four arguments come from WeatherRepositoryImpl_Factory when the component builds this
     * object.
     */
    @Inject
    public WeatherRepositoryImpl(Context context, ApiService localSource, ApiHelper apiHelper, com.dorsato.iptv.db.repository.WeatherRepository preferencesHelper) {
        this.localSource = localSource;
        this.apiHelper = apiHelper;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void clearCache() {
        localSource.clearCache();
    }

    @Override
    public int getCacheSize() {
        return localSource.getCacheSize();
    }

    @Override
    public int getOpenCount() {
        return localSource.getOpenCount();
    }

    @Override
    public void updateOpenCount() {
        localSource.updateOpenCount();
    }

    @Override
    public void setDailyReminderEnabled(boolean enabled) {
        preferencesHelper.setDailyReminderEnabled(enabled);
    }

    @Override
    public void setOnGoingStatus(boolean enabled) {
        preferencesHelper.setOnGoingStatus(enabled);
    }

    /**
     * Stores the daily, current and hourly results together with the UTC offset under pageId in a
     * single call.
     */
    @Override
    public void updateForecast(String pageId, DailyForecastResponse dailyForecastResponse, CurrentConditionResponse currentConditionResponse, ArrayList<HourlyForecastItem> hourlyForecastItems, int utcOffset) {
        preferencesHelper.updateForecast(pageId, dailyForecastResponse, currentConditionResponse, hourlyForecastItems, utcOffset);
    }

    @Override
    public Realm getRealm() {
        return preferencesHelper.getRealm();
    }

    @Override
    public List<LocationWeatherMapping> getLocations() {
        return preferencesHelper.getLocations();
    }


    @Override
    public void addPlace(Place place, boolean addEmptyPlace) {
        preferencesHelper.addPlace(place, addEmptyPlace);
    }

    @Override
    public void removePlace(String placeId) {
        preferencesHelper.removePlace(placeId);
    }

    @Override
    public void updatePlaceName(String placeId, String placeName) {
        preferencesHelper.updatePlaceName(placeId, placeName);
    }

    @Override
    public void updateLocationKey(String placeId, String locationKey) {
        preferencesHelper.updateLocationKey(placeId, locationKey);
    }

    @Override
    public void updateLatLng(String placeId, double lat, double lng) {
        preferencesHelper.updateLatLng(placeId, lat, lng);
    }

    @Override
    public boolean hasLocation(String locationId) {
        return preferencesHelper.hasLocation(locationId);
    }

    @Override
    public LocationWeatherMapping getLocation(String locationId) {
        // The receivers pass "0" here; AlarmReloadReciver returns early on a null result.
        return preferencesHelper.getLocation(locationId);
    }

    @Override
    public void setLanguage(String language) {
        preferencesHelper.setLanguage(language);
    }

    @Override
    public void setFeatures(boolean isOnGoingNotification, boolean isNotification, boolean isBoot, int updateTime, boolean isBackground, int warning_level) {
        preferencesHelper.setFeatures(isOnGoingNotification, isNotification, isBoot, updateTime, isBackground, warning_level);
    }

    @Override
    public void setHour24Format(boolean isHour24Format) {
        preferencesHelper.setHour24Format(isHour24Format);
    }

    @Override
    public void setShowClock(boolean isShow) {
        preferencesHelper.setShowClock(isShow);
    }

    @Override
    public void setAllFeatures(boolean enable_details, boolean enable_details_aqi, boolean enable_widget_clock, boolean enable_widget_aqi, boolean enable_widget_wwo_logo, boolean enable_widget_location, boolean enable_notification_ongoing, boolean enable_notification_clock, boolean enable_notification_current, boolean enable_notification_location) {
        preferencesHelper.setAllFeatures(enable_details, enable_details_aqi, enable_widget_clock, enable_widget_aqi, enable_widget_wwo_logo, enable_widget_location, enable_notification_ongoing, enable_notification_clock, enable_notification_current, enable_notification_location);
    }

    @Override
    public void setLastUpdateTime(long time) {
        preferencesHelper.setLastUpdateTime(time);
    }

    @Override
    public void initSettings() {
        preferencesHelper.initSettings();
    }

    @Override
    public SettingMapping getSetting() {
        // Read by the receivers for the temperature unit and the update interval in minutes.
        return preferencesHelper.getSetting();
    }

    @Override
    public Observable<LocationByIPResponse> getLocationByIP(String langStr) {
        // No subscription happens here; the caller decides when and on which thread the returned
        // Observable runs.
        Logger.debug("getLocationByIP");
        return apiHelper.getLocationByIP(langStr);
    }

    @Override
    public Observable<ArrayList<Object>> getLanguageSupport(String lang) {
        Logger.debug("getLanguageSupport");
        return apiHelper.getLanguageSupport(lang);
    }

    @Override
    public Observable<ArrayList<Object>> getAlarm(String locationId, String langStr) {
        Logger.debug("getAlarm");
        return apiHelper.getAlarm(locationId, langStr);
    }

    @Override
    public Observable<GeopositionSearchResponse> geoSearch(String latLng, String language, String details) {
        Logger.debug("geoSearch");
        return apiHelper.geoSearch(latLng, language, details);
    }

    @Override
    public Observable<DailyForecastResponse> getDailyForecast(String locationId, String detail, boolean isCdegree, String langStr, boolean isMetric) {
        Logger.debug("getDailyForecast");
        return apiHelper.getDailyForecast(locationId, detail, isCdegree, langStr, isMetric);

    }

    @Override
    public Observable<Object> autoCompleteSearch(String query, String detail, String language) {
        // Unlike most network methods here, this one, getDarkSkyForecast and getSunRiseSet write
        // no debug log.
        return apiHelper.autoCompleteSearch(query, detail, language);

    }

    @Override
    public Observable<Object> getDarkSkyForecast(String latLng, String includes, String langStr) {
        return apiHelper.getDarkSkyForecast(latLng, includes, langStr);
    }

    @Override
    public Observable<AirQualityIndexResponse> getAQI(String cityId, String token) {
        Logger.debug("getAQI");
        return apiHelper.getAQI(cityId, token);
    }

    @Override
    public Observable<Object> getSunRiseSet(String latitude, String longitude, String date, int calendarDayOfWeek) {
        return apiHelper.getSunRiseSet(latitude, longitude, date, calendarDayOfWeek);
    }

    @Override
    public Observable<ArrayList<CurrentConditionResponse>> getCurrentCondidion(String locationId, String detail, boolean isMetric, String langStr) {
        Logger.debug("getCurrentCondidion");
        return apiHelper.getCurrentCondidion(locationId, detail, isMetric, langStr);
    }

    @Override
    public Observable<ArrayList<HourlyForecastItem>> getHourlyForecast(String locationKey, String detail, boolean isCdegree, String langStr, boolean isMetric) {
        Logger.debug("getHourlyForecast");
        return apiHelper.getHourlyForecast(locationKey, detail, isCdegree, langStr, isMetric);

    }

    /**
     * The lookup runs on the caller's thread before any Observable exists, so the returned
     * Observable only carries a string that is already computed.
     */
    @Override
    public Observable<String> reverseGeocode(Geocoder geocoder, double latitude, double longitude) {

        try {
            // Asks for at most one address.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                String adminArea = addresses.get(0).getSubAdminArea();
                String subLocalit = addresses.get(0).getSubLocality();
                String locality = addresses.get(0).getLocality();
                String area = addresses.get(0).getAdminArea();
                String address = addresses.get(0).getAddressLine(0);
                // The first non-null, non-empty field wins, in this order: locality, admin area,
                // sub-admin area, then the first address line. Example: an empty locality and a
                // non-empty admin area return the admin area.
                if (locality != null && !locality.isEmpty()) {
                    return Observable.just(locality);
                }
                if (area != null && !area.isEmpty()) {
                    return Observable.just(area);
                }
                if (adminArea != null && !adminArea.isEmpty()) {
                    return Observable.just(adminArea);
                }
                if (address != null && !address.isEmpty()) {
                    return Observable.just(address);
                }

            }
        } catch (IOException e) {
            // IOException is logged and falls through to the fallback; other exceptions from the
            // geocoder propagate to the caller.
            Logger.error(e.getMessage());
        }
        // Returned when there is no address, every checked field is null or empty, or the lookup
        // threw IOException.
        return Observable.just("NO NAME");

    }

}
