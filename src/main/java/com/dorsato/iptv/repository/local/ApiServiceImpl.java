/*
 * Wraps one SharedPreferences file that the constructor opens once. Every method reads or edits
 * that same file, so clearCache also resets the open count to 0.
 */
package com.dorsato.iptv.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ApiService over a private SharedPreferences file named by prefName.
 */
@Singleton
public class ApiServiceImpl implements ApiService {
    private final SharedPreferences prefs;

    @Inject
    public ApiServiceImpl(Context context, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    @Override
    public void clearCache() {
        prefs.edit().clear().apply();
    }

    @Override
    public int getCacheSize() {
        // Counts every key in the file, not only openCount, so after clearCache this is 0.
        return prefs.getAll().size();
    }

    @Override
    public int getOpenCount() {
        return prefs.getInt("openCount", 0);
    }

    @Override
    public void updateOpenCount() {
        // Adds one to the current value, so the first call stores 1. apply() updates memory at
        // once and writes to disk in the background.
        prefs.edit().putInt("openCount", getOpenCount() + 1).apply();
    }
}
