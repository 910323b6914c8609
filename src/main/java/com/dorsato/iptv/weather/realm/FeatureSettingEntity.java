/*
 * Stores which weather sections are on as eleven boolean flags. A new instance turns all of them
 * on, setFeatures rewrites them from ten arguments, and toMapping reads them back into a
 * FeatureSettingMapping. The flags are reached only through short-named accessors, one setter and
 * one getter per field. The getter that toMapping uses for a flag must therefore pair with the
 * setter that setFeatures uses for it.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.FeatureSettingMapping;

import io.realm.RealmObject;

public class FeatureSettingEntity extends RealmObject {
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

    /**
     * Every flag, visibility included, defaults to true, so a setting that was never changed maps
     * to eleven true values.
     */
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

    /**
     * Accessor pairs by field: Y and o0 hourly, l2 and L0 daily, W0 and x current conditions, o2
     * and q pressure, D1 and K moon, w and k wind, p2 and g1 visibility, R and F0 UV index, N1 and
     * K1 humidity, H and n0 dew point, U0 and c feels-like.
     */
    public void Y(boolean hourly) {
        this.hourly = hourly;
    }

    public boolean o0() {
        return hourly;
    }

    public void l2(boolean daily) {
        this.daily = daily;
    }

    public boolean L0() {
        return daily;
    }

    public void W0(boolean currentConditions) {
        this.currentConditions = currentConditions;
    }

    public boolean x() {
        return currentConditions;
    }

    public void o2(boolean pressure) {
        this.pressure = pressure;
    }

    public boolean q() {
        return pressure;
    }

    public void D1(boolean moon) {
        this.moon = moon;
    }

    public boolean K() {
        return moon;
    }

    public void w(boolean wind) {
        this.wind = wind;
    }

    public boolean k() {
        return wind;
    }

    public void p2(boolean visibility) {
        this.visibility = visibility;
    }

    public boolean g1() {
        return visibility;
    }

    public void R(boolean uvIndex) {
        this.uvIndex = uvIndex;
    }

    public boolean F0() {
        return uvIndex;
    }

    public void N1(boolean humidity) {
        this.humidity = humidity;
    }

    public boolean K1() {
        return humidity;
    }

    public void H(boolean dewPoint) {
        this.dewPoint = dewPoint;
    }

    public boolean n0() {
        return dewPoint;
    }

    public void U0(boolean feelsLike) {
        this.feelsLike = feelsLike;
    }

    public boolean c() {
        return feelsLike;
    }

    /**
     * The parameter order must match the order toMapping reads the flags in (the screen's ten
     * switches, photos to wind); visibility is the eleventh flag, which no section reads.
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
        // Visibility has no parameter here and is written as false. After any setFeatures call g1
        // returns false, although the constructor default is true.
        this.p2(false);
        this.R(uvIndex);
        this.N1(humidity);
        this.H(dewPoint);
        this.U0(feelsLike);

    }

    /**
     * The argument order is hourly, daily, current conditions, pressure, moon, wind, UV index,
     * humidity, dew point, feels-like, visibility: the order setFeatures writes them in.
     */
    public FeatureSettingMapping toMapping() {
        return new FeatureSettingMapping(o0(), L0(), x(), q(), K(), k(), F0(),
                K1(), n0(), c(), g1());
    }
}
