/*
 * Holds the moon data for one forecast day. bind copies age, rise and phase from a Moon response
 * and fills both period fields with fixed values. toMapping passes all six fields into a
 * MoonMapping in the order rise, moonset, age, phase, period start, period end.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.MoonMapping;
import com.dorsato.iptv.data.network.model.accuweather.Moon;

import io.realm.RealmObject;

public class MoonEntity extends RealmObject {
    private String rise;
    /**
     * bind never writes moonset, so on a new instance it stays null unless setMoonset is called,
     * and toMapping passes that null on.
     */
    private String moonset;
    private String phase;
    private String periodStart;
    private String periodEnd;
    private int age;
    public MoonEntity(){
    }

    public void setRise(String rise) {
        this.rise = rise;
    }

    public String getRise() {
        return rise;
    }

    public void setMoonset(String moonset) {
        this.moonset = moonset;
    }

    public String getMoonset() {
        return moonset;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getPhase() {
        return phase;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = periodStart;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    private void applyAge(int age) {
        this.setAge(age);
    }

    private void applyPeriodStart(String periodStart) {
        this.setPeriodStart(periodStart);
    }

    private void applyPeriodEnd(String periodEnd) {
        this.setPeriodEnd(periodEnd);
    }

    private void applyRise(String rise) {
        this.setRise(rise);
    }

    private void applyPhase(String phase) {
        this.setPhase(phase);
    }

    public MoonMapping toMapping() {
        return new MoonMapping(getRise(), getMoonset(),
                getAge(), getPhase(), getPeriodStart(), getPeriodEnd());
    }

    /**
     * The private apply methods only forward to the setters. Because both period values are
     * constants, every bound moon carries the same period whatever its day or its data.
     */
    public void bind(Moon moon) {
        applyAge(moon.getAge());
        // fixed period dates, not taken from the moon data
        applyPeriodStart("2018-10-10");
        applyPeriodEnd("2018-10-26");
        applyRise(moon.getRise());
        applyPhase(moon.getPhase());
    }
}
