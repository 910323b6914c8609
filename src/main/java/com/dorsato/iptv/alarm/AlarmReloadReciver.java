/*
 * Handles the repeating reload alarm. After injecting its repository, it checks how long ago
 * location "0" was last updated. Once the configured update interval has passed, it starts a full
 * reload: below Android O it launches ModActivity, and from O onward it queues BackgroundService
 * work. On boot it only re-arms the repeating alarm.
 */
package com.dorsato.iptv.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.repository.WeatherRepositoryImpl;
import com.dorsato.iptv.service.BackgroundService;
import com.dorsato.iptv.ui.mod.ModActivity;

import javax.inject.Inject;

public class AlarmReloadReciver extends BroadcastReceiver {

    @Inject
    WeatherRepositoryImpl repository;

    private void scheduleAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent notifyIntent = new Intent(context, AlarmReloadReciver.class);
        PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Repeat roughly every five minutes
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 5 * 60 * 1000, notifyPendingIntent);
        Log.e("APP", "Start Alamrm");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) return;
        ((ApplicationImpl) context.getApplicationContext()).getAppComponent().injectAlarmReloadReceiver(this);
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            scheduleAlarm(context);
            return;
        }
        LocationWeatherMapping locationWeatherMapping = repository.getLocation("0");
        // With no stored location "0" there is nothing to reload.
        if (locationWeatherMapping == null) return;
        long currentTime = System.currentTimeMillis();
        long lastUpdate = locationWeatherMapping.getLastupdate();
        long diff = currentTime - lastUpdate;
        // The update time is taken as minutes and turned into milliseconds; 60L keeps the product
        // in long arithmetic. Example: an update time of 30 gives 1,800,000 ms, so a location
        // updated 10 minutes ago (600,000 ms) returns here.
        if (diff < repository.getSetting().getUpdateSetting().getUpdateTime() * 60L * 1000) {
            return;
        }
        // Below O an activity start performs the load; from O onward the work goes through
        // BackgroundService.enqueueWork instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent modIntent = new Intent(context, ModActivity.class);
            modIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(modIntent);
        } else {
            try {
                Intent backgroundServiceIntent = new Intent();
                // The intent carries only the command extra; enqueueWork supplies the target
                // service.
                backgroundServiceIntent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");
                BackgroundService.enqueueWork(context, backgroundServiceIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }


}
