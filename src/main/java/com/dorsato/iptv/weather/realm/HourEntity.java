/*
 * Holds one hour of the hourly forecast. bind copies time, icon and phrase from a
 * HourlyForecastItem and creates temperature, real-feel and wind entities inside the given Realm,
 * and toMapping turns the stored values and links into a HourMapping.
 * LocationWeatherEntity.bindHourlyForecasts creates each HourEntity through the same Realm and
 * then calls bind. The hour and its children are therefore made under the caller's open write
 * transaction.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;

import io.realm.Realm;
import io.realm.RealmObject;

public class HourEntity extends RealmObject {
    /**
     * Stored next to the dateTime string, and toMapping passes both.
     */
    private long epochDateTime;
    private String dateTime;
    private int weatherIcon;
    private String iconPhrase;
    private TemperatureEntity realFeelTemperature;
    private TemperatureEntity temperature;
    private int precipitationProbability;
    private WindEntity wind;

    public HourEntity() {
    }

    public void setEpochDateTime(long epochDateTime) {
        this.epochDateTime = epochDateTime;
    }

    public long getEpochDateTime() {
        return epochDateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setWeatherIcon(int weatherIcon){
        this.weatherIcon = weatherIcon;
    }

    public int getWeatherIcon(){
        return weatherIcon;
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

    public void setIconPhrase(String iconPhrase) {
        this.iconPhrase = iconPhrase;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public void setPrecipitationProbability(int precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }


    public void setWind(WindEntity wind) {
        this.wind = wind;
    }

    public WindEntity getWind() {
        return wind;
    }

    /**
     * Realm.createObject works only inside a write transaction, so the caller must have one open.
     * Each call creates and links three new child objects; any children linked before are no
     * longer referenced by this hour.
     */
    public void bind(HourlyForecastItem hourlyForecastItem, Realm realm) {
        setDateTime(hourlyForecastItem.getDateTime());
        setEpochDateTime(hourlyForecastItem.getEpochDateTime());
        setWeatherIcon(hourlyForecastItem.getWeatherIcon());
        setIconPhrase(hourlyForecastItem.getIconPhrase());

        setTemperature(realm.createObject(TemperatureEntity.class));
        getTemperature().bind(hourlyForecastItem.getTemperature());

        setRealFeelTemperature(realm.createObject(TemperatureEntity.class));
        getRealFeelTemperature().bind(hourlyForecastItem.getRealFeelTemperature());

        setWind(realm.createObject(WindEntity.class));
        getWind().bind(hourlyForecastItem.getWind());

        // Math.round takes the float probability to the nearest whole number, for example 47.5
        // becomes 48 and 47.4 becomes 47.
        setPrecipitationProbability(Math.round(hourlyForecastItem.getPrecipitationProbability()));

    }

    /**
     * Each linked entity is null-checked, so an unbound hour maps with null temperature, real-feel
     * and wind. dateTime is the last argument, though it sits next to the epoch time in the
     * fields.
     */
    public HourMapping toMapping() {
        return new HourMapping(
                getEpochDateTime(),
                getWeatherIcon(),
                getIconPhrase(),
                getTemperature() != null ? getTemperature().toMapping() : null,
                getRealFeelTemperature() != null ? getRealFeelTemperature().toMapping() : null,
                getWind() != null ? getWind().toMapping() : null,
                getPrecipitationProbability(),
                getDateTime()

        );
    }
}
