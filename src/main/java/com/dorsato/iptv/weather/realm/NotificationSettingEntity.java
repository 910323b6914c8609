/*
 * Stores notification preferences: whether they are on, whether they play sound, and a reminder
 * interval. toMapping hands them to NotificationSettingMapping.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.NotificationSettingMapping;

import io.realm.RealmObject;

public class NotificationSettingEntity extends RealmObject {
    private boolean enabled;
    private boolean sound;

    private long reminderInterval;
    /**
     * A new instance is disabled, silent and has a reminder interval of 8.
     */
    public NotificationSettingEntity(){
        setEnabled(false);
        a2(8L);
        setSound(false);
    }

    /**
     * Accessor pairs: y1 and A write and read enabled, m1 and f0 sound, a2 and G1 the reminder
     * interval. setEnabled and setSound forward to y1 and m1.
     */
    public void y1(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled){
        this.y1(enabled);
    }

    public boolean A() {
        return enabled;
    }

    public void m1(boolean sound) {
        this.sound = sound;
    }

    public void setSound(boolean sound){
        this.m1(sound);
    }

    public boolean f0() {
        return sound;
    }

    public void a2(long reminderInterval) {
        this.reminderInterval = reminderInterval;
    }

    public long G1() {
        return reminderInterval;
    }

    /**
     * Arguments go in the order enabled, interval, sound, which differs from the field order.
     */
    public NotificationSettingMapping toMapping() {
        return new NotificationSettingMapping(
                A(), G1(), f0()
        );
    }
}
