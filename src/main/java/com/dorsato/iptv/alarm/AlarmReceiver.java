/*
 * Receives the daily reminder broadcast and injects its repository from the application component
 * on every delivery. On boot it re-arms the alarm through AlarmScheduler. Otherwise it reads the
 * unit setting and stored location "0" from the repository and hands a title and body to
 * AlarmScheduler.showNotification.
 */
package com.dorsato.iptv.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.TempMapping;
import com.dorsato.iptv.repository.WeatherRepositoryImpl;
import com.dorsato.iptv.ui.main.MainActivity;

import javax.inject.Inject;

/**
 * Daily reminder receiver. On boot it re-arms the daily alarm. Otherwise, while the reminder is
 * on, it posts the current temperature and forecast for location "0".
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Inject
    WeatherRepositoryImpl repository;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) return;
        ((ApplicationImpl) context.getApplicationContext()).getAppComponent().injectAlarmReceiver(this);
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            Log.d("AlarmReceiver", "onReceive: BOOT_COMPLETED");

            ReminderPreferences reminderPreferences = new ReminderPreferences(context);
            // If nothing is stored, ReminderPreferences falls back to 20:00.
            AlarmScheduler.scheduleDailyAlarm(context, AlarmReceiver.class, reminderPreferences.getHour(), reminderPreferences.getMinute());

            return;
        }
        // The reminder switch is read at each alarm; with it off nothing is posted.
        if (!new ReminderPreferences(context).isReminderEnabled()) return;

        // Decides whether the title shows the Celsius or the Fahrenheit value.
        boolean isCDegree = repository.getSetting().getUnitsSetting().isCDegreeUnit();

        LocationWeatherMapping locationWeatherMapping = repository.getLocation("0");
        TempMapping currentTemp = locationWeatherMapping.getCurrentTemp();

        String conds = locationWeatherMapping.getWeatherCurrentText();

        // The body is the first day's long phrase, so the days list must hold at least one entry
        // here.
        String forecast = locationWeatherMapping.getDays().get(0).getDay().getLongPhrase();
        // Example: Celsius on, value 21.6 and conditions "Sunny" give the title "22° - Sunny",
        // since Math.round rounds 21.6 to 22.
        String titleMsg = (isCDegree ? Math.round(currentTemp.getValueUnitC()) : Math.round(currentTemp.getValueUnitF())) + "° - " + conds;
        AlarmScheduler.showNotification(context, MainActivity.class, titleMsg, forecast);

    }

}
