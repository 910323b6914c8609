/*
 * isOnGoing returns the third constructor argument, active. The visible and timestamp arguments
 * affect no getter.
 */
package com.dorsato.iptv.data.mapping;

/**
 * Read-only. The active flag cannot change after construction.
 */
public class NotificationSettingMapping {

    private boolean active;

    public NotificationSettingMapping(boolean visible, long timestamp, boolean active) {
        this.active = active;
    }

    public boolean isOnGoing() {
        return active;
    }
}
