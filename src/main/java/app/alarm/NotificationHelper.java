/*
 * Schedules a once-a-day broadcast to a given receiver class and posts the notification that such
 * a broadcast leads to. scheduleDailyAlarm first calls cancelAlarm, which disables the receiver
 * and cancels any pending alarm. It then enables the receiver again and registers a repeating
 * alarm. Both methods build the PendingIntent from the same class and request code 100, so they
 * refer to the same alarm. showNotification works on its own: it builds a back stack for the
 * target activity, ensures channel "1" exists on API 26 and above, and posts under id 100.
 */
package app.alarm;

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

public class NotificationHelper {
    //Cancel Alarm
    private static void cancelAlarm(Context context, Class<?> cls) {
        // A disabled receiver gets no broadcasts at all, boot included, until scheduleDailyAlarm
        // enables it again.
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        // Cancel the pending alarm
        Intent intent1 = new Intent(context, cls);
        // The same class and request code 100 as in scheduleDailyAlarm resolve to the
        // PendingIntent the alarm was registered with, so the cancel below matches it.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 100, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        manager.cancel(pendingIntent);
        // Cancelling the PendingIntent as well means the next getBroadcast call creates a fresh
        // one rather than reusing this one.
        pendingIntent.cancel();
    }

    //Setup Alarm
    public static void scheduleDailyAlarm(Context context, Class<?> cls, int hour, int minute) {
        // calendar holds the current time; setcalendar is moved to today at hour:minute:00 and
        // compared against it.
        Calendar calendar = Calendar.getInstance();
        Calendar setcalendar = Calendar.getInstance();

        setcalendar.set(Calendar.HOUR_OF_DAY, hour);
        setcalendar.set(Calendar.MINUTE, minute);
        setcalendar.set(Calendar.SECOND, 0);
        // Cancelling before scheduling keeps at most one daily alarm pending for cls; cancelAlarm
        // also disables the receiver, which the enabling step below undoes.
        cancelAlarm(context, cls);

        // if the time has already passed today, schedule it for tomorrow
        if (setcalendar.before(calendar)) {
            // Example: at 14:30 with hour 9 and minute 0, today 09:00 is already past, so the
            // first trigger moves to tomorrow 09:00; with hour 16 it stays at today 16:00.
            setcalendar.add(Calendar.DATE, 1);
        }
        // Enable a receiver
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        // Get the AlarmManager service
        Intent intent1 = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at the wall-clock time, INTERVAL_DAY repeats every 24 hours
        // from the first trigger, and the inexact variant lets the system shift each delivery.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, setcalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    //Show Notification
    static void showNotification(Context context, Class<?> cls,
                                 String title, String content) {
        Uri soundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, cls);
        // CLEAR_TOP reuses an instance of cls already in the task by finishing the activities
        // above it.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
// Adds the back stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
// Adds the parent activities of cls
        stackBuilder.addParentStack(cls);
// Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(notificationIntent);
        // Request code 100 with FLAG_UPDATE_CURRENT makes each call update the earlier content
        // PendingIntent instead of creating another.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from API 26, and below that the channel id on the builder is
        // ignored; repeating the creation on each call leaves an existing channel with id "1" in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel("1", "1", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Job demo job");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification =
                new NotificationCompat.Builder(context, "1")
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setChannelId("1")
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.drawable.ic_stat_name)
                        .setContentIntent(contentIntent)
                        .build();

        NotificationManager notificationManager
                = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 100 makes each new notification replace the previous one instead of adding
        // another; setAutoCancel above removes it when tapped.
        notificationManager.notify(100, notification);
    }
}
