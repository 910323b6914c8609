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

/**
 * Cached weather for one location: place data, current conditions, hourly and daily lists, and the
 * time of the last refresh.
 */
public class LocationWeatherEntity extends RealmObject {
    private String locationKey;
    @PrimaryKey
    private String pageId;
    private String regionName;
    private String countryName;
    private long lastUpdated;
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
     * The observation time starts as the creation time. Nothing else in this class sets it, so
     * toMapping reports that value.
     */
    public LocationWeatherEntity() {
        B(System.currentTimeMillis());
        createDate = System.currentTimeMillis();
    }

    public void n(String locationKey) {
        this.locationKey = locationKey;
    }

    public String P1() {
        return locationKey;
    }

    public void P0(String countryName) {
        this.countryName = countryName;
    }

    public String C() {
        return countryName;
    }

    public void setCityName(String cityName) {
        this.pageId = cityName;
    }

    public String b0() {
        return pageId;
    }

    public void C2(String regionName) {
        this.regionName = regionName;
    }

    public String c0() {
        return regionName;
    }

    public void v(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    public int c2() {
        return utcOffset;
    }

    public void x2(double latitude) {
        this.latitude = latitude;
    }

    public double X0() {
        return latitude;
    }

    public void z1(double longitude) {
        this.longitude = longitude;
    }

    public double V1() {
        return longitude;
    }

    public void setDailyForecasts(RealmList<FullDayEntity> dailyForecasts){
        this.dailyForecasts = dailyForecasts;
    }

    public void setHourlyForecasts(RealmList<HourEntity> hourlyForecasts){
        this.hourlyForecasts = hourlyForecasts;
    }

    public RealmList<FullDayEntity> I2() {
        return dailyForecasts;
    }

    public RealmList<HourEntity> x1() {
        return hourlyForecasts;
    }

    public void b1(int weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public int h() {
        return weatherIcon;
    }

    public void C1(String weatherText) {
        this.weatherText = weatherText;
    }

    public long p() {
        return observationTime;
    }

    public void N(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public int f1() {
        return relativeHumidity;
    }

    public void B(long observationTime) {
        this.observationTime = observationTime;
    }

    public String A1() {
        return observationSummary;
    }

    public void B2(String observationSummary) {
        this.observationSummary = observationSummary;
    }

    public String a0() {
        return weatherText;
    }

    public void g(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public long d() {
        return lastUpdated;
    }

    public void F(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public int s1() {
        return uvIndex;
    }

    public void n1(PressureEntity pressure) {
        this.pressure = pressure;
    }

    public PressureEntity r2() {
        return pressure;
    }

    public void X(TemperatureEntity temperature) {
        this.temperature = temperature;
    }

    public TemperatureEntity d0() {
        return temperature;
    }

    public void E2(TemperatureEntity realFeelTemperature) {
        this.realFeelTemperature = realFeelTemperature;
    }

    public TemperatureEntity H0() {
        return realFeelTemperature;
    }

    public void Q0(VisibilityEntity visibilityInfo) {
        this.visibilityInfo = visibilityInfo;
    }

    public VisibilityEntity E1() {
        return visibilityInfo;
    }

    public void h1(TemperatureEntity dewPoint) {
        this.dewPoint = dewPoint;
    }

    public TemperatureEntity u1() {
        return dewPoint;
    }

    public void D0(WindEntity wind) {
        this.wind = wind;
    }

    public WindEntity c() {
        return wind;
    }

    //helpers

    public void applyLocationKey(String locationKey) {
        n(locationKey);
    }

    public void applyCityName(String cityName) {
        this.setCityName(cityName);
    }

    public void applyLatitude(double latitude) {
        x2(latitude);
    }

    public void applyLongitude(double longitude) {
        z1(longitude);
    }

    public void applyRegionName(String regionName) {
        C2(regionName);
    }

    /**
     * Changing the offset counts as a refresh, so lastUpdated is stamped here too.
     */
    public void applyUtcOffset(int utcOffset) {
        v(utcOffset);
        g(System.currentTimeMillis());
    }

    /**
     * Must run inside a write transaction, because every nested object comes from
     * realm.createObject. The temperature, real-feel, dew point and pressure blocks each need a
     * non-null metric part, or this throws. Wind goes through bindCurrentWind, not the plain bind
     * used for hourly entries.
     */
    public void bindCurrentConditions(CurrentConditionResponse currentCondition, Realm realm){

        //Temperature
        X(realm.createObject(TemperatureEntity.class));
        d0().bind(currentCondition.getTemperature().getMetric());

        //RealFeel Temperature
        E2(realm.createObject(TemperatureEntity.class));
        H0().bind(currentCondition.getRealFeelTemperature().getMetric());

        //Relative Humidity
        N(Math.round(currentCondition.getRelativeHumidity()));

        //Dew Point
        h1(realm.createObject(TemperatureEntity.class));
        u1().bind(currentCondition.getDewPoint().getMetric());

        //UV Index
        F(currentCondition.getUvIndex());

        //Pressure
        n1(realm.createObject(PressureEntity.class));
        r2().bind(currentCondition.getPressure().getMetric());

        //Visibility Info
        Q0(realm.createObject(VisibilityEntity.class));
        E1().bind(currentCondition.getVisibility());

        //Wind
        D0(realm.createObject(WindEntity.class));
        c().bindCurrentWind(currentCondition.getWind());

        // lastUpdated is stamped before the text and icon are written. Inside one transaction both
        // writes become visible together.
        this.g(System.currentTimeMillis());

        //Weather Text
        C1(currentCondition.getWeatherText());
        //Weather Icon
        b1(currentCondition.getWeatherIcon());
    }

    /**
     * Replaces the whole daily list with new unmanaged entities instead of merging. An empty
     * response leaves an empty list but still stamps lastUpdated.
     */
    public void bindDailyForecasts(DailyForecastResponse dailyForecastsResponse) {
        setDailyForecasts(new RealmList<>());
        for (DailyForcastItem dailyForcastItem :dailyForecastsResponse.getDailyForecasts()) {
            FullDayEntity fullDayEntity = new FullDayEntity();
            fullDayEntity.bind(dailyForcastItem);
            I2().add(fullDayEntity);
        }
        this.g(System.currentTimeMillis());
    }

    /**
     * Unlike the daily list, each hour is created managed in the given Realm, so a write
     * transaction is required. An empty input still replaces the list and stamps lastUpdated.
     */
    public void bindHourlyForecasts(ArrayList<HourlyForecastItem> hourlyForecasts, Realm realm) {
        setHourlyForecasts(new RealmList<>());
        for (HourlyForecastItem item : hourlyForecasts){
            HourEntity entity = realm.createObject(HourEntity.class);
            entity.bind(item,realm);
            x1().add(entity);
        }
        this.g(System.currentTimeMillis());
    }

    /**
     * Both forecast lists must already be set, for example by the two bind methods; a null list
     * throws in these loops. Single nested values may be null and map to null.
     */
    public LocationWeatherMapping toMapping() {
        ArrayList<HourMapping> hourMappingList = new ArrayList<>();
        ArrayList<FullDayMapping> dailyMapping = new ArrayList<>();
        for (FullDayEntity item : this.I2()) {
            dailyMapping.add(item.toMapping());
        }
        for (HourEntity entity : this.x1()) {
            hourMappingList.add(entity.toMapping());
        }
        // The argument order is fixed by the LocationWeatherMapping constructor. The observation
        // time is at position eight, and the offset, last update, text and icon come last.
        return new LocationWeatherMapping(

                this.b0(),
                this.c0(),
                this.d0() != null ? this.d0().toMapping() : null,
                this.P1(),
                this.C(),
                this.X0(),
                this.V1(),
                this.p(),
                this.A1(),
                hourMappingList,
                dailyMapping,
                this.f1(),
                this.s1(),
                this.E1() != null ? this.E1().toMapping() : null,
                this.u1() != null ? this.u1().toMapping() : null,
                this.r2() != null ? this.r2().toMapping() : null,
                this.H0() != null ? this.H0().toMapping() : null,
                this.c() != null ? this.c().toMapping() : null,
                c2(),
                d(),
                a0(),
                h()
        );
    }
}
