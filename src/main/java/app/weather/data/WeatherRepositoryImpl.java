/*
 * Implements the combined repository by delegation: cache calls go to the local source, network
 * requests to the API helper, and settings, places and Realm access to the place store. Apart from
 * getPlaceName, every method passes its arguments straight through and returns the delegate's
 * result, and most network calls first write a short info log naming the call. getPlaceName
 * reverse-geocodes coordinates through the supplied Geocoder and picks the first non-empty name in
 * a fixed order. The class is marked for singleton scope in injection.
 */
package app.weather.data;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.dorsato.iptv.repository.local.ApiService;
import app.repository.PlaceStore;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.Logger;

import com.core.imosys.data.network.ApiHelper;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.core.imosys.data.network.response.CurrentConditionsList;
import com.dorsato.iptv.data.network.response.AirQualityIndexResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;
import com.dorsato.iptv.data.network.response.GeopositionSearchResponse;
import com.dorsato.iptv.data.network.response.LocationByIPResponse;
import com.google.android.libraries.places.api.model.Place;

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
	 * Network delegate. Each remote call returns the helper's Observable unchanged, so scheduling
	 * and error handling are left to the helper and the subscriber.
	 */
	private final ApiHelper apiHelper;
	/**
	 * Place store delegate, used for settings, stored places, feature flags, place updates and the
	 * shared Realm.
	 */
	private final PlaceStore prefs;
	/**
	 * Local cache delegate, used for cache size, cache clearing and the open counter.
	 */
	private final ApiService localSource;
	
	@Inject
	public WeatherRepositoryImpl(Context context,
										  ApiService localSource,
										  ApiHelper apiHelper,
										  PlaceStore prefs) {
		
		this.apiHelper = apiHelper;
		this.prefs = prefs;
		this.localSource = localSource;
	}
	
	/**
	 * Cache and open-count calls reach only the local source; the place store is not involved.
	 */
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
		prefs.setDailyReminderEnabled(enabled);
	}
	
	@Override
	public void setOnGoingStatus(boolean enabled) {
		prefs.setOnGoingStatus(enabled);
	}
	
	@Override
	public void setAutoUpdateEnabled(boolean autoUpdateEnabled) {
		prefs.setAutoUpdateEnabled(autoUpdateEnabled);
	}
	
	@Override
	public Observable<Object> autoCompleteSearch(String key, String query, String language) {
		return apiHelper.autoCompleteSearch(key, query, language);
	}
	
	@Override
	public void initSettings() {
		prefs.initSettings();
	}
	
	@Override
	public List<LocationWeatherMapping> getPlaces() {
		return prefs.getPlaces();
	}
	
	@Override
	public void setLocationUpdateEnabled(boolean locationUpdateEnabled) {
		prefs.setLocationUpdateEnabled(locationUpdateEnabled);
	}
	
	/**
	 * The lookup runs synchronously on the caller's thread when this method is called, and its
	 * result is wrapped with Observable.just, so subscribing later does not repeat it. Only one
	 * address is requested and examined. The name is chosen in order: locality, admin area,
	 * sub-admin area, then the first address line. A null or empty value falls through to the
	 * next, and NO NAME is returned if all fail.
	 */
	@Override
	public Observable<String> getPlaceName(Geocoder geocoder, double latitude, double longitude) {
		try {
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses != null && addresses.size() > 0) {
				
				String subAdminArea = addresses.get(0).getSubAdminArea();
				addresses.get(0).getSubLocality();
				String city = addresses.get(0).getLocality();
				String state = addresses.get(0).getAdminArea();
				String country = addresses.get(0).getAddressLine(0);
				
				// Example: an address with no locality but an admin area returns the admin area,
				// and one with only an address line returns that whole first line.
				if (city != null && !city.isEmpty()) {
					return Observable.just(city);
				} else if (state != null && !state.isEmpty()) {
					return Observable.just(state);
				} else if (subAdminArea != null && !subAdminArea.isEmpty()) {
					return Observable.just(subAdminArea);
				} else if (country != null && !country.isEmpty()) {
					return Observable.just(country);
				}else{
					return Observable.just("NO NAME");
				}
			}
		} catch (IOException e) {
			// Only IOException is caught; it is logged by message and control falls to the NO NAME
			// result below, while other exceptions from the geocoder reach the caller.
			Logger.logError(e.getMessage());
		}
		// Reached when the geocoder returns null or an empty list, or after a caught IOException.
		return Observable.just("NO NAME");
	}
	
	@Override
	public void setUpdateInterval(long updateInterval) {
		prefs.setUpdateInterval(updateInterval);
	}
	
	@Override
	public void updatePlaceLatLng(String placeId, double lat, double lng) {
		prefs.updatePlaceLatLng(placeId, lat, lng);
	}
	
	@Override
	public Observable<GeopositionSearchResponse> geoSearch(String key, String query, String language) {
		// Logs before delegating; the request is built by the API helper, and its Observable is
		// returned untouched.
		Logger.logInfo("geoSearch");
		return apiHelper.geoSearch(key, query, language);
	}
	
	@Override
	public Observable<AirQualityIndexResponse> getAQI(String key, String placeLatLng) {
		Logger.logInfo("getAQI");
		return apiHelper.getAQI(key, placeLatLng);
	}
	
	@Override
	public Observable<ArrayList<Object>> getAlarm(String key, String placeKey) {
		Logger.logInfo("getAlarm");
		return apiHelper.getAlarm(key, placeKey);
	}
	
	@Override
	public Observable<ArrayList<CurrentConditionResponse>> getCurrentCondidion(String locationKey, String apiKey, boolean details, String language) {
		Logger.logInfo("getCurrentCondidion");
		return apiHelper.getCurrentCondidion(locationKey, apiKey, details, language);
	}
	
	@Override
	public Observable<DailyForecastResponse> getDailyForecast(String locationKey, String apiKey, boolean details, String language, boolean metric) {
		Logger.logInfo("getDailyForecast");
		return apiHelper.getDailyForecast(locationKey, apiKey, details, language, metric);
	}
	
	@Override
	public Observable<Object> getDarkSkyForecast(String key, String langCode, String userId) {
		// Like getSunRiseSet and autoCompleteSearch, this call delegates without an info log.
		return apiHelper.getDarkSkyForecast(key, langCode, userId);
	}
	
	@Override
	public Observable<ArrayList<HourlyForecastItem>> getHourlyForecast(String key, String langCode, boolean details, String userId, boolean metric) {
		Logger.logInfo("getHourlyForecast");
		return apiHelper.getHourlyForecast(key, langCode, details, userId, metric);
	}
	
	@Override
	public Observable<ArrayList<Object>> getLanguageSupport(String key) {
		Logger.logInfo("getLanguageSupport");
		return apiHelper.getLanguageSupport(key);
	}
	
	@Override
	public Observable<LocationByIPResponse> getLocationByIP(String key) {
		Logger.logInfo("getLocationByIP");
		return apiHelper.getLocationByIP(key);
	}
	
	@Override
	public Observable<Object> getSunRiseSet(String key, String date, String langCode, int detailsFlag) {
		return apiHelper.getSunRiseSet(key, date, langCode, detailsFlag);
	}
	
	@Override
	public SettingMapping getSettings() {
		return prefs.getSettings();
	}
	
	@Override
	public LocationWeatherMapping getPlace(String placeId) {
		return prefs.getPlace(placeId);
	}
	
	@Override
	public void setLanguage(String language) {
		prefs.setLanguage(language);
	}
	
	@Override
	public void updatePlaceName(String placeId, String name) {
		prefs.updatePlaceName(placeId, name);
	}
	
	@Override
	public void updateLocationKey(String placeId, String locationKey) {
		prefs.updateLocationKey(placeId, locationKey);
	}
	
	@Override
	public boolean hasPlace(String placeId) {
		return prefs.hasPlace(placeId);
	}
	
	@Override
	public void addPlace(Place place, boolean isCurrentPlace) {
		prefs.addPlace(place, isCurrentPlace);
	}
	
	@Override
	public void setFeatureFlags(boolean tempUnit, boolean speedUnit, boolean pressureUnit, int showForecast, boolean showHourly, int distanceUnit) {
		// Booleans and ints are forwarded by position, so this order must stay aligned with the
		// store's signature.
		prefs.setFeatureFlags(tempUnit, speedUnit, pressureUnit, showForecast, showHourly, distanceUnit);
	}
	
	@Override
	public Realm getRealm() {
		// The repository never opens or closes this Realm itself; its lifecycle stays with the
		// place store.
		return prefs.getRealm();
	}
	
	@Override
	public void setAllFeatureFlags(boolean tempUnit, boolean dewUnit, boolean pressureUnit, boolean windUnit, boolean showCity, boolean show3HourForecast, boolean showHourlyForecast, boolean show24HourForecast, boolean luminosity, boolean showAQI) {
		// Ten booleans are forwarded by position, and swapping two would still compile, so the
		// order must match the store's parameters exactly.
		prefs.setAllFeatureFlags(tempUnit, dewUnit, pressureUnit, windUnit, showCity, show3HourForecast, showHourlyForecast, show24HourForecast, luminosity, showAQI);
	}
	
	@Override
	public void removePlace(String locationId) {
		prefs.removePlace(locationId);
	}
	
	@Override
	public void updateAiqData(String placeId, CurrentConditionsList conditionsList, CurrentConditionResponse conditions, ArrayList<HourlyForecastItem> hourlyDataList, int uvIndex) {
		// All five values go to the place store in one call without checks here, so handling of
		// nulls or an unknown place id is left to the store.
		prefs.updateAiqData(placeId, conditionsList, conditions, hourlyDataList, uvIndex);
	}
}
