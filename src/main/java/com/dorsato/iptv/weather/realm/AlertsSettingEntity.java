package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.AlertsSettingMapping;

import io.realm.RealmObject;

/**
 * Stored alert preferences. A new instance starts disabled, silent and with a 60-minute interval
 * until the caller changes it.
 */
public class AlertsSettingEntity extends RealmObject {
    private boolean enabled;
    private boolean sound;
    private int intervalMinutes;

    public AlertsSettingEntity() {
        i(false);
        K2(false);
        m2(60);
    }

    public void i(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean I0() {
        return enabled;
    }

    public void K2(boolean sound) {
        this.sound = sound;
    }

    public boolean g0() {
        return sound;
    }

    public void m2(int intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
    }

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
