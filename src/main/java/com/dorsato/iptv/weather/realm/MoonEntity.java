package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.MoonMapping;
import com.dorsato.iptv.data.network.model.accuweather.Moon;

import io.realm.RealmObject;

/**
 * Moon data for one forecast day.
 */
public class MoonEntity extends RealmObject {
    private String rise;
    private String moonset;
    private String phase;
    private String periodStart;
    private String periodEnd;
    private int age;
    public MoonEntity(){
    }

    public void q0(String rise) {
        this.rise = rise;
    }

    public String X1() {
        return rise;
    }

    public void P(String moonset) {
        this.moonset = moonset;
    }

    public String T0() {
        return moonset;
    }

    public void F1(String phase) {
        this.phase = phase;
    }

    public String e2() {
        return phase;
    }

    public void J(String periodStart) {
        this.periodStart = periodStart;
    }

    public String C0() {
        return periodStart;
    }

    public void Y1(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public String h2() {
        return periodEnd;
    }

    public void a1(int age) {
        this.age = age;
    }

    public int t() {
        return age;
    }

    private void applyAge(int age) {
        this.a1(age);
    }

    private void applyPeriodStart(String periodStart) {
        this.J(periodStart);
    }

    private void applyPeriodEnd(String periodEnd) {
        this.Y1(periodEnd);
    }

    private void applyRise(String rise) {
        this.q0(rise);
    }

    private void applyPhase(String phase) {
        this.F1(phase);
    }

    /**
     * The argument order is rise, moonset, age, phase, period start, period end, so age sits
     * between the set time and the phase.
     */
    public MoonMapping toMapping() {
        return new MoonMapping(X1(), T0(),
                t(), e2(), C0(), h2());
    }

    /**
     * Sets age, rise and phase from the response. Moonset is left as it was and stays null on a
     * new instance.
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
