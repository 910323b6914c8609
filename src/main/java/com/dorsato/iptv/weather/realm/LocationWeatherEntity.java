/*
 * Stores everything shown for one saved place, keyed by pageId. Location fields come through the
 * apply helpers, current conditions from bindCurrentConditions, and the daily and hourly lists
 * from bindDailyForecasts and bindHourlyForecasts. Each bind method and applyUtcOffset stamps
 * lastUpdated with the current time, so it holds the time of the latest such write.
 * bindCurrentConditions and bindHourlyForecasts create child objects through the passed Realm,
 * while bindDailyForecasts uses plain constructors. toMapping flattens the whole tree, both lists
 * included, into one LocationWeatherMapping.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.network.model.accuweather.DailyForcastItem;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class LocationWeatherEntity extends RealmObject {
    private String locationKey;
    /**
     * Only setCityName writes this primary key, so the city name passed to applyCityName is what
     * identifies the record. Two places given the same city name would get the same key.
     */
    @PrimaryKey
    private String pageId;
    private String regionName;
    private String countryName;
    private long lastUpdated;
    /**
     * Set once in the constructor; nothing shown reads it, and toMapping does not pass it.
     */
    private long createDate;
    private int weatherIcon;
    private String weatherText;
    private int relativeHumidity;
    private long observationTime;
    private String observationSummary;
    private int utcOffset;
    private double latitude;
    private double longitude;
    private int uvIndex;


    private TemperatureEntity realFeelTemperature;
    private TemperatureEntity dewPoint;
    private VisibilityEntity visibilityInfo;
    private PressureEntity pressure;
    private TemperatureEntity temperature;
    private WindEntity wind;

    private RealmList<HourEntity> hourlyForecasts;
    private RealmList<FullDayEntity> dailyForecasts;

    /**
     * Both timestamps take the construction time in milliseconds. observationTime changes later
     * only through its setter, whereas every bind method refreshes lastUpdated.
     */
    public LocationWeatherEntity() {
        setObservationTime(System.currentTimeMillis());
        createDate = System.currentTimeMillis();
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * This writes pageId, the primary key; the class has no separate city field.
     */
    public void setCityName(String cityName) {
        this.pageId = cityName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setDailyForecasts(RealmList<FullDayEntity> dailyForecasts){
        this.dailyForecasts = dailyForecasts;
    }

    public void setHourlyForecasts(RealmList<HourEntity> hourlyForecasts){
        this.hourlyForecasts = hourlyForecasts;
    }

    public RealmList<FullDayEntity> getDailyForecasts() {
        return dailyForecasts;
    }

    public RealmList<HourEntity> getHourlyForecasts() {
        return hourlyForecasts;
    }

    public void setWeatherIcon(int weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    public long getObservationTime() {
        return observationTime;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setObservationTime(long observationTime) {
        this.observationTime = observationTime;
    }

    public String getObservationSummary() {
        return observationSummary;
    }

    public void setObservationSummary(String observationSummary) {
        this.observationSummary = observationSummary;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public void setPressure(PressureEntity pressure) {
        this.pressure = pressure;
    }

    public PressureEntity getPressure() {
        return pressure;
    }

    public void setTemperature(TemperatureEntity temperature) {
        this.temperature = temperature;
    }

    public TemperatureEntity getTemperature() {
        return temperature;
    }

    public void setRealFeelTemperature(TemperatureEntity realFeelTemperature) {
        this.realFeelTemperature = realFeelTemperature;
    }

    public TemperatureEntity getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public void setVisibilityInfo(VisibilityEntity visibilityInfo) {
        this.visibilityInfo = visibilityInfo;
    }

    public VisibilityEntity getVisibilityInfo() {
        return visibilityInfo;
    }

    public void setDewPoint(TemperatureEntity dewPoint) {
        this.dewPoint = dewPoint;
    }

    public TemperatureEntity getDewPoint() {
        return dewPoint;
    }

    public void setWind(WindEntity wind) {
        this.wind = wind;
    }

    public WindEntity getWind() {
        return wind;
    }

    //helpers

    public void applyLocationKey(String locationKey) {
        setLocationKey(locationKey);
    }

    public void applyCityName(String cityName) {
        this.setCityName(cityName);
    }

    public void applyLatitude(double latitude) {
        setLatitude(latitude);
    }

    public void applyLongitude(double longitude) {
        setLongitude(longitude);
    }

    public void applyRegionName(String regionName) {
        setRegionName(regionName);
    }

    /**
     * Besides the offset, this stamps lastUpdated, so setting location details counts as an
     * update. The other apply helpers only forward their value.
     */
    public void applyUtcOffset(int utcOffset) {
        setUtcOffset(utcOffset);
        setLastUpdated(System.currentTimeMillis());
    }

    /**
     * Temperature, real feel, dew point and pressure are bound from the metric variant of the
     * response. Every nested response part read here must be non-null, or the call throws.
     * createObject needs an open write transaction, and each call creates and links six new child
     * objects.
     */
    public void bindCurrentConditions(CurrentConditionResponse currentCondition, Realm realm){

        //Temperature
        setTemperature(realm.createObject(TemperatureEntity.class));
        getTemperature().bind(currentCondition.getTemperature().getMetric());

        //RealFeel Temperature
        setRealFeelTemperature(realm.createObject(TemperatureEntity.class));
        getRealFeelTemperature().bind(currentCondition.getRealFeelTemperature().getMetric());

        //Relative Humidity
        setRelativeHumidity(Math.round(currentCondition.getRelativeHumidity()));

        //Dew Point
        setDewPoint(realm.createObject(TemperatureEntity.class));
        getDewPoint().bind(currentCondition.getDewPoint().getMetric());

        //UV Index
        setUvIndex(currentCondition.getUvIndex());

        //Pressure
        setPressure(realm.createObject(PressureEntity.class));
        getPressure().bind(currentCondition.getPressure().getMetric());

        //Visibility Info
        setVisibilityInfo(realm.createObject(VisibilityEntity.class));
        getVisibilityInfo().bind(currentCondition.getVisibility());

        //Wind
        setWind(realm.createObject(WindEntity.class));
        // Wind goes through bindCurrentWind, not the bind that HourEntity uses for hourly wind.
        getWind().bindCurrentWind(currentCondition.getWind());

        this.setLastUpdated(System.currentTimeMillis());

        //Weather Text
        setWeatherText(currentCondition.getWeatherText());
        //Weather Icon
        setWeatherIcon(currentCondition.getWeatherIcon());
    }

    /**
     * Replaces the whole list with a new one, so days from an earlier call are dropped rather than
     * merged. An empty response leaves an empty list and still stamps lastUpdated. Days are built
     * with plain constructors, so no Realm is passed.
     */
    public void bindDailyForecasts(DailyForecastResponse dailyForecastsResponse) {
        setDailyForecasts(new RealmList<>());
        for (DailyForcastItem dailyForcastItem :dailyForecastsResponse.getDailyForecasts()) {
            FullDayEntity fullDayEntity = new FullDayEntity();
            fullDayEntity.bind(dailyForcastItem);
            getDailyForecasts().add(fullDayEntity);
        }
        this.setLastUpdated(System.currentTimeMillis());
    }

    /**
     * Like bindDailyForecasts, this replaces the list, but each hour is created through
     * realm.createObject and bound with the same Realm, so it must run inside a write transaction.
     * With three items the list ends with three hours, each with its own temperature, real-feel
     * and wind child.
     */
    public void bindHourlyForecasts(ArrayList<HourlyForecastItem> hourlyForecasts, Realm realm) {
        setHourlyForecasts(new RealmList<>());
        for (HourlyForecastItem item : hourlyForecasts){
            HourEntity entity = realm.createObject(HourEntity.class);
            entity.bind(item,realm);
            getHourlyForecasts().add(entity);
        }
        this.setLastUpdated(System.currentTimeMillis());
    }

    /**
     * Both lists are mapped element by element, keeping their order. observationTime, not
     * createDate, is passed as the observation stamp, and lastUpdated follows the UTC offset near
     * the end of the argument list.
     */
    public LocationWeatherMapping toMapping() {
        ArrayList<HourMapping> hourMappingList = new ArrayList<>();
        ArrayList<FullDayMapping> dailyMapping = new ArrayList<>();
        for (FullDayEntity item : this.getDailyForecasts()) {
            dailyMapping.add(item.toMapping());
        }
        for (HourEntity entity : this.getHourlyForecasts()) {
            hourMappingList.add(entity.toMapping());
        }
        return new LocationWeatherMapping(

                this.getPageId(),
                this.getRegionName(),
                this.getTemperature() != null ? this.getTemperature().toMapping() : null,
                this.getLocationKey(),
                this.getCountryName(),
                this.getLatitude(),
                this.getLongitude(),
                this.getObservationTime(),
                this.getObservationSummary(),
                hourMappingList,
                dailyMapping,
                this.getRelativeHumidity(),
                this.getUvIndex(),
                this.getVisibilityInfo() != null ? this.getVisibilityInfo().toMapping() : null,
                this.getDewPoint() != null ? this.getDewPoint().toMapping() : null,
                this.getPressure() != null ? this.getPressure().toMapping() : null,
                this.getRealFeelTemperature() != null ? this.getRealFeelTemperature().toMapping() : null,
                this.getWind() != null ? this.getWind().toMapping() : null,
                getUtcOffset(),
                getLastUpdated(),
                getWeatherText(),
                getWeatherIcon()
        );
    }
}
