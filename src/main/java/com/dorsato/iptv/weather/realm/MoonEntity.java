package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.MoonMapping;
import com.dorsato.iptv.data.network.model.accuweather.Moon;

import io.realm.RealmObject;
import io.realm.z0;

/**
 * Moon data for one forecast day.
 */
public class MoonEntity extends RealmObject implements z0 {
    private String rise;
    private String moonset;
    private String phase;
    private String periodStart;
    private String periodEnd;
    private int age;
    public MoonEntity(){
    }

    @Override
    public void q0(String rise) {
        this.rise = rise;
    }

    @Override
    public String X1() {
        return rise;
    }

    @Override
    public void P(String moonset) {
        this.moonset = moonset;
    }

    @Override
    public String T0() {
        return moonset;
    }

    @Override
    public void F1(String phase) {
        this.phase = phase;
    }

    @Override
    public String e2() {
        return phase;
    }

    @Override
    public void J(String periodStart) {
        this.periodStart = periodStart;
    }

    @Override
    public String C0() {
        return periodStart;
    }

    @Override
    public void Y1(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    @Override
    public String h2() {
        return periodEnd;
    }

    @Override
    public void a1(int age) {
        this.age = age;
    }

    @Override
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
