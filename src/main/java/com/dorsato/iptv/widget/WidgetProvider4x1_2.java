/*
 * Draws a wide widget listing six hourly forecasts, each with a time, temperature and icon, from
 * the first six entries of the stored location's hours. It redraws on Realm changes. onUpdate
 * injects the repository, builds the views, becomes the sole Realm listener and draws. onChange
 * reuses the views, context and component set there. onDeleted unregisters the stored listener.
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
import com.dorsato.iptv.utils.WeatherIconMapper;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

public class WidgetProvider4x1_2 extends AppWidgetProvider implements RealmChangeListener {

    private RemoteViews remoteViews;
    private ComponentName componentName;

    @Inject
    WeatherRepositoryImpl dataManager;

    // Each broadcast runs on a new instance, so the registered listener is kept per class, where
    // a later instance can replace or remove it.
    private static WidgetProvider4x1_2 listener;

    private Context context;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // onUpdate is the only injection point, so this instance's dataManager is null and the
        // stored instance's repository is used. This runs when any instance is removed, and the
        // remaining instances then stop redrawing until the next onUpdate.
        if (listener != null && listener.dataManager.getRealm() != null) {
            listener.dataManager.getRealm().removeChangeListener(listener);
            listener = null;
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

        ((ApplicationImpl) context.getApplicationContext()).getAppComponent().injectWidgetProvider4x1_2(this);

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_2);
        componentName = new ComponentName(context, WidgetProvider4x1_2.class);
        // Only one instance per class stays registered, so each change triggers one redraw.
        if (listener != null) {
            dataManager.getRealm().removeChangeListener(listener);
        }
        listener = this;
        dataManager.getRealm().addChangeListener(this);

        // Set before the draw, because the icon lookups and AppWidgetManager.getInstance below
        // read this field.
        this.context = context;
        updateHourlyViews();

    }


    /**
     * Reads the location under id "0" and the settings fresh on each call.
     */
    private void updateHourlyViews() {
        final LocationWeatherMapping weather = dataManager.getLocation("0");

        final SettingMapping settings = dataManager.getSetting();

        // At least six hours are needed, one per slot. With fewer hours or no location, nothing is
        // pushed and the widget keeps what it showed.
        if (weather != null && weather.getHours().size() > 5) {
            String tempStr;String hourStr;
            boolean isCDegreeUnit = settings.getUnitsSetting().isCDegreeUnit();
            boolean is12HFormat = settings.getUnitsSetting().is12HFormat();

            // Slots are filled in order, with hours index 0 to 5 mapping to the views suffixed _1
            // to _6.
            try {
                // A slot is set only when its hour has a temperature. Otherwise its time,
                // temperature and icon are all left unchanged on this pass.
                if (weather.getHours().get(0).getTemperature() != null) {
                    // Rounded in the chosen unit, e.g. 71.5 in Fahrenheit gives "72°".
                    tempStr = (isCDegreeUnit ? Math.round(weather.getHours().get(0).getTemperature().getValueUnitC()) : Math.round(weather.getHours().get(0).getTemperature().getValueUnitF())) + "°";

                    // The time label follows the 12/24-hour setting.
                    hourStr = TimeUtils.formatTimeStyled(weather.getHours().get(0).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_1, tempStr);
                    remoteViews.setTextViewText(R.id.hour_value_1, hourStr);

                    // The icon lookup needs a context; without one, this slot's icon is not set.
                    if (context != null)
                        remoteViews.setImageViewResource(R.id.weather_icon_1, WeatherIconMapper.getIconResId(context, weather.getHours().get(0).getWeatherIcon(), false));

                }

                // Second slot: hours index 1 fills the _2 views.
                if (weather.getHours().get(1).getTemperature() != null) {
                    tempStr = (isCDegreeUnit ? Math.round(weather.getHours().get(1).getTemperature().getValueUnitC()) : Math.round(weather.getHours().get(1).getTemperature().getValueUnitF())) + "°";

                    hourStr = TimeUtils.formatTimeStyled(weather.getHours().get(1).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_2, tempStr);
                    remoteViews.setTextViewText(R.id.hour_value_2, hourStr);

                    if (context != null)
                        remoteViews.setImageViewResource(R.id.weather_icon_2, WeatherIconMapper.getIconResId(context, weather.getHours().get(1).getWeatherIcon(), false));
                }

                // Third slot: index 2 fills the _3 views.
                if (weather.getHours().get(2).getTemperature() != null) {
                    tempStr = (isCDegreeUnit ? Math.round(weather.getHours().get(2).getTemperature().getValueUnitC()) : Math.round(weather.getHours().get(2).getTemperature().getValueUnitF())) + "°";

                    hourStr = TimeUtils.formatTimeStyled(weather.getHours().get(2).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_3, tempStr);
                    remoteViews.setTextViewText(R.id.hour_value_3, hourStr);

                    if (context != null)
                        remoteViews.setImageViewResource(R.id.weather_icon_3, WeatherIconMapper.getIconResId(context, weather.getHours().get(2).getWeatherIcon(), false));

                }

                // Fourth slot: index 3 fills the _4 views.
                if (weather.getHours().get(3).getTemperature() != null) {
                    tempStr = (isCDegreeUnit ? Math.round(weather.getHours().get(3).getTemperature().getValueUnitC()) : Math.round(weather.getHours().get(3).getTemperature().getValueUnitF())) + "°";

                    hourStr = TimeUtils.formatTimeStyled(weather.getHours().get(3).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_4, tempStr);
                    remoteViews.setTextViewText(R.id.hour_value_4, hourStr);

                    if (context != null)
                        remoteViews.setImageViewResource(R.id.weather_icon_4, WeatherIconMapper.getIconResId(context, weather.getHours().get(3).getWeatherIcon(), false));

                }

                // Fifth slot: index 4 fills the _5 views.
                if (weather.getHours().get(4).getTemperature() != null) {
                    tempStr = (isCDegreeUnit ? Math.round(weather.getHours().get(4).getTemperature().getValueUnitC()) : Math.round(weather.getHours().get(4).getTemperature().getValueUnitF())) + "°";

                    hourStr = TimeUtils.formatTimeStyled(weather.getHours().get(4).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_5, tempStr);
                    remoteViews.setTextViewText(R.id.hour_value_5, hourStr);

                    if (context != null)
                        remoteViews.setImageViewResource(R.id.weather_icon_5, WeatherIconMapper.getIconResId(context, weather.getHours().get(4).getWeatherIcon(), false));

                }

                // Sixth slot: index 5 fills the _6 views. It is reached only if no earlier slot
                // threw.
                if (weather.getHours().get(5).getTemperature() != null) {
                    tempStr = (isCDegreeUnit ? Math.round(weather.getHours().get(5).getTemperature().getValueUnitC()) : Math.round(weather.getHours().get(5).getTemperature().getValueUnitF())) + "°";

                    hourStr = TimeUtils.formatTimeStyled(weather.getHours().get(5).getDateTime(), is12HFormat);

                    remoteViews.setTextViewText(R.id.temp_value_6, tempStr);
                    remoteViews.setTextViewText(R.id.hour_value_6, hourStr);

                    if (context != null)
                        remoteViews.setImageViewResource(R.id.weather_icon_6, WeatherIconMapper.getIconResId(context, weather.getHours().get(5).getWeatherIcon(), false));

                }
            } catch (Exception e) {
                // remaining hours are left as they were
            }

            // Runs after the catch, so slots set before a failure are still pushed, to every
            // placed instance of this provider.
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
        }
    }

    @Override
    public void onChange(@NonNull Object o) {
        // Any Realm change redraws all six slots from the current stored data.
        updateHourlyViews();
    }
}
