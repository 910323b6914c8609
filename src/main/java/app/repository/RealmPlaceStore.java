/*
 * Persists saved places as WeatherData rows and app settings as a SettingEntity row in a Realm
 * file configured once by the constructor. Each method opens its own default Realm instance, runs
 * its query or write transaction, and closes the instance in finally, so any mapping it returns is
 * built before that close. Place rows are found by their pageId field. Settings writers reuse the
 * first SettingEntity or insert a new one. setDailyReminderEnabled and setOnGoingStatus hand their
 * work to WeatherRepositoryImpl.updateSetting instead of using this Realm directly.
 */
package app.repository;

import android.content.Context;

import app.model.editable.WeatherData;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.weather.realm.SettingEntity;
import app.util.Logger;

import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.core.imosys.data.network.response.CurrentConditionsList;
import com.google.android.libraries.places.api.model.Place;

import com.dorsato.iptv.db.repository.WeatherRepositoryImpl;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The constructor must run before any other method, because each method calls
 * Realm.getDefaultInstance, which depends on the configuration set there.
 */
@Singleton
public class RealmPlaceStore implements PlaceStore {

    /**
     * Realm requires Realm.init before a configuration can be built. This registers places.realm
     * at schema version 1 as the process-wide default, so every getDefaultInstance call below
     * opens this file.
     */
    @Inject public RealmPlaceStore(Context context) {
        Realm.init(context);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("places.realm");
        builder.schemaVersion(1);
        Realm.setDefaultConfiguration(builder.build());
    }

    @Override public void setAutoUpdateEnabled(boolean enabled) {

        Realm realm = Realm.getDefaultInstance();
        // The single-element array lets the transaction lambda replace the entity when none
        // exists, since captured locals must be effectively final. This lookup sits outside the
        // try, so its exceptions go to the caller rather than to the log.
        SettingEntity[] locationSetting = {realm.where(SettingEntity.class).findFirst()};

        try{

            realm.executeTransaction(realmTransaction -> {

                // With no stored settings yet, a new entity is created so the write still lands.
                // copyToRealmOrUpdate then inserts it, or updates the row with the same primary
                // key.
                if (locationSetting[0] == null) {
                    locationSetting[0] = new SettingEntity();
                }

                // The enabled flag is stored through setShowClock.
                locationSetting[0].setShowClock(enabled);
                realmTransaction.copyToRealmOrUpdate(locationSetting[0]);
            });

        } catch (Exception e){
            Logger.logWarning("updateTimeJob " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Inserts a default SettingEntity only when none exists, so repeated calls leave existing
     * settings untouched. Exceptions are dropped without logging.
     */
    @Override public void initSettings() {
        Realm realm = null;
        SettingEntity locationSetting;

        try {
            realm = Realm.getDefaultInstance();
            locationSetting = realm.where(SettingEntity.class).findFirst();

            if (locationSetting == null) {
                SettingEntity settings = new SettingEntity();

                realm.executeTransaction(realmTransaction -> {
                    Logger.logWarning("initSetting");
                    realmTransaction.copyToRealmOrUpdate(settings);
                });
            }
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override public List<LocationWeatherMapping> getPlaces() {

        Realm realm = null;
        RealmResults<WeatherData> locations;

        try {
            realm = Realm.getDefaultInstance();
            // Rows come back oldest first by createDate.
            locations = realm.where(WeatherData.class).findAll()
                    .sort("createDate", Sort.ASCENDING);

            // An empty table yields null rather than an empty list, and so does any exception, so
            // callers must check for null.
            if (locations != null && locations.size() > 0) {

                List<LocationWeatherMapping> locInfoList = new ArrayList<>();
                // Snapshots are built while the Realm is still open; managed objects cannot be read
                // after the close in finally.
                for (WeatherData loc : locations) {
                    LocationWeatherMapping info = loc.toInfo();
                    locInfoList.add(info);
                }
                return locInfoList;

            } else {return null;}
        } catch (Exception e) {return null;}
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Calls setHour24Format, while setAutoUpdateEnabled calls setShowClock, on the same Settings
     * row.
     */
    @Override public void setLocationUpdateEnabled(boolean enabled) {
        Realm realm = Realm.getDefaultInstance();
        SettingEntity[] locationSetting = {realm.where(SettingEntity.class).findFirst()};

        try{
            realm.executeTransaction(realmTransaction -> {

                if (locationSetting[0] == null) {
                    locationSetting[0] = new SettingEntity();
                }

                locationSetting[0].setHour24Format(enabled);
                realmTransaction.copyToRealmOrUpdate(locationSetting[0]);
            });

        } catch (Exception e){
            Logger.logWarning("updateTimeJob " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Same find-or-create pattern as setAutoUpdateEnabled.
     */
    @Override public void setUpdateInterval(long intervalMillis) {
        Realm realm = Realm.getDefaultInstance();
        SettingEntity[] locationSetting = {realm.where(SettingEntity.class).findFirst()};

        try{
            realm.executeTransaction(realmTransaction -> {

                if (locationSetting[0] == null) {
                    locationSetting[0] = new SettingEntity();
                }

                // intervalMillis is stored through setLastUpdateTime, with no range check in this
                // method.
                locationSetting[0].setLastUpdateTime(intervalMillis);
                realmTransaction.copyToRealmOrUpdate(locationSetting[0]);
            });

        } catch (Exception e){
            Logger.logWarning("updateTimeJob " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Changes latitude and longitude together in one transaction on the row whose pageId equals
     * locationCode. An unknown code changes nothing and logs nothing.
     */
    @Override
    public void updatePlaceLatLng(String locationCode, double newLat, double newLon) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<WeatherData> results = realm.where(WeatherData.class);
            results.equalTo("pageId", locationCode);

            WeatherData data = results.findFirst();
            if (data != null) {
                // data is a managed object of this same Realm, so its setters must run inside the
                // write transaction.
                realm.executeTransaction(realmTransaction -> {
                    Logger.logWarning("updateLatLon");
                    data.updateLatitude(newLat);
                    data.updateLongitude(newLon);
                    realmTransaction.copyToRealmOrUpdate(data);
                });
            }
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns null when no settings row exists or the read fails. Calling initSettings first
     * ensures a row exists.
     */
    @Override
    public SettingMapping getSettings() {
        Realm realm = null;
        SettingEntity locationSetting;
        SettingMapping entity = null;

        try {
            realm = Realm.getDefaultInstance();
            locationSetting = realm.where(SettingEntity.class).findFirst();
            if (locationSetting != null) {
                entity = locationSetting.toMapping();
            }
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return entity;
    }

    /**
     * Returns a mapping of the first row whose pageId matches, or null if no row matches or the
     * query throws.
     */
    @Override
    public LocationWeatherMapping getPlace(String pageId) {

        Realm realm = null;
        WeatherData data;
        LocationWeatherMapping place = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<WeatherData> results = realm.where(WeatherData.class);
            results.equalTo("pageId", pageId);

            data = results.findFirst();
            if (data != null) {
                place = data.toInfo();
            }
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return place;
    }

    /**
     * Same find-or-create pattern as setAutoUpdateEnabled, writing through setLanguage and logging
     * failures under updateLanguage.
     */
    @Override public void setLanguage(String language) {

        Realm realm = Realm.getDefaultInstance();
        SettingEntity[] locationSetting = {realm.where(SettingEntity.class).findFirst()};

        try {
            realm.executeTransaction(realmTransaction -> {

                if (locationSetting[0] == null) {
                    locationSetting[0] = new SettingEntity();
                }

                locationSetting[0].setLanguage(language);
                realmTransaction.copyToRealmOrUpdate(locationSetting[0]);
            });

        } catch (Exception e) {
            Logger.logWarning("updateLanguage " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * displayName is written through updateTimezone, the same setter addPlace uses for the place's
     * name, so this replaces the name that addPlace stored.
     */
    @Override
    public void updatePlaceName(String locationCode, String displayName) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<WeatherData> results = realm.where(WeatherData.class);
            results.equalTo("pageId", locationCode);

            WeatherData data = results.findFirst();
            if (data != null) {
                realm.executeTransaction(realmTransaction -> {
                    Logger.logWarning("updatePlaceName");
                    data.updateTimezone(displayName);
                    realmTransaction.copyToRealmOrUpdate(data);
                });
            }
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Unlike the other place updaters, the transaction opens even when no row matches. A missing
     * place is logged inside it, and the transaction commits with no change. newLocationKey is
     * stored through updateCountryCode.
     */
    @Override
    public void updateLocationKey(String locationCode, String newLocationKey) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<WeatherData> results = realm.where(WeatherData.class);
            results.equalTo("pageId", locationCode);

            WeatherData data = results.findFirst();
            realm.executeTransaction(realmTransaction -> {
                if (data != null) {
                    Logger.logWarning("updateLocationKey");
                    data.updateCountryCode(newLocationKey);
                    realmTransaction.copyToRealmOrUpdate(data);
                } else {
                    Logger.logWarning("Update Location Key Fail By location == null");
                }
            });
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * A query exception is reported as false, so false means either that no row has this pageId or
     * that the read failed.
     */
    @Override
    public boolean hasPlace(String pageId) {

        Realm realm = Realm.getDefaultInstance();
        WeatherData weatherData = null;

        try {
            RealmQuery<WeatherData> results = realm.where(WeatherData.class);
            results.equalTo("pageId", pageId);

            weatherData = results.findFirst();
            return weatherData != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void addPlace(Place place, boolean updateNewPlace) {
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            // A new unmanaged WeatherData is filled in and then copied. copyToRealmOrUpdate
            // overwrites a row with the same primary key instead of inserting a second one.
            WeatherData data = new WeatherData();
            realm.executeTransaction(realmTransaction -> {
                Logger.logWarning("addNewPlace");
                // Three cases: a null place with updateNewPlace stores city name "0"; a null place
                // without it stores nothing; otherwise id, name and coordinates come from place.
                if (place == null && updateNewPlace) {
                    data.updateCityName("0");
                } else if (place != null) {
                    data.updateCityName(place.getId());
                    // If the Place has no name or coordinates, this line throws. The transaction
                    // then rolls back, the catch below drops the exception, and nothing is stored.
                    data.updateTimezone(place.getName().toString());
                    data.updateLatitude(place.getLatLng().latitude);
                    data.updateLongitude(place.getLatLng().longitude);
                }
                if (place != null || updateNewPlace) {
                    realmTransaction.copyToRealmOrUpdate(data);
                }
            });
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * All six values go to setFeatures in one call inside one transaction, so they are committed
     * together or not at all.
     */
    @Override
    public void setFeatureFlags(boolean isWind, boolean isFeel, boolean isGust, int uvThreshold, boolean isDust, int gustThreshold) {
        Realm realm = Realm.getDefaultInstance();
        SettingEntity[] locationSetting = {realm.where(SettingEntity.class).findFirst()};

        try{
            realm.executeTransaction(realmTransaction -> {

                if (locationSetting[0] == null) {
                    locationSetting[0] = new SettingEntity();
                }

                locationSetting[0].setFeatures(isWind, isFeel, isGust, uvThreshold, isDust, gustThreshold);
                realmTransaction.copyToRealmOrUpdate(locationSetting[0]);
            });

        } catch (Exception e){
            Logger.logWarning("updateFeatures " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Each call opens another reference to the default Realm. Unlike every other method here,
     * which closes its own instance, this one leaves the closing to the caller.
     */
    @Override
    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * The ten toggles are written through setAllFeatures. Failures log under the same
     * updateFeatures tag as setFeatureFlags, so the log does not tell the two apart.
     */
    @Override public void setAllFeatureFlags(boolean setWind, boolean setHumidity, boolean setPressure, boolean setRain, boolean setSnow, boolean setLightning, boolean setUV, boolean setAir, boolean setGust, boolean setStorm) {
        Realm realm = Realm.getDefaultInstance();
        SettingEntity[] locationSetting = {realm.where(SettingEntity.class).findFirst()};

        try{
            realm.executeTransaction(realmTransaction -> {

                if (locationSetting[0] == null) {
                    locationSetting[0] = new SettingEntity();
                }

                locationSetting[0].setAllFeatures(setWind, setHumidity, setPressure, setRain, setSnow, setLightning, setUV, setAir, setGust, setStorm);
                realmTransaction.copyToRealmOrUpdate(locationSetting[0]);
            });

        } catch (Exception e){
            Logger.logWarning("updateFeatures " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * The lookup runs on the transaction's Realm inside executeTransaction because deleteFromRealm
     * needs an active write transaction. A pageId with no match leaves the table unchanged.
     */
    @Override
    public void removePlace(String pageId) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realmTransaction -> {
                Logger.logWarning("removePlace");
                RealmQuery<WeatherData> results = realmTransaction.where(WeatherData.class);
                results.equalTo("pageId", pageId);

                WeatherData data = results.findFirst();
                if (data != null) {
                    data.deleteFromRealm();
                }
            });
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Applies daily, hourly, UV and current-condition data to the matching place in one
     * transaction, so an exception from any step rolls back all four. updateHourly and updateFrom
     * also receive the transaction Realm; the other two do not.
     */
    @Override
    public void updateAiqData(String locationCode, CurrentConditionsList conditionsList,
                              CurrentConditionResponse conditions, ArrayList<HourlyForecastItem> hourlyDataList, int uvIndex) {
        Realm realm = Realm.getDefaultInstance();

        try {
            RealmQuery<WeatherData> results = realm.where(WeatherData.class);
            results.equalTo("pageId", locationCode);
            WeatherData forecast = results.findFirst();

            if (forecast != null) {
                realm.executeTransaction(realmTransaction -> {
                    forecast.updateDaily(conditionsList);
                    forecast.updateHourly(hourlyDataList, realmTransaction);
                    forecast.updateUvIndex(uvIndex);
                    forecast.updateFrom(conditions, realmTransaction);
                    realmTransaction.copyToRealmOrUpdate(forecast);
                });
            } else {
                Logger.logWarning("updateAllData fail by location == null ");
            }
        } catch (Exception e) {
            Logger.logWarning("updateAiq " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Both toggles go through WeatherRepositoryImpl.updateSetting, passing a lambda that sets one
     * field on the setting it is given.
     */
    @Override public void setDailyReminderEnabled(boolean enabled) {
        WeatherRepositoryImpl.updateSetting(setting -> setting.setDailyReminderEnabled(enabled));
    }

    @Override public void setOnGoingStatus(boolean onGoing) {
        WeatherRepositoryImpl.updateSetting(setting -> setting.setOnGoingStatus(onGoing));
    }
}
