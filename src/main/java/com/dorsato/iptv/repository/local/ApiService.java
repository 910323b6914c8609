package com.dorsato.iptv.repository.local;

/**
 * Values kept on the device outside the store: the launch count and the notification switches.
 */
public interface ApiService {
    void clearCache();

    int getCacheSize();

    int getOpenCount();

    void updateOpenCount();

    void setDailyReminderEnabled(boolean enabled);

    void setOnGoingStatus(boolean enabled);
}
