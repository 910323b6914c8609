/*
 * Declares the operations the app uses to keep saved places and app settings: listing, finding,
 * adding, renaming and removing places, writing fetched weather data into a place, and toggling
 * single settings fields. Places are addressed by string codes, which RealmPlaceStore matches
 * against the pageId field of each stored row.
 */
package app.repository;

import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;

import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.core.imosys.data.network.response.CurrentConditionsList;
import com.google.android.libraries.places.api.model.Place;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage for saved places and the single Settings record. In RealmPlaceStore, reads return
 * detached LocationWeatherMapping or SettingMapping copies, and writes report no failure.
 */
public interface PlaceStore {

    void setAutoUpdateEnabled(boolean enabled);

    void initSettings();

    /**
     * RealmPlaceStore returns null, not an empty list, when no places are stored or the read
     * fails.
     */
    List<LocationWeatherMapping> getPlaces();

    void setLocationUpdateEnabled(boolean enabled);

    void setUpdateInterval(long intervalMillis);

    void updatePlaceLatLng(String locationCode, double newLat, double newLon);

    SettingMapping getSettings();

    LocationWeatherMapping getPlace(String pageId);

    void setLanguage(String language);

    void setDailyReminderEnabled(boolean enabled);

    void setOnGoingStatus(boolean onGoing);

    void updatePlaceName(String locationCode, String displayName);

    void updateLocationKey(String locationCode, String newLocationKey);

    boolean hasPlace(String location);

    /**
     * When place is null, updateNewPlace decides whether a placeholder row is still stored.
     */
    void addPlace(Place place, boolean updateNewPlace);

    void setFeatureFlags(boolean isWind, boolean isFeel, boolean isGust, int uvThreshold, boolean isDust, int gustThreshold);

    /**
     * Returns an open Realm that the caller owns and must close.
     */
    Realm getRealm();

    void setAllFeatureFlags(boolean setWind, boolean setHumidity, boolean setPressure, boolean setRain, boolean setSnow, boolean setLightning, boolean setUV, boolean setAir, boolean setGust, boolean setStorm);

    void removePlace(String pageId);

    void updateAiqData(String locationCode, CurrentConditionsList conditionsList,
                       CurrentConditionResponse conditions, ArrayList<HourlyForecastItem> hourlyDataList, int uvIndex);
}
