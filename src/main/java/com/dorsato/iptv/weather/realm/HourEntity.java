package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * One hourly forecast entry, with its temperatures and wind kept as separate objects.
 */
public class HourEntity extends RealmObject {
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

    public void q2(long epochDateTime) {
        this.epochDateTime = epochDateTime;
    }

    public long i2() {
        return epochDateTime;
    }

    public void V(String dateTime) {
        this.dateTime = dateTime;
    }

    public String c1() {
        return dateTime;
    }

    public void A2(int weatherIcon){
        this.weatherIcon = weatherIcon;
    }

    public int Z0(){
        return weatherIcon;
    }

    public void S(TemperatureEntity temperature) {
        this.temperature = temperature;
    }

    public TemperatureEntity U() {
        return temperature;
    }

    public void E0(TemperatureEntity realFeelTemperature) {
        this.realFeelTemperature = realFeelTemperature;
    }

    public TemperatureEntity G() {
        return realFeelTemperature;
    }

    public void b(String iconPhrase) {
        this.iconPhrase = iconPhrase;
    }

    public String a() {
        return iconPhrase;
    }

    public void e(int precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    public int f() {
        return precipitationProbability;
    }


    public void r(WindEntity wind) {
        this.wind = wind;
    }

    public WindEntity w1() {
        return wind;
    }

    /**
     * Nested objects come from realm.createObject, so this must run inside a write transaction on
     * that Realm. Calling it again creates new nested objects and leaves the old ones unlinked.
     */
    public void bind(HourlyForecastItem hourlyForecastItem, Realm realm) {
        V(hourlyForecastItem.getDateTime());
        q2(hourlyForecastItem.getEpochDateTime());
        A2(hourlyForecastItem.getWeatherIcon());
        b(hourlyForecastItem.getIconPhrase());

        S(realm.createObject(TemperatureEntity.class));
        U().bind(hourlyForecastItem.getTemperature());

        E0(realm.createObject(TemperatureEntity.class));
        G().bind(hourlyForecastItem.getRealFeelTemperature());

        r(realm.createObject(WindEntity.class));
        w1().bind(hourlyForecastItem.getWind());

        // Rounded to a whole percent, e.g. 47.5 becomes 48 and 47.4 becomes 47.
        e(Math.round(hourlyForecastItem.getPrecipitationProbability()));

    }

    /**
     * The date-time string goes last, after precipitation, while the epoch time goes first.
     * Missing nested parts map to null.
     */
    public HourMapping toMapping() {
        return new HourMapping(
                i2(),
                Z0(),
                a(),
                U() != null ? U().toMapping() : null,
                G() != null ? G().toMapping() : null,
                w1() != null ? w1().toMapping() : null,
                f(),
                c1()

        );
    }
}
