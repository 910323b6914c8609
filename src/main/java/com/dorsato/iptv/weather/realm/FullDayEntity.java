package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.network.model.accuweather.DailyForcastItem;

import io.realm.RealmObject;

/**
 * One forecast day. It holds the date, min/max temperatures, day and night halves, sun and moon.
 */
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

    public void u0(String date) {
        this.date = date;
    }

    public String M1() {
        return date;
    }

    public void d1(TemperatureEntity minTemperature) {
        this.minTemperature = minTemperature;
    }

    public TemperatureEntity I1() {
        return minTemperature;
    }

    public void O0(TemperatureEntity maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public TemperatureEntity r0() {
        return maxTemperature;
    }

    public void y2(DayWeatherEntity day) {
        this.day = day;
    }

    public DayWeatherEntity W1() {
        return day;
    }

    public void A0(DayWeatherEntity night) {
        this.night = night;
    }

    public DayWeatherEntity E() {
        return night;
    }

    public void J1(SunEntity sun) {
        this.sun = sun;
    }

    public SunEntity D2() {
        return sun;
    }

    public void j0(MoonEntity moon) {
        this.moon = moon;
    }

    public MoonEntity T1() {
        return moon;
    }

    /**
     * Every nested part may be null, for example before bind has run, and then maps to null
     * instead of throwing.
     */
    public FullDayMapping toMapping() {
        return new FullDayMapping(M1(), I1() != null ? I1().toMapping() : null,
                r0() != null ? r0().toMapping() : null,
                W1() != null?W1().toMapping() : null,
                E() != null ? E().toMapping() : null,
                D2() != null ? D2().toMapping() : null,
                T1() !=null? T1().toMapping() : null
        );
    }

    /**
     * Each part is replaced with a fresh unmanaged object and then filled through its getter, so
     * each setter must run before the matching getter. The temperature block must be present, or
     * reading its minimum and maximum throws.
     */
    public void bind(DailyForcastItem dailyForcastItem) {
        u0(dailyForcastItem.getDate());

        y2(new DayWeatherEntity());
        W1().bind(dailyForcastItem.getDay());

        j0(new MoonEntity());
        T1().bind(dailyForcastItem.getMoon());

        J1(new SunEntity());
        D2().bind((dailyForcastItem.getSun()));

        A0(new DayWeatherEntity());
        E().bind(dailyForcastItem.getNight());

        d1(new TemperatureEntity());
        I1().bind(dailyForcastItem.getTemperature().getMinimum());

        O0(new TemperatureEntity());
        r0().bind(dailyForcastItem.getTemperature().getMaximum());

    }
}
