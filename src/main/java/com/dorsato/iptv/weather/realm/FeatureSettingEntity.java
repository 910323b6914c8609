package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.FeatureSettingMapping;

import io.realm.RealmObject;
import io.realm.p0;

/**
 * Visibility of each weather section. Every one of the eleven flags starts on, so a fresh setting
 * shows everything.
 */
public class FeatureSettingEntity extends RealmObject implements p0 {
    private boolean hourly;
    private boolean daily;
    private boolean currentConditions;
    private boolean pressure;
    private boolean moon;
    private boolean wind;
    private boolean uvIndex;
    private boolean humidity;
    private boolean dewPoint;
    private boolean feelsLike;
    private boolean visibility;

    public FeatureSettingEntity() {
        Y(true);
        l2(true);
        W0(true);
        o2(true);
        D1(true);
        w(true);
        p2(true);
        R(true);
        N1(true);
        U0(true);
        H(true);
    }

    @Override
    public void Y(boolean hourly) {
        this.hourly = hourly;
    }

    @Override
    public boolean o0() {
        return hourly;
    }

    @Override
    public void l2(boolean daily) {
        this.daily = daily;
    }

    @Override
    public boolean L0() {
        return daily;
    }

    @Override
    public void W0(boolean currentConditions) {
        this.currentConditions = currentConditions;
    }

    @Override
    public boolean x() {
        return currentConditions;
    }

    @Override
    public void o2(boolean pressure) {
        this.pressure = pressure;
    }

    @Override
    public boolean q() {
        return pressure;
    }

    @Override
    public void D1(boolean moon) {
        this.moon = moon;
    }

    @Override
    public boolean K() {
        return moon;
    }

    @Override
    public void w(boolean wind) {
        this.wind = wind;
    }

    @Override
    public boolean k() {
        return wind;
    }

    @Override
    public void p2(boolean visibility) {
        this.visibility = visibility;
    }

    @Override
    public boolean g1() {
        return visibility;
    }

    @Override
    public void R(boolean uvIndex) {
        this.uvIndex = uvIndex;
    }

    @Override
    public boolean F0() {
        return uvIndex;
    }

    @Override
    public void N1(boolean humidity) {
        this.humidity = humidity;
    }

    @Override
    public boolean K1() {
        return humidity;
    }

    @Override
    public void H(boolean dewPoint) {
        this.dewPoint = dewPoint;
    }

    @Override
    public boolean n0() {
        return dewPoint;
    }

    @Override
    public void U0(boolean feelsLike) {
        this.feelsLike = feelsLike;
    }

    @Override
    public boolean c() {
        return feelsLike;
    }

    /**
     * The parameter order here lists pressure before moon, while toMapping lists moon before
     * pressure. Keep both call sites aligned with their own order.
     */
    public void setFeatures(boolean hourly, boolean daily, boolean currentConditions,
                            boolean pressure, boolean moon, boolean wind,
                            boolean uvIndex, boolean humidity, boolean dewPoint, boolean feelsLike){
        this.Y(hourly);
        this.l2(daily);
        this.W0(currentConditions);
        this.o2(pressure);
        this.D1(moon);
        this.w(wind);
        this.p2(false);
        this.R(uvIndex);
        this.N1(humidity);
        this.H(dewPoint);
        this.U0(feelsLike);

    }

    /**
     * The argument order is hourly, daily, current conditions, moon, pressure, wind, visibility,
     * UV index, humidity, dew point, feels-like.
     */
    public FeatureSettingMapping toMapping() {
        return new FeatureSettingMapping(o0(), L0(), x(), K(), q(), k(), g1(),
                F0(), K1(), n0(), c());
    }
}
