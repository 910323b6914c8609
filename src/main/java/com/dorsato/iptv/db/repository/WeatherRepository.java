package com.dorsato.iptv.db.repository;

import com.google.android.libraries.places.api.model.Place;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from getRealm, implementations open and close their own database access inside each call.
 * Getters may return null when nothing is stored or a read fails. Setters that change settings
 * create the settings row if it is missing. Updates that target a pageId do nothing when that page
 * is not stored.
 */
public interface WeatherRepository {

    /**
     * Sets hour format 24 or 12.
     *
     * @param status hour format is 24 if sets true, or 12 if sets false.
     */
    void setHour24Format(boolean status);


    /**
     * Inits settings with fresh data
     */

    void initSettings();

    /**
     * Retrieves all locations.
     *
     * @return location list
     */

    List<LocationWeatherMapping> getLocations();

    /**
     * Sets show clock or not.
     *
     * @param status clock show or not.
     */
    void setShowClock(boolean status);


    /**
     * Stores the given time on the single settings row, creating that row first if none exists.
     * The value is saved as passed, so callers decide its unit and meaning.
     */
    void setLastUpdateTime(long lastUpdateTime);

    /**
     * Updates lat lng.
     *
     * @param pageId page id
     * @param lat    latitude
     * @param lng    longitude
     */

    void updateLatLng(String pageId, double lat, double lng);

    /**
     * Retrieves setting.
     *
     * @return setting
     */
    SettingMapping getSetting();

    /**
     * Retrieves location. It could be null in case page id is not exist in the database.
     *
     * @param pageId page id
     * @return location
     */

    LocationWeatherMapping getLocation(String pageId);

    /**
     * Sets language.
     *
     * @param language language
     */

    void setLanguage(String language);

    /**
     * Updates place name.
     *
     * @param pageId    page id
     * @param placeName place name
     */

    void updatePlaceName(String pageId, String placeName);

    /**
     * Updates location key.
     *
     * @param pageId      page id
     * @param locationKey location key
     */

    void updateLocationKey(String pageId, String locationKey);

    /**
     * Checks has location or not. It will check page id is exist or not.
     *
     * @param pageId page id
     * @return has or not
     */

    boolean hasLocation(String pageId);

    /**
     * Adds new place. The details will be set into the new place. If a place is null and add
     * empty place flag is true then adds an empty place.
     *
     * @param place         place
     * @param addEmptyPlace adds an empty place or not
     */

    void addPlace(Place place, boolean addEmptyPlace);

    /**
     * Sets some features
     *
     * @param indicator             location indicator visibility
     * @param showClock             clock visibility
     * @param hour24Format          24-hour format
     * @param themeColor            theme color
     * @param professionalVelocity  professional velocity
     * @param professionalAnimation professional animation
     */

    void setFeatures(boolean indicator,
                     boolean showClock,
                     boolean hour24Format,
                     int themeColor,
                     boolean professionalVelocity,
                     int professionalAnimation);

    /**
     * The returned Realm is open, and the caller is responsible for closing it.
     */
    Realm getRealm();

    /**
     * Sets all features include advance features
     *
     * @param rain                 rain feature
     * @param sunny                sunny feature
     * @param snow                 snow feature
     * @param humidity             humidity feature
     * @param sunrise              sunrise feature
     * @param sunset               sunset feature
     * @param uv                   uv index feature
     * @param aqi                  air quality index feature
     * @param precipitationAnim    precipitation animation feature
     * @param precipitationDynamic precipitation dynamic feature
     */

    void setAllFeatures(boolean rain,
                        boolean sunny,
                        boolean snow,
                        boolean humidity,
                        boolean sunrise,
                        boolean sunset,
                        boolean uv,
                        boolean aqi,
                        boolean precipitationAnim,
                        boolean precipitationDynamic);


    /**
     * Removes place
     *
     * @param pageId page id
     */

    void removePlace(String pageId);

    /**
     * Stores the daily reminder switch in the notification setting.
     */
    void setDailyReminderEnabled(boolean enabled);

    /**
     * Stores the ongoing notification switch; getSetting().getNotificationSetting().isOnGoing()
     * reads it back.
     */
    void setOnGoingStatus(boolean onGoing);

    /**
     * Updates all data. It includes dailyForecast, currentCondition, hourlyForecast and utc offset
     *
     * @param pageId          page id
     * @param dailyForecast   daily forecast
     * @param currentResponse current condition
     * @param forecastItems   hourly forecasts
     * @param utcOffset       utc offset
     */

    void updateForecast(String pageId,
                        DailyForecastResponse dailyForecast,
                        CurrentConditionResponse currentResponse,
                        ArrayList<HourlyForecastItem> forecastItems,
                        int utcOffset);
}
