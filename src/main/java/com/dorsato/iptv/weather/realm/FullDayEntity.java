package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.network.model.accuweather.DailyForcastItem;

import io.realm.RealmObject;
import io.realm.r0;

/**
 * One forecast day. It holds the date, min/max temperatures, day and night halves, sun and moon.
 */
public class FullDayEntity extends RealmObject implements r0 {
    private String date;
    private TemperatureEntity minTemperature;
    private TemperatureEntity maxTemperature;
    private DayWeatherEntity day;
    private DayWeatherEntity night;
    private SunEntity sun;
    private MoonEntity moon;

    public FullDayEntity() {
    }

    @Override
    public void u0(String date) {
        this.date = date;
    }

    @Override
    public String M1() {
        return date;
    }

    @Override
    public void d1(TemperatureEntity minTemperature) {
        this.minTemperature = minTemperature;
    }

    @Override
    public TemperatureEntity I1() {
        return minTemperature;
    }

    @Override
    public void O0(TemperatureEntity maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    @Override
    public TemperatureEntity r0() {
        return maxTemperature;
    }

    @Override
    public void y2(DayWeatherEntity day) {
        this.day = day;
    }

    @Override
    public DayWeatherEntity W1() {
        return day;
    }

    @Override
    public void A0(DayWeatherEntity night) {
        this.night = night;
    }

    @Override
    public DayWeatherEntity E() {
        return night;
    }

    @Override
    public void J1(SunEntity sun) {
        this.sun = sun;
    }

    @Override
    public SunEntity D2() {
        return sun;
    }

    @Override
    public void j0(MoonEntity moon) {
        this.moon = moon;
    }

    @Override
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
