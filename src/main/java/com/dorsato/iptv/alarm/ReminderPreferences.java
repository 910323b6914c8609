/*
 * Wraps the "RemindMePref" shared preferences for the daily reminder: the on/off switch, an
 * ongoing status flag, and the hour and minute of day. Unset values default to false, false, 20
 * and 0. Each setter commits synchronously, so the value is written before the call returns.
 */
package com.dorsato.iptv.alarm;

import android.content.Context;
import android.content.SharedPreferences;

public class ReminderPreferences {

    private SharedPreferences prefs;
    /**
     * One editor per instance, reused by every setter.
     */
    private SharedPreferences.Editor editor;

    public ReminderPreferences(Context context) {
        prefs = context.getSharedPreferences("RemindMePref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    public boolean isOnGoingStatus() {
        return prefs.getBoolean("onGoingStatus", false);
    }

    public boolean isReminderEnabled() {
        return prefs.getBoolean("reminderStatus", false);
    }

    public int getHour() {
        return prefs.getInt("hour", 20);
    }

    public int getMinute() {
        return prefs.getInt("min", 0);
    }


    public void setOnGoingStatus(boolean status) {
        editor.putBoolean("onGoingStatus", status);
        editor.commit();
    }

    public void setReminderEnabled(boolean status) {
        editor.putBoolean("reminderStatus", status);
        editor.commit();
    }

    public void setHour(int hour) {
        editor.putInt("hour", hour);
        editor.commit();
    }

    public void setMinute(int min) {
        editor.putInt("min", min);
        editor.commit();
    }
}
