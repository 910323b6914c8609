/*
 * Declares clearing and sizing the stored entries, and reading and incrementing a stored open
 * count.
 */
package com.dorsato.iptv.repository.local;

/**
 * Values kept on the device outside the store: the launch count.
 */
public interface ApiService {
    void clearCache();

    int getCacheSize();

    int getOpenCount();

    void updateOpenCount();
}
