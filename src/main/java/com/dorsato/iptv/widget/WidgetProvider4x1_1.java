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
import com.dorsato.iptv.e.DateFormats;
import app.util.Logger;
import com.dorsato.iptv.utils.WeatherIconMapper;

import i.a.a.f_2;

import io.realm.RealmChangeListener;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Shows time, date, rounded current temperature, the first day's max/min and an icon for location
 * "0". Time and date are also re-pushed on a timer.
 */
public class WidgetProvider4x1_1 extends AppWidgetProvider implements RealmChangeListener {

    private RemoteViews remoteViews;
    private ComponentName componentName;

    @Inject
    WeatherRepositoryImpl dataManager;

    private Context context;
    private Timer refreshTimer;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (dataManager != null && dataManager.getRealm() != null) {
            dataManager.getRealm().y0(this);
        }

        // Cancelled and cleared so a later refresh on this instance can start a fresh timer.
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

        ((ApplicationImpl) context.getApplicationContext()).getAppComponent().inject(this);

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_1);
        componentName = new ComponentName(context, WidgetProvider4x1_1.class);
        dataManager.getRealm().f0(this);

        this.context = context;
        updateWidgetViews();
    }


    private void updateWidgetViews() {

        final LocationWeatherMapping weather = dataManager.getLocation("0");

        final SettingMapping settings = dataManager.getSetting();

        if (weather != null) {
            // Must run before the date line, since it supplies the timestamp that line formats.
            int timeUnixs = updateCurrentTime(weather, settings);

            String currentDateStr = DateFormats.formatDate(context, timeUnixs);
            remoteViews.setTextViewText(R.id.current_date, currentDateStr);

            boolean isCDegreeUnit = settings.getUnitsSetting().isCDegreeUnit();

            if (weather.getCurrentTemp() != null) {
                String currentTempStr = (isCDegreeUnit ? Math.round(weather.getCurrentTemp().getValueUnitC()) : Math.round(weather.getCurrentTemp().getValueUnitF())) + "°";
                remoteViews.setTextViewText(R.id.current_temp, currentTempStr);

            }

            // With no days the max/min text is not set in this pass. A missing max or min shows
            // "--" on its side, e.g. "23°/--".
            if(weather.getDays()!=null && weather.getDays().size() >0){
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


            // Periodically refresh the displayed time and date
            if (refreshTimer == null) {
                refreshTimer = new Timer();

                refreshTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        int timeUnixs2 = updateCurrentTime(weather, settings);
                        Logger.e("Update Widget");

                        String currentDateStr2 = DateFormats.formatDate(context, timeUnixs2);
                        remoteViews.setTextViewText(R.id.current_date, currentDateStr2);

                        AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
                    }
                }, 5000, 10000);
            }


            // Sends the same views to every placed 4x1_1 widget. When there is no location nothing
            // is pushed.
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
        }
    }

    /**
     * Sets current_time from the first day's epoch and returns that timestamp for the date line.
     * With no days or no epoch it returns 0 and passes a null time to formatTime.
     */
    private int updateCurrentTime(LocationWeatherMapping weather, SettingMapping settings) {
        int timeUnix = 0;
        f_2 time = null;

        if (weather != null && weather.getDays() != null && weather.getDays().size() > 0 && weather.getDays().size() > 0 && weather.getDays().get(0).getEpochDate() != null) {
            timeUnix = DateFormats.toTimestamp(weather.getDays().get(0).getEpochDate());
            time = f_2.g(timeUnix);
        }

        String formattedTime = DateFormats.formatTime(context, settings.getUnitsSetting().is12HFormat(), time);
        remoteViews.setTextViewText(R.id.current_time, formattedTime);
        return timeUnix;
    }

    @Override
    public void onChange(@NonNull Object o) {
        updateWidgetViews();
    }
}
