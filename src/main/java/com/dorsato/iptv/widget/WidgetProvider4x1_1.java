/*
 * Draws a wide weather widget with the time, date, current temperature, today's high and low, and
 * icon. It redraws on Realm changes and runs a timer that refreshes only the time and date lines.
 * onUpdate injects the repository, builds the views, becomes the sole Realm listener and draws.
 * Each draw replaces the shared timer, and that timer's ticks reuse the weather and settings read
 * in that draw. onDeleted cancels both the timer and the listener.
 */
package com.dorsato.iptv.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepositoryImpl;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.TimeUtils;
import app.util.Logger;
import com.dorsato.iptv.utils.WeatherIconMapper;

import org.joda.time.DateTimeZone;

import io.realm.RealmChangeListener;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class WidgetProvider4x1_1 extends AppWidgetProvider implements RealmChangeListener {

    private RemoteViews remoteViews;
    private ComponentName componentName;

    @Inject
    WeatherRepositoryImpl dataManager;

    private Context context;
    // Each broadcast runs on a new instance, so the clock and the registered listener are kept
    // per class, where a later instance can replace or remove them.
    private static Timer refreshTimer;
    private static WidgetProvider4x1_1 listener;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // onUpdate is the only place that injects, so this instance's dataManager is null and the
        // stored instance's repository is used here.
        if (listener != null && listener.dataManager.getRealm() != null) {
            listener.dataManager.getRealm().removeChangeListener(listener);
            listener = null;
        }

        // Cancelled and cleared; the next onUpdate starts a fresh timer.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer=null;
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        ((ApplicationImpl) context.getApplicationContext()).getAppComponent().injectWidgetProvider4x1_1(this);

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_1);
        componentName = new ComponentName(context, WidgetProvider4x1_1.class);
        // Unregister the earlier instance so that each Realm change triggers one redraw for this
        // class.
        if (listener != null) {
            dataManager.getRealm().removeChangeListener(listener);
        }
        listener = this;
        dataManager.getRealm().addChangeListener(this);

        this.context = context;
        updateWidgetViews();
    }


    private void updateWidgetViews() {

        final LocationWeatherMapping weather = dataManager.getLocation("0");

        final SettingMapping settings = dataManager.getSetting();

        if (weather != null) {
            // Writes current_time onto remoteViews and returns the offset that the date line below
            // is formatted from.
            int timeUnixs = updateCurrentTime(remoteViews, weather, settings);

            String currentDateStr = TimeUtils.formatTimestamp(context, timeUnixs);
            remoteViews.setTextViewText(R.id.current_date, currentDateStr);

            boolean isCDegreeUnit = settings.getUnitsSetting().isCDegreeUnit();

            if (weather.getCurrentTemp() != null) {
                String currentTempStr = (isCDegreeUnit ? Math.round(weather.getCurrentTemp().getValueUnitC()) : Math.round(weather.getCurrentTemp().getValueUnitF())) + "°";
                remoteViews.setTextViewText(R.id.current_temp, currentTempStr);

            }

            // The high and low come from the first day only. With no days, that line is not set on
            // this pass.
            if(weather.getDays()!=null && weather.getDays().size() >0){
                // Each side defaults to "--". A day with a Celsius max of 30.4 and no min shows
                // "30°/--".
                String maxTempStr = "--"; String minTempStr = "--";

                if(weather.getDays().get(0).getMaxTemp()!=null){
                    maxTempStr = (isCDegreeUnit ? Math.round(weather.getDays().get(0).getMaxTemp().getValueUnitC()) : Math.round(weather.getDays().get(0).getMaxTemp().getValueUnitF())) + "°";
                }

                if(weather.getDays().get(0).getMinTemp()!=null){
                    minTempStr = (isCDegreeUnit ? Math.round(weather.getDays().get(0).getMinTemp().getValueUnitC()) : Math.round(weather.getDays().get(0).getMinTemp().getValueUnitF())) + "°";
                }

                remoteViews.setTextViewText(R.id.max_min_temp_day, maxTempStr+"/"+minTempStr);

            }

            if (context != null)
                remoteViews.setImageViewResource(R.id.current_weather_icon, WeatherIconMapper.getIconResId(context, weather.getCurrentWeatherIcon(), false));


            // Periodically refresh the displayed time and date. The timer of an earlier draw is
            // replaced, so it always uses the latest weather and settings.
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            refreshTimer = new Timer();

            // The first tick comes 5 s after this draw, then one every 10 s, on the timer's own
            // background thread rather than the main thread.
            refreshTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Fresh views each tick, holding only the clock lines, merged into the widget.
                    RemoteViews clockViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_1);
                    int timeUnixs2 = updateCurrentTime(clockViews, weather, settings);
                    Logger.e("Update Widget");

                    String currentDateStr2 = TimeUtils.formatTimestamp(context, timeUnixs2);
                    clockViews.setTextViewText(R.id.current_date, currentDateStr2);

                    AppWidgetManager manager = AppWidgetManager.getInstance(context);
                    // getAppWidgetIds(componentName) returns every placed instance of this
                    // provider, so they all tick together.
                    manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(componentName), clockViews);
                }
            }, 5000, 10000);


            // Full push of everything set above; after this the timer only patches the time and
            // date.
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
        }
    }

    /**
     * Sets current_time on the given views to the time now in the zone of the first day's epoch
     * and returns that zone's offset for the date line. With no days or no epoch it returns 0 and
     * passes a null time to formatTime.
     */
    private int updateCurrentTime(RemoteViews views, LocationWeatherMapping weather, SettingMapping settings) {
        int timeUnix = 0;
        DateTimeZone time = null;

        // Every part must be present: the location, a non-empty days list and an epoch on the
        // first day. Otherwise the defaults of 0 and a null zone stay.
        if (weather != null && weather.getDays() != null && weather.getDays().size() > 0 && weather.getDays().size() > 0 && weather.getDays().get(0).getEpochDate() != null) {
            timeUnix = TimeUtils.getOffsetMillis(weather.getDays().get(0).getEpochDate());
            // forOffsetMillis makes a fixed-offset zone, e.g. 7200000 ms gives +02:00, with no
            // daylight-saving shifts.
            time = DateTimeZone.forOffsetMillis(timeUnix);
        }

        // Uses the 12/24-hour choice from settings and reads the instance's context field, which
        // onUpdate sets before the first call.
        String formattedTime = TimeUtils.formatTime(context, settings.getUnitsSetting().is12HFormat(), time);
        views.setTextViewText(R.id.current_time, formattedTime);
        return timeUnix;
    }

    @Override
    public void onChange(@NonNull Object o) {
        // A Realm change triggers a full redraw, which also restarts the clock timer.
        updateWidgetViews();
    }
}
