/*
 * Drives the periodic weather refresh. On boot it registers a repeating five-minute alarm that
 * points back at this receiver. On each alarm it loads place "0" and returns early if that data is
 * younger than the configured update interval. Otherwise it starts a refresh, through
 * LaunchActivity below API 26 or BackgroundService work from API 26. MainApplication registers the
 * same alarm at startup.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.main.MainApplication;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import app.ui.launch.LaunchActivity;
import app.weather.data.WeatherRepositoryImpl;
import com.dorsato.iptv.service.BackgroundService;

import javax.inject.Inject;

public class WeatherUpdateReceiver extends BroadcastReceiver {
    @Inject
    WeatherRepositoryImpl dataRepository;

    private void scheduleUpdateAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WeatherUpdateReceiver.class);
        // Request code 0 and the same target class as MainApplication.startUpdateAlarm give the
        // same PendingIntent, so either registration replaces the other instead of adding a second
        // alarm.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The first trigger is now and the period is 5 * 60 * 1000 = 300000 ms; because the alarm
        // is inexact, the system may batch or delay each delivery.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 5 * 60 * 1000L, pi);
        Log.e("APP", "Start Alamrm");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        ((MainApplication) context.getApplicationContext()).getAppComponent().injectWeatherUpdateReceiver(this);
        // Injection happens first, before either branch, because the alarm branch reads
        // dataRepository.
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
            scheduleUpdateAlarm(context);
        } else {
            LocationWeatherMapping city = dataRepository.getPlace("0");
            if (city == null) {
                return;
            }

            // Skip while the stored data is newer than the configured update interval
            if (System.currentTimeMillis() - city.getLastupdate() < dataRepository.getSettings().getUpdateSetting().getUpdateTime() * 60L * 1000L) {
                // Example: an update time of 30 gives 30 * 60 * 1000 = 1800000 ms, so data
                // refreshed 10 minutes (600000 ms) ago returns here; the long literals keep the
                // product from overflowing int. getLastupdate is compared with currentTimeMillis,
                // so it must be epoch milliseconds.
                return;
            }

            // Below API 26 the refresh runs through LaunchActivity. From API 26 on it runs through
            // BackgroundService work.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent activityIntent = new Intent(context, LaunchActivity.class);
                // NEW_TASK is required when an activity is started from a receiver's non-activity
                // context.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(activityIntent);
            } else {
                try {
                    Intent priorityService = new Intent();
                    priorityService.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");
                    BackgroundService.enqueueWork(context, priorityService);
                } catch (Exception e) {
                    // A failure to enqueue is only printed, so the receiver returns normally and
                    // the next alarm tries again.
                    e.printStackTrace();
                }
            }
        }
    }
}
