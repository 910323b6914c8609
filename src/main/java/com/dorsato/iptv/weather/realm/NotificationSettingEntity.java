package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.NotificationSettingMapping;

import io.realm.RealmObject;
import io.realm.b1;

/**
 * Stored notification preferences. They start disabled and silent, with a reminder interval of 8.
 */
public class NotificationSettingEntity extends RealmObject implements b1 {
    private boolean enabled;
    private boolean sound;

    private long reminderInterval;
    public NotificationSettingEntity(){
        setEnabled(false);
        a2(8L);
        setSound(false);
    }

    @Override
    public void y1(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled){
        this.y1(enabled);
    }

    @Override
    public boolean A() {
        return enabled;
    }

    @Override
    public void m1(boolean sound) {
        this.sound = sound;
    }

    public void setSound(boolean sound){
        this.m1(sound);
    }

    @Override
    public boolean f0() {
        return sound;
    }

    @Override
    public void a2(long reminderInterval) {
        this.reminderInterval = reminderInterval;
    }

    @Override
    public long G1() {
        return reminderInterval;
    }

    /**
     * The argument order is enabled, interval, sound, not the field order.
     */
    public NotificationSettingMapping toMapping() {
        return new NotificationSettingMapping(
                A(), G1(), f0()
        );
    }
}
