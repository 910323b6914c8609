/*
 * Holds one day of the daily forecast as a tree of linked Realm objects. bind fills the date and
 * builds new day, night, sun, moon and min/max temperature entities from a DailyForcastItem, and
 * toMapping walks the same links into a FullDayMapping. The nested entities are made with plain
 * constructors rather than through a Realm instance, so bind needs no Realm.
 * LocationWeatherEntity.bindDailyForecasts builds one of these for each forecast item.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.network.model.accuweather.DailyForcastItem;

import io.realm.RealmObject;

public class FullDayEntity extends RealmObject {
    private String date;
    private TemperatureEntity minTemperature;
    private TemperatureEntity maxTemperature;
    private DayWeatherEntity day;
    private DayWeatherEntity night;
    private SunEntity sun;
    private MoonEntity moon;

    public FullDayEntity() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setMinTemperature(TemperatureEntity minTemperature) {
        this.minTemperature = minTemperature;
    }

    public TemperatureEntity getMinTemperature() {
        return minTemperature;
    }

    public void setMaxTemperature(TemperatureEntity maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public TemperatureEntity getMaxTemperature() {
        return maxTemperature;
    }

    public void setDay(DayWeatherEntity day) {
        this.day = day;
    }

    public DayWeatherEntity getDay() {
        return day;
    }

    public void setNight(DayWeatherEntity night) {
        this.night = night;
    }

    public DayWeatherEntity getNight() {
        return night;
    }

    public void setSun(SunEntity sun) {
        this.sun = sun;
    }

    public SunEntity getSun() {
        return sun;
    }

    public void setMoon(MoonEntity moon) {
        this.moon = moon;
    }

    public MoonEntity getMoon() {
        return moon;
    }

    /**
     * Each link is null-checked before it is mapped, so an unbound or partly bound day maps every
     * missing part to null instead of throwing.
     */
    public FullDayMapping toMapping() {
        return new FullDayMapping(getDate(), getMinTemperature() != null ? getMinTemperature().toMapping() : null,
                getMaxTemperature() != null ? getMaxTemperature().toMapping() : null,
                getDay() != null?getDay().toMapping() : null,
                getNight() != null ? getNight().toMapping() : null,
                getSun() != null ? getSun().toMapping() : null,
                getMoon() !=null? getMoon().toMapping() : null
        );
    }

    /**
     * Each call replaces all six linked entities with new ones rather than updating the old ones.
     * The day and night entities get no wind here, so their wind mapping is null. The item's
     * temperature object must be non-null, because both the minimum and the maximum are read from
     * it.
     */
    public void bind(DailyForcastItem dailyForcastItem) {
        setDate(dailyForcastItem.getDate());

        setDay(new DayWeatherEntity());
        getDay().bind(dailyForcastItem.getDay());

        setMoon(new MoonEntity());
        getMoon().bind(dailyForcastItem.getMoon());

        setSun(new SunEntity());
        getSun().bind(dailyForcastItem.getSun());

        setNight(new DayWeatherEntity());
        getNight().bind(dailyForcastItem.getNight());

        setMinTemperature(new TemperatureEntity());
        getMinTemperature().bind(dailyForcastItem.getTemperature().getMinimum());

        setMaxTemperature(new TemperatureEntity());
        getMaxTemperature().bind(dailyForcastItem.getTemperature().getMaximum());

    }
}
