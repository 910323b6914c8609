/*
 * Handles both the daily alarm broadcast and the boot broadcast. On boot it reads the stored
 * reminder hour and minute and schedules the daily alarm again through NotificationHelper. On an
 * alarm it reads stored place "0" and posts a notification from its current temperature, its
 * condition text and the first day's long phrase.
 */
package app.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.di.component.AppComponent;
import app.main.MainApplication;
import com.dorsato.iptv.alarm.ReminderPreferences;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.TempMapping;
import app.weather.data.WeatherRepositoryImpl;

import com.core.imosys.ui.main.MainActivity;

import javax.inject.Inject;

public class WeatherNotificationReceiver extends BroadcastReceiver {
    @Inject
    WeatherRepositoryImpl dataRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        AppComponent injector = ((MainApplication)context.getApplicationContext()).getAppComponent();
        // Injection must run before the alarm branch, which reads dataRepository.
        injector.injectWeatherNotificationReceiver(this);
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase( Intent.ACTION_BOOT_COMPLETED)) {
            Log.d("AlarmReceiver", "onReceive: BOOT_COMPLETED");
            ReminderPreferences alarmTime = new ReminderPreferences(context);
            // Alarms do not survive a reboot, so the daily alarm is registered again here.
            NotificationHelper.scheduleDailyAlarm(context, WeatherNotificationReceiver.class, alarmTime.getHour(), alarmTime.getMinute());
        } else {
            boolean isMetric = dataRepository.getSettings().getUnitsSetting().isCDegreeUnit();
            LocationWeatherMapping place = dataRepository.getPlace("0");
            if (place == null) {
                // With no stored place there is nothing to report, so no notification is posted.
                return;
            }
            TempMapping curWeather = place.getCurrentTemp();
            String description = place.getWeatherCurrentText();
            String summary = place.getDays().get(0).getDay().getLongPhrase();

            // Example: a Celsius value of 21.6 with description "Sunny" gives the title "22° -
            // Sunny"; when the units setting is not Celsius, the Fahrenheit value is rounded
            // instead.
            String desc = isMetric ? (Math.round(curWeather.getValueUnitC()) + "° - " + description) :
                    Math.round(curWeather.getValueUnitF()) + "° - " + description;
            NotificationHelper.showNotification(context, MainActivity.class, desc, summary);
        }
    }
}
