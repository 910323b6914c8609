/*
 * Runs as a started service that starts WeatherLoader jobs on command and keeps a persistent
 * notification for page "0" in sync with the database. Each start intent carries a command that
 * creates a loader for one page or for every stored page. The loaders write to the same repository
 * whose realm this service listens to, so their writes lead to onChange and a redraw. One
 * Notification is built once around a shared RemoteViews. Each redraw rewrites fields in that view
 * and posts it again under id 1001, or cancels it when the ongoing setting is off.
 */
package com.dorsato.iptv.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepositoryImpl;
import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.TimeUtils;
import app.util.Logger;
import com.dorsato.iptv.utils.WeatherIconMapper;
import com.dorsato.iptv.ui.main.MainActivity;

import org.joda.time.DateTimeZone;

import io.realm.RealmChangeListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Service that shows a persistent weather notification for page "0" and starts WeatherLoader jobs
 * on request. onChange(Object) is the Realm change callback and rebuilds the notification each time.
 */
public class WeatherService extends Service implements RealmChangeListener {

    /**
     * Set during onCreate through the application component, and null before that, so nothing may
     * read it earlier.
     */
    @Inject
    WeatherRepositoryImpl repository;

    /**
     * Built once; its content view is remoteViews, so later text changes show up when it is posted
     * again.
     */
    private Notification ongoingNotification;
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        // Order matters here: injection must come before getRealm, and remoteViews must exist
        // before createOngoingNotification uses it as the content view.
        super.onCreate();
        ((ApplicationImpl) getApplication()).getAppComponent().injectWeatherService(this);
        // Registers this service as a listener on the repository's realm before the first update.
        repository.getRealm()
                .addChangeListener(this);
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_remote_ongoing);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createOngoingNotification();
        // Draws the notification once at startup, without waiting for the first realm change.
        updateOngoingNotification();
    }

    @Override
    public void onDestroy() {
        // Stops realm callbacks into the service once it is destroyed.
        repository.getRealm().removeChangeListener(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system can restart the service with a null intent, and that case
        // is skipped.
        if (intent != null) {
            // A missing extra gives null, and a switch on a null String throws
            // NullPointerException.
            String command = intent.getStringExtra("EXTRA_COMMAND");

            switch (command) {
                case "EXTRA_CMD_LOAD_PAGE":
                    loadPageFromIntent(intent);
                    break;
                case "EXTRA_CMD_RELOAD_PAGE":
                    reloadPageFromIntent(intent);
                    break;
                case "EXTRA_CMD_LOAD_ALL":
                    loadAllPages();
                    break;
                // This command and any unknown command do nothing here.
                case "EXTRA_CMD_HANDLE_ONGOING":
                    break;
            }
        }

        return Service.START_STICKY;
    }

    private void createOngoingNotification() {

        // The guard means repeated calls keep the first notification.
        if (ongoingNotification == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

            // The same id must be used for the channel and the builder, or on API 26+ the
            // notification has no channel.
            String NOTIFICATION_CHANNEL_ID = "123456";

            // Channels exist only from API 26; on older versions the builder ignores the channel
            // id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = getString(R.string.app_name);
                String channelDescription = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
                notificationChannel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder ongoingNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
            ongoingNotificationBuilder.setWhen(System.currentTimeMillis());
            ongoingNotificationBuilder.setSmallIcon(R.drawable.ic_stat_name);
            ongoingNotificationBuilder.setContent(remoteViews);
            ongoingNotificationBuilder.setContentIntent(pendingIntent);
            ongoingNotificationBuilder.setAutoCancel(false);
            ongoingNotificationBuilder.setOngoing(true);
            ongoingNotificationBuilder.setNumber(100);
            ongoingNotificationBuilder.setVibrate(new long[]{0L});
            ongoingNotification = ongoingNotificationBuilder.build();
            // Direct assignment replaces every flag the builder set with only these two, keeping
            // the notification ongoing and not clearable.
            ongoingNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        }
    }

    /**
     * Returns a zone built from the offset of the first day's epoch date. It returns null when
     * there are no days or that date is null. The result is used only to decide whether to show
     * the current temperature.
     */
    private DateTimeZone buildForecastDate(LocationWeatherMapping location, SettingMapping setting) {

        if (location == null || location.getDays() == null || location.getDays().size() <= 0) {
            return null;
        }

        if (location.getDays() != null && location.getDays().size() > 0) {
            if (location.getDays()
                    .get(0)
                    .getEpochDate() != null) {
                return DateTimeZone.forOffsetMillis(TimeUtils.getOffsetMillis(location.getDays()
                        .get(0)
                        .getEpochDate()));
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private void updateOngoingNotification() {

        // The notification always shows page "0", whatever page triggered the change.
        LocationWeatherMapping location = repository.getLocation("0");
        SettingMapping setting = repository.getSetting();

        // A stored setting is required, and this call sits outside the try block.
        if (setting.getNotificationSetting()
                .isOnGoing()) {
            if (location != null) {
                try {
                    DateTimeZone forecastDate = buildForecastDate(location, setting);
                    Logger.e("Update Widget");

                    // Because remoteViews is reused, a skipped field keeps whatever text it showed
                    // before.
                    if (forecastDate != null && location.getCurrentTemp() != null) {
                        // The unit setting picks Celsius or Fahrenheit, and Math.round turns 21.6
                        // into "22 ".
                        remoteViews.setTextViewText(R.id.current_temp, setting.getUnitsSetting()
                                .isCDegreeUnit() ?
                                Math.round(location.getCurrentTemp()
                                        .getValueUnitC()) + " " :
                                Math.round(location.getCurrentTemp()
                                        .getValueUnitF()) + " ");
                    }

                    remoteViews.setTextViewText(R.id.location, location.getPlace());

                    if (location.getDays() != null && location.getDays()
                            .size() > 0 && location.getDays()
                            .get(0) != null) {
                        FullDayMapping today = location.getDays()
                                .get(0);

                        if (today != null) {
                            // A null getDay() throws here, and the catch block then skips every
                            // later field.
                            remoteViews.setTextViewText(R.id.preciptation_pecent, getString(R.string.rain_label) + " " + location.getDays()
                                    .get(0)
                                    .getDay()
                                    .getPrecipitationProbability() + "%");

                            if (today.getMaxTemp() != null) {
                                remoteViews.setTextViewText(R.id.temp_max, setting.getUnitsSetting()
                                        .isCDegreeUnit() ?
                                        Math.round(location.getDays()
                                                .get(0)
                                                .getMaxTemp()
                                                .getValueUnitC()) + " " :
                                        Math.round(location.getDays()
                                                .get(0)
                                                .getMaxTemp()
                                                .getValueUnitF()) + " ");
                            }

                            if (today.getMinTemp() != null) {
                                remoteViews.setTextViewText(R.id.temp_min, setting.getUnitsSetting()
                                        .isCDegreeUnit() ?
                                        Math.round(location.getDays()
                                                .get(0)
                                                .getMinTemp()
                                                .getValueUnitC()) + " " :
                                        Math.round(location.getDays()
                                                .get(0)
                                                .getMinTemp()
                                                .getValueUnitF()) + " ");
                            }
                        }
                    }

                    remoteViews.setTextViewText(R.id.current_condition, location.getWeatherCurrentText());
                    remoteViews.setImageViewResource(R.id.current_weather_icon, WeatherIconMapper
                            .getIconResId(this, location.getCurrentWeatherIcon(), false));
                } catch (Exception e) {
                    // Any failure stops the remaining updates, but the notification is still
                    // posted with the fields already set.
                    Logger.e("Show OnGoing " + e.getMessage());
                }
            }

            // Posted even when location is null, showing whatever remoteViews already holds.
            notificationManager.notify(1001, ongoingNotification);
        } else {
            // Turning the setting off removes the notification under the same id.
            notificationManager.cancel(1001);
        }
    }

    /**
     * Creates one loader per stored page, each starting its work in its constructor. The local
     * reference is dropped, and each loader stays reachable only through its own pending
     * subscriptions.
     */
    private void loadAllPages() {
        List<LocationWeatherMapping> pages = repository.getLocations();

        if (pages != null) {
            for (LocationWeatherMapping page : pages) {
                WeatherLoader weatherLoader = new WeatherLoader(repository, this, page.getPageId());
            }
        }
    }

    /**
     * Creates a loader for the page named in EXTRA_PAGE_ID; a null or empty id is ignored.
     */
    private void loadPageFromIntent(@NonNull Intent intent) {
        String pageId = intent.getStringExtra("EXTRA_PAGE_ID");
        Logger.d("onStartCommand page = " + pageId);

        if (pageId != null && !TextUtils.isEmpty(pageId)) {
            WeatherLoader weatherLoader = new WeatherLoader(repository, this, pageId);
        }
    }

    /**
     * Does the same as a load command: a fresh loader for the named page.
     */
    private void reloadPageFromIntent(@NonNull Intent intent) {
        String pageId = intent.getStringExtra("EXTRA_PAGE_ID");
        Logger.d("onStartCommand page = " + pageId);

        if (pageId != null && !TextUtils.isEmpty(pageId)) {
            WeatherLoader weatherLoader = new WeatherLoader(repository, this, pageId);
        }
    }

    @Override
    public void onChange(@NonNull Object o) {
        // Runs for every change to the repository's realm, including the loaders' own writes, and
        // redraws the whole notification.
        updateOngoingNotification();
    }
}
