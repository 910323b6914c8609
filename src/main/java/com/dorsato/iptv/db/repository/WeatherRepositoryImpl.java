/*
 * Persists weather app state in a Realm database: one settings row and one row per saved location,
 * looked up by pageId. Each method opens the default Realm instance, reads or writes inside
 * executeTransaction, converts managed entities to mapping objects where it returns data, and
 * closes the instance in finally; only getRealm hands an open instance to the caller. The
 * constructor must run before any other method, because it installs the default configuration that
 * every call opens. Settings writers create the row on demand, so they do not depend on
 * initSettings. Every method except updateSetting and its two callers catches exceptions, logging
 * them or ignoring them.
 */
package com.dorsato.iptv.db.repository;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;
import com.dorsato.iptv.weather.realm.LocationWeatherEntity;
import com.dorsato.iptv.weather.realm.SettingEntity;
import app.util.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WeatherRepositoryImpl implements WeatherRepository {




    @Inject
    public WeatherRepositoryImpl(Context context) {
        // Realm.init has to happen before any Realm use. setDefaultConfiguration then makes every
        // Realm.getDefaultInstance() in this class open the file named here, at schema version 1.
        Realm.init(context);
        RealmConfiguration.Builder oc = new RealmConfiguration.Builder();

        oc.name("imosys.realm");
        oc.schemaVersion(1L);

        Realm.setDefaultConfiguration(oc.build());
    }

    /**
     * Sets hour format 24 or 12.
     *
     * @param status hour format is 24 if sets true, or 12 if sets false.
     */
    @Override
    public void setHour24Format(boolean status) {
        Realm realm = Realm.getDefaultInstance();
        // The query runs before the transaction starts. The one-element array lets the lambda
        // replace a null result with a new SettingEntity, because a captured local variable must
        // be effectively final and could not be reassigned inside the lambda.
        SettingEntity[] facilityEntity = {realm.where(SettingEntity.class).findFirst()};
        try {

            realm.executeTransaction(realmTr -> {
                if (facilityEntity[0] == null) {
                    facilityEntity[0] = new SettingEntity();
                }
                // A change to a managed entity is only allowed inside the transaction, so the
                // setter runs in the lambda rather than before executeTransaction.
                facilityEntity[0].setHour24Format(status);
                // copyToRealmOrUpdate inserts the entity when it was just created; for the
                // existing managed row it keeps the change already made in place.
                realmTr.copyToRealmOrUpdate(facilityEntity[0]);
            });
        } catch (Exception e) {
            // The failure is only logged, so callers cannot tell the write failed; the finally
            // block still closes the instance.
            Logger.log("updateTimeJob " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Inits settings with fresh data
     */
    @Override
    public void initSettings() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // A default row is written only when none exists, so calling this again leaves
            // existing settings untouched. Any exception is swallowed without logging.
            SettingEntity settingEntity = realm.where(SettingEntity.class).findFirst();
            if (settingEntity == null) {
                SettingEntity finalSettingEntity = new SettingEntity();
                realm.executeTransaction(realmTr -> {
                    Logger.log("initSetting");
                    realmTr.copyToRealmOrUpdate(finalSettingEntity);
                });
            }
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Retrieves all locations.
     *
     * @return location list
     */
    @Override
    public List<LocationWeatherMapping> getLocations() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Sorting by createDate ascending makes the returned list run in creation order,
            // oldest location first.
            RealmResults<LocationWeatherEntity> locationEntities = realm.where(LocationWeatherEntity.class).findAll().sort("createDate", Sort.ASCENDING);
            // Returns null, not an empty list, both when there are no locations and when reading
            // fails, so callers must check for null.
            if (locationEntities != null && locationEntities.size() > 0) {
                List<LocationWeatherMapping> mappings = new ArrayList<>();
                for (LocationWeatherEntity entity : locationEntities) {
                    // Each entity is mapped while the Realm is still open, because managed objects
                    // can no longer be read once the finally block closes the instance.
                    mappings.add(entity.toMapping());
                }
                return mappings;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sets show clock or not.
     *
     * @param status clock show or not.
     */
    @Override
    public void setShowClock(boolean status) {
        Realm realm = Realm.getDefaultInstance();
        // Same create-if-missing pattern as setHour24Format; only the showClock flag changes, and
        // the other settings fields on an existing row are left as they were.
        SettingEntity[] facilityEntity = {realm.where(SettingEntity.class).findFirst()};
        try {

            realm.executeTransaction(realmTr -> {
                if (facilityEntity[0] == null) {
                    facilityEntity[0] = new SettingEntity();
                }
                facilityEntity[0].setShowClock(status);
                realmTr.copyToRealmOrUpdate(facilityEntity[0]);
            });
        } catch (Exception e) {
            Logger.log("updateTimeJob " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void setLastUpdateTime(long lastUpdateTime) {
        Realm realm = Realm.getDefaultInstance();
        // Same create-if-missing pattern as setHour24Format, storing the given timestamp as-is;
        // this method does no range or unit checks.
        SettingEntity[] facilityEntity = {realm.where(SettingEntity.class).findFirst()};
        try {

            realm.executeTransaction(realmTr -> {
                if (facilityEntity[0] == null) {
                    facilityEntity[0] = new SettingEntity();
                }
                facilityEntity[0].setLastUpdateTime(lastUpdateTime);
                realmTr.copyToRealmOrUpdate(facilityEntity[0]);
            });
        } catch (Exception e) {
            Logger.log("updateTimeJob " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Updates lat lng.
     *
     * @param pageId page id
     * @param lat    latitude
     * @param lng    longitude
     */
    @Override
    public void updateLatLng(String pageId, double lat, double lng) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<LocationWeatherEntity> query = realm.where(LocationWeatherEntity.class);
            // If several rows share a pageId, findFirst takes only the first. When no row matches,
            // nothing is written and nothing is logged.
            query.equalTo("pageId", pageId);
            LocationWeatherEntity location = query.findFirst();
            if (location != null) {
                // The location was found outside the transaction, but its setters are called
                // inside it, which Realm requires when changing a managed object.
                realm.executeTransaction(realmTr -> {
                    Logger.log("updateLatLon");
                    location.applyLatitude(lat);
                    location.applyLongitude(lng);
                    realmTr.copyToRealmOrUpdate(location);
                });
            }
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Retrieves setting.
     *
     * @return setting
     */
    @Override
    public SettingMapping getSetting() {
        Realm realm = null;
        SettingMapping settingMapping = null;
        try {
            realm = Realm.getDefaultInstance();
            // Returns null when no settings row exists or when reading fails. Running initSettings
            // beforehand ensures a row exists unless that write itself failed.
            SettingEntity settingEntity = realm.where(SettingEntity.class).findFirst();
            if (settingEntity != null) {
                settingMapping = settingEntity.toMapping();
            }
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return settingMapping;
    }

    /**
     * Retrieves location. It could be null in case page id is not exist in the database.
     *
     * @param pageId page id
     * @return location
     */
    @Override
    public LocationWeatherMapping getLocation(String pageId) {
        Realm realm = null;
        LocationWeatherMapping mapping = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<LocationWeatherEntity> query = realm.where(LocationWeatherEntity.class);
            query.equalTo("pageId", pageId);
            // Null is returned for an unknown pageId and also for any exception during the lookup,
            // which is silently ignored.
            LocationWeatherEntity location = query.findFirst();
            if (location != null) {
                mapping = location.toMapping();
            }
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return mapping;
    }

    /**
     * Sets language.
     *
     * @param language language
     */
    @Override
    public void setLanguage(String language) {
        Realm realm = Realm.getDefaultInstance();
        // Same create-if-missing pattern as setHour24Format; the language string is stored without
        // any validation, including null.
        SettingEntity[] settingEntity = {realm.where(SettingEntity.class).findFirst()};
        try {

            realm.executeTransaction(realmTr -> {
                if (settingEntity[0] == null) {
                    settingEntity[0] = new SettingEntity();
                }
                settingEntity[0].setLanguage(language);
                realmTr.copyToRealmOrUpdate(settingEntity[0]);
            });
        } catch (Exception e) {
            Logger.log("updateLanguage " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Updates place name.
     *
     * @param pageId    page id
     * @param placeName place name
     */
    @Override
    public void updatePlaceName(String pageId, String placeName) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<LocationWeatherEntity> query = realm.where(LocationWeatherEntity.class);
            query.equalTo("pageId", pageId);
            LocationWeatherEntity location = query.findFirst();
            // An unknown pageId skips the transaction entirely, so the call has no effect and logs
            // nothing.
            if (location != null) {
                realm.executeTransaction(realmTr -> {
                    Logger.log("updatePlaceName");
                    location.applyLocationKey(placeName);
                    realmTr.copyToRealmOrUpdate(location);
                });
            }
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Updates location key.
     *
     * @param pageId      page id
     * @param locationKey location key
     */
    @Override
    public void updateLocationKey(String pageId, String locationKey) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<LocationWeatherEntity> query = realm.where(LocationWeatherEntity.class);
            query.equalTo("pageId", pageId);
            LocationWeatherEntity location = query.findFirst();
            // Unlike updateLatLng, the transaction is opened even when no row matches; in that
            // case the else branch only logs and nothing is written.
            realm.executeTransaction(realmTr -> {
                if (location != null) {
                    Logger.log("updateLocationKey");
                    location.applyRegionName(locationKey);
                    realmTr.copyToRealmOrUpdate(location);
                } else {
                    Logger.log("Update Location Key Fail By location == null");
                }
            });

        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Checks has location or not. It will check page id is exist or not.
     *
     * @param pageId page id
     * @return has or not
     */
    @Override
    public boolean hasLocation(String pageId) {
        // The instance is obtained outside the try block, so an exception from getDefaultInstance
        // itself reaches the caller. Query failures are swallowed and give false.
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmQuery<LocationWeatherEntity> query = realm.where(LocationWeatherEntity.class);
            query.equalTo("pageId", pageId);
            LocationWeatherEntity location = query.findFirst();
            if (location != null) {
                return true;
            }
        } catch (Exception ignored) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return false;
    }

    /**
     * Adds new place. The details will be set into the new place. If a place is null and add
     * empty place flag is true then adds an empty place.
     *
     * @param place         place
     * @param addEmptyPlace adds an empty place or not
     */
    @Override
    public void addPlace(Place place, boolean addEmptyPlace) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The entity is created before the lambda and filled inside it.
            LocationWeatherEntity entity = new LocationWeatherEntity();
            // Realm cancels the transaction when the lambda throws. A Place without a name or
            // LatLng raises a NullPointerException, which the catch ignores, and nothing is
            // stored.
            realm.executeTransaction(realmTr -> {
                Logger.log("addNewPlace");
                if (place != null) {
                    entity.applyCityName(place.getId());
                    entity.applyLocationKey(place.getName().toString());
                    entity.applyLatitude(place.getLatLng().latitude);
                    entity.applyLongitude(place.getLatLng().longitude);
                } else {
                    // With a null place and addEmptyPlace false, nothing is written.
                    if (addEmptyPlace) {
                        entity.applyCityName("0");
                    }
                }
                // Example: place null and addEmptyPlace true stores an entity whose only field set
                // here is cityName "0"; place null and addEmptyPlace false commits an empty
                // transaction.
                if (place != null || addEmptyPlace) {
                    realmTr.copyToRealmOrUpdate(entity);
                }
            });
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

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
     * @param air_quality          air quality index feature
     * @param precipitationAnim    precipitation animation feature
     * @param precipitationDynamic precipitation dynamic feature
     */
    @Override
    public void setAllFeatures(boolean rain,
                               boolean sunny,
                               boolean snow,
                               boolean humidity,
                               boolean sunrise,
                               boolean sunset,
                               boolean uv,
                               boolean air_quality,
                               boolean precipitationAnim,
                               boolean precipitationDynamic) {
        Realm realm = Realm.getDefaultInstance();
        // Same create-if-missing pattern as setHour24Format. The ten flags are passed by position,
        // so their order here must match SettingEntity.setAllFeatures.
        SettingEntity[] settingEntity = {realm.where(SettingEntity.class).findFirst()};
        try {

            realm.executeTransaction(realmTr -> {
                if (settingEntity[0] == null) {
                    settingEntity[0] = new SettingEntity();
                }
                settingEntity[0].setAllFeatures(rain, sunny, snow, humidity, sunrise, sunset, uv, air_quality, precipitationAnim, precipitationDynamic);
                realmTr.copyToRealmOrUpdate(settingEntity[0]);
            });
        } catch (Exception e) {
            Logger.log("updateFeatures " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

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
    @Override
    public void setFeatures(boolean indicator,
                            boolean showClock,
                            boolean hour24Format,
                            int themeColor,
                            boolean professionalVelocity,
                            int professionalAnimation) {
        Realm realm = Realm.getDefaultInstance();
        // Same create-if-missing pattern, writing four flags and two ints in one transaction, so
        // either all six change or none do.
        SettingEntity[] settingEntity = {realm.where(SettingEntity.class).findFirst()};
        try {
            realm.executeTransaction(realmTr -> {
                if (settingEntity[0] == null) {
                    settingEntity[0] = new SettingEntity();
                }
                settingEntity[0].setFeatures(indicator, showClock, hour24Format, themeColor, professionalVelocity, professionalAnimation);
                realmTr.copyToRealmOrUpdate(settingEntity[0]);
            });
        } catch (Exception e) {
            Logger.log("updateFeatures " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public Realm getRealm() {
        // Each call returns a new reference-counted instance that this method never closes; the
        // caller owns it and must close it.
        return Realm.getDefaultInstance();
    }

    /**
     * Removes place
     *
     * @param pageId page id
     */
    @Override
    public void removePlace(String pageId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // The query runs on realmTr inside the transaction, so the object found belongs to the
            // instance that is writing; deleteFromRealm is only allowed inside a transaction. An
            // unknown pageId is a no-op.
            realm.executeTransaction(realmTr -> {
                Logger.log("removePlace");
                RealmQuery<LocationWeatherEntity> query = realmTr.where(LocationWeatherEntity.class);
                query.equalTo("pageId", pageId);
                RealmObject entity = query.findFirst();
                if (entity != null) {
                    entity.deleteFromRealm();
                }
            });
        } catch (Exception ignored) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Updates all data. It includes dailyForecast, currentCondition, hourlyForecast and utc offset
     *
     * @param pageId          page id
     * @param dailyForecast   daily forecast
     * @param currentResponse current condition
     * @param forecastItems   hourly forecasts
     * @param utcOffset       utc offset
     */
    @Override
    public void updateForecast(String pageId,
                               DailyForecastResponse dailyForecast,
                               CurrentConditionResponse currentResponse,
                               ArrayList<HourlyForecastItem> forecastItems,
                               int utcOffset) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmQuery<LocationWeatherEntity> query = realm.where(LocationWeatherEntity.class);
            query.equalTo("pageId", pageId);
            LocationWeatherEntity location = query.findFirst();
            // When no row matches, the miss is logged and none of the forecast data is stored.
            if (location != null) {
                // All four updates run in one transaction, so they commit together or, if any
                // binder throws, none are kept. The transaction Realm is passed to the hourly and
                // current-condition binders.
                realm.executeTransaction(realmTransaction -> {
                    location.bindDailyForecasts(dailyForecast);
                    location.bindHourlyForecasts(forecastItems, realmTransaction);
                    location.applyUtcOffset(utcOffset);
                    location.bindCurrentConditions(currentResponse, realmTransaction);
                    realmTransaction.copyToRealmOrUpdate(location);
                });
            } else {
                Logger.log("updateAllData fail by location == null ");
            }
        } catch (Exception e) {
            // Exceptions from the binders are logged and not rethrown; the rolled-back transaction
            // leaves the previous forecast in place.
            Logger.log("updateAiq " + e.getMessage());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void setDailyReminderEnabled(boolean enabled) {
        // Goes through updateSetting, which, unlike the older setters, lets exceptions reach the
        // caller.
        updateSetting(setting -> setting.setDailyReminderEnabled(enabled));
    }

    @Override
    public void setOnGoingStatus(boolean onGoing) {
        // Goes through updateSetting like setDailyReminderEnabled, so a failed write throws to the
        // caller instead of being logged.
        updateSetting(setting -> setting.setOnGoingStatus(onGoing));
    }

    /**
     * Applies a change to the settings row of the default Realm in one transaction, creating the
     * row when missing.
     */
    public static void updateSetting(Consumer<SettingEntity> change) {
        // The row is read with realmTr inside the transaction, so no array holder is needed. With
        // no catch, an exception rolls back the transaction, the instance still closes, and the
        // exception propagates. Being static, this can be called without an instance, but it still
        // needs the default configuration installed by the constructor.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(realmTr -> {
                SettingEntity setting = realmTr.where(SettingEntity.class).findFirst();
                if (setting == null) {
                    setting = new SettingEntity();
                }
                change.accept(setting);
                realmTr.copyToRealmOrUpdate(setting);
            });
        } finally {
            realm.close();
        }
    }
}
