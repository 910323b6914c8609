/*
 * Stores alert preferences as a Realm object. A fresh instance starts disabled, silent and with an
 * interval of 60, and toMapping passes the three values to AlertsSettingMapping in the order
 * enabled, sound, interval.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.AlertsSettingMapping;

import io.realm.RealmObject;

public class AlertsSettingEntity extends RealmObject {
    private boolean enabled;
    private boolean sound;
    private int intervalMinutes;

    /**
     * Defaults go through the setters, so a new, unsaved object already reads as alerts off with a
     * 60-minute interval.
     */
    public AlertsSettingEntity() {
        setEnabled(false);
        setSound(false);
        setIntervalMinutes(60);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isSound() {
        return sound;
    }

    public void setIntervalMinutes(int intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public AlertsSettingMapping toMapping() {
        return new AlertsSettingMapping(isEnabled(), isSound(), getIntervalMinutes());
    }
}
