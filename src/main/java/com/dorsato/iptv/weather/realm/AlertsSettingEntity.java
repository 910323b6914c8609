package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.AlertsSettingMapping;

import io.realm.RealmObject;
import io.realm.l0;

/**
 * Stored alert preferences. A new instance starts disabled, silent and with a 60-minute interval
 * until the caller changes it.
 */
public class AlertsSettingEntity extends RealmObject implements l0 {
    private boolean enabled;
    private boolean sound;
    private int intervalMinutes;

    public AlertsSettingEntity() {
        i(false);
        K2(false);
        m2(60);
    }

    @Override
    public void i(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean I0() {
        return enabled;
    }

    @Override
    public void K2(boolean sound) {
        this.sound = sound;
    }

    @Override
    public boolean g0() {
        return sound;
    }

    @Override
    public void m2(int intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
    }

    @Override
    public int v0() {
        return intervalMinutes;
    }

    /**
     * The argument order is enabled, sound, interval, which matches the field order.
     */
    public AlertsSettingMapping toMapping() {
        return new AlertsSettingMapping(I0(), g0(), v0());
    }
}
