/*
 * Static helpers for the daily reminder. scheduleDailyAlarm cancels any earlier alarm for the
 * receiver class, re-enables that receiver component and sets a daily inexact repeating alarm at
 * the next occurrence of the given hour and minute. cancelAlarm disables the receiver and cancels
 * its alarm. showNotification posts a notification that opens the given activity. Scheduling and
 * cancelling both build their PendingIntent with request code 100, and these must keep matching
 * for cancel to find the alarm.
 */
package com.dorsato.iptv.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.dorsato.iptv.R;

import java.util.Calendar;

import static java.util.Calendar.DATE;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.SECOND;

public class AlarmScheduler {
    public static void cancelAlarm(Context context, Class<?> cls) {
        // disable

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        // Disabling the component also stops it from getting BOOT_COMPLETED, so a cancelled
        // reminder is not re-armed at boot.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, cls);
        // Same class and request code 100 as in scheduleDailyAlarm, so AlarmManager.cancel matches
        // the scheduled alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                100, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        // Also cancels the PendingIntent itself, not just the alarm that uses it.
        pendingIntent.cancel();
    }



    public static void scheduleDailyAlarm(Context context, Class<?> cls, int hour, int min) {
        Calendar calNow = Calendar.getInstance();
        Calendar calSet = Calendar.getInstance();

        calSet.set(HOUR_OF_DAY, hour);
        calSet.set(MINUTE, min);
        calSet.set(SECOND, 0);

        // Runs before the enable step below, because cancelAlarm disables the component and that
        // step turns it back on.
        cancelAlarm(context, cls);

        // Example: at 21:15 with hour 20 and minute 0, today's 20:00 is already past, so the alarm
        // moves to 20:00 tomorrow; at 19:00 it stays today. Milliseconds are not zeroed, only
        // seconds.
        if(calSet.before(calNow)) {
            calSet.add(DATE, 1);
        }

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                100, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact repeating, so the system may shift each trigger somewhat from the set time.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                calSet.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    static void showNotification(Context context, Class<?> cls, String title, String content) {
        // Use NotificationCompat.Builder to set up our notification.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the activity's declared parent activities, so Back from the opened screen goes to
        // the parent rather than leaving the app.
        stackBuilder.addParentStack(cls);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(intent);
        // Request code 100 with FLAG_UPDATE_CURRENT means each new notification's intent replaces
        // the previous one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT);
        // check if the Android version is Oreo or higher we need to init the notification channel
        // NotificationChannel for the notification manager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelID = "1";
            String channelNAME = "1";
            String channelDESCRIPTION = "Job demo job";
            int channelIMPORTANTE = NotificationManager.IMPORTANCE_LOW;
            // create a Notification Channel
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelNAME, channelIMPORTANTE);
            notificationChannel.setDescription(channelDESCRIPTION);
            // add the channel to the Manager
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Channel ID "1" must match the channel created above on O and later; older versions
        // ignore it.
        Notification notification = new NotificationCompat.Builder(context, "1")
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setChannelId("1")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed notification ID 100, so a new reminder replaces the previous one instead of
        // stacking.
        manager.notify(100, notification);
    }

}
