/*
 * Draws a one-cell weather widget with the place, current temperature and icon from the
 * repository's stored location, and redraws it whenever the Realm reports a change. onUpdate
 * injects the repository, builds the views, registers itself as the single Realm listener and
 * draws. onChange reuses the views, context and component set in onUpdate, so those fields must be
 * filled before the first draw.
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
import com.dorsato.iptv.utils.WeatherIconMapper;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

public class WidgetProvider1x1 extends AppWidgetProvider implements RealmChangeListener {

    private RemoteViews remoteViews;
    private ComponentName componentName;
    private Context context;

    @Inject
    WeatherRepositoryImpl dataManager;

    // Each broadcast runs on a new instance, so the registered listener is kept per class, where
    // a later instance can replace or remove it.
    private static WidgetProvider1x1 listener;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Removes the instance that onUpdate registered, whichever instance gets this broadcast.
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

        ((ApplicationImpl) context.getApplicationContext()).getAppComponent().injectWidgetProvider1x1(this);

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_1x1);
        componentName = new ComponentName(context, WidgetProvider1x1.class);
        // The earlier instance is unregistered first, so only one listener for this class redraws
        // on each change.
        if (listener != null) {
            dataManager.getRealm().removeChangeListener(listener);
        }
        listener = this;
        dataManager.getRealm().addChangeListener(this);

        this.context = context;
        updateWidgetViews();
    }


    /**
     * Reads the location stored under id "0" and the settings on every call. Nothing is pushed
     * when that location is absent, so the widget keeps what it showed.
     */
    private void updateWidgetViews() {

        final LocationWeatherMapping weather = dataManager.getLocation("0");

        final SettingMapping settings = dataManager.getSetting();

        if (weather != null) {

            remoteViews.setTextViewText(R.id.location, weather.getPlace());

            boolean isCDegreeUnit = settings.getUnitsSetting().isCDegreeUnit();

            if (weather.getCurrentTemp() != null) {
                // Rounds the value in the unit the settings choose, e.g. 21.5 in Celsius gives
                // "22°".
                String currentTempStr = (isCDegreeUnit ? Math.round(weather.getCurrentTemp().getValueUnitC()) : Math.round(weather.getCurrentTemp().getValueUnitF())) + "°";
                remoteViews.setTextViewText(R.id.current_temp, currentTempStr);

                if (context != null)
                    remoteViews.setImageViewResource(R.id.icon_weather, WeatherIconMapper.getIconResId(context, weather.getCurrentWeatherIcon(), false));

            }

            // Targets the component, so every placed instance of this provider gets these views,
            // not only the ids given to onUpdate.
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);

        }
    }

    @Override
    public void onChange(@NonNull Object o) {
        updateWidgetViews();
    }
}
