/*
 * Draws a six-day forecast row in a 4x1 home-screen widget from weather data kept in a
 * Realm-backed repository, and redraws it when that Realm changes. onUpdate injects the
 * repository, builds the views and component name, registers the current instance as the change
 * listener in place of any earlier one, then draws at once. Later onChange calls redraw through
 * the fields that onUpdate stored, and onDeleted detaches the registered listener. Each redraw
 * reads location "0" and fills six slots with a weekday, a rounded high/low in the chosen unit,
 * and an icon.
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
import app.util.TimeUtils;
import app.util.Logger;
import com.dorsato.iptv.utils.WeatherIconMapper;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

/**
 * Acts both as the widget broadcast receiver and as a Realm change listener, so one instance
 * answers widget broadcasts and also reacts to data commits.
 */
public class WidgetProvider4x1_3 extends AppWidgetProvider implements RealmChangeListener {
    /**
     * Filled by the app component inside onUpdate and null before that, so every Realm and drawing
     * call depends on onUpdate having run on this instance.
     */
    @Inject
    WeatherRepositoryImpl dataManager;

    // Each broadcast runs on a new instance, so the registered listener is kept per class, where
    // a later instance can replace or remove it.
    private static WidgetProvider4x1_3 listener;

    /**
     * Context, views and component name are stored by onUpdate because onChange receives no
     * context, yet it must still redraw and push the widget.
     */
    private Context context;
    private RemoteViews remoteViews;
    private ComponentName componentName;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Removes the instance that onUpdate registered, whichever instance gets this broadcast.
        if (listener != null && listener.dataManager.getRealm() != null) {
            listener.dataManager.getRealm().removeChangeListener(listener);
            // Cleared so the next onUpdate finds no earlier listener to detach.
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
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ApplicationImpl application = (ApplicationImpl) context.getApplicationContext();
        // Injection has to come first, since the Realm calls below and updateWidgetViews all go
        // through dataManager.
        application.getAppComponent().injectWidgetProvider4x1_3(this);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_3);
        componentName = new ComponentName(context, WidgetProvider4x1_3.class);
        // Keeps a single registered instance: the one from the previous update is detached before
        // this one is added, so one Realm commit causes one redraw rather than one per past
        // update.
        if (listener != null) {
            dataManager.getRealm().removeChangeListener(listener);
        }
        listener = this;
        dataManager.getRealm().addChangeListener(this);
        // Stored before the first draw, because updateWidgetViews uses it for the icon lookup and
        // to get the widget manager.
        this.context = context;
        updateWidgetViews();

    }

    @Override
    public void onChange(@NonNull Object element) {

        // Redraws on every Realm change notification, using the views, context and component name
        // saved by the onUpdate that registered this instance.
        updateWidgetViews();
    }


    /**
     * Fills six day slots in remoteViews from the stored forecast and sends them to the widget.
     * Nothing is sent when the location is missing or has fewer than six days.
     */
    private void updateWidgetViews() {
        // A null location skips the whole redraw, so the widget keeps what it last showed.
        LocationWeatherMapping locationEntityRealm = dataManager.getLocation("0");
        // Read again on every redraw, so a changed unit setting shows up at the next update or
        // Realm change.
        boolean isCDegreeUnit = dataManager.getSetting().getUnitsSetting().isCDegreeUnit();

        // Indexes 0 to 5 are read below, so six days are needed. With 6 days the check passes, and
        // with 5 it fails and nothing is pushed.
        if (locationEntityRealm != null && locationEntityRealm.getDays().size() > 5) {
            try {
                // y is the high and y1 the low; "--" shows until a temperature is present. Both
                // are reset before every day.
                String y = "--", y1 = "--";
                if (locationEntityRealm.getDays().get(0).getMaxTemp() != null) {
                    if (isCDegreeUnit) {
                        // Rounds half up. For example, 21.6 becomes "22°", 21.5 also becomes 22,
                        // and -0.5 becomes 0.
                        y = Math.round(locationEntityRealm.getDays().get(0).getMaxTemp().getValueUnitC()) + "°";

                    } else {
                        y = Math.round(locationEntityRealm.getDays().get(0).getMaxTemp().getValueUnitF()) + "°";

                    }

                }
                if (locationEntityRealm.getDays().get(0).getMinTemp() != null) {
                    if (isCDegreeUnit) {
                        y1 = Math.round(locationEntityRealm.getDays().get(0).getMinTemp().getValueUnitC()) + "°";

                    } else {
                        y1 = Math.round(locationEntityRealm.getDays().get(0).getMinTemp().getValueUnitF()) + "°";

                    }

                }


                remoteViews.setTextViewText(R.id.dOfw_value_1, TimeUtils.getWeekdayShort(locationEntityRealm.getDays().get(0).getEpochDate()));
                // Shown as high/low, for example "22°/14°", or "--/14°" when the high is missing.
                remoteViews.setTextViewText(R.id.dOfm_value_1, y + "/" + y1);
                // A null day part throws here, which jumps to the catch below and leaves the later
                // slots unfilled.
                remoteViews.setImageViewResource(R.id.weather_icon_1, WeatherIconMapper.getIconResource(context, locationEntityRealm.getDays().get(0).getDay().getIcon(), false));


                // Reset so that a missing value for this day shows "--" rather than the previous
                // day's temperature.
                y = "--"; y1 = "--";
                if (locationEntityRealm.getDays().get(1).getMaxTemp() != null) {
                    if (isCDegreeUnit) {
                        y = Math.round(locationEntityRealm.getDays().get(1).getMaxTemp().getValueUnitC()) + "°";

                    } else {
                        y = Math.round(locationEntityRealm.getDays().get(1).getMaxTemp().getValueUnitF()) + "°";

                    }

                }
                if (locationEntityRealm.getDays().get(1).getMinTemp() != null) {
                    if (isCDegreeUnit) {
                        y1 = Math.round(locationEntityRealm.getDays().get(1).getMinTemp().getValueUnitC()) + "°";

                    } else {
                        y1 = Math.round(locationEntityRealm.getDays().get(1).getMinTemp().getValueUnitF()) + "°";

                    }

                }


                remoteViews.setTextViewText(R.id.dOfw_value_2, TimeUtils.getWeekdayShort(locationEntityRealm.getDays().get(1).getEpochDate()));
                remoteViews.setTextViewText(R.id.dOfm_value_2, y + "/" + y1);
                remoteViews.setImageViewResource(R.id.weather_icon_2, WeatherIconMapper.getIconResource(context, locationEntityRealm.getDays().get(1).getDay().getIcon(), false));

                y = "--"; y1 = "--";
                if (locationEntityRealm.getDays().get(2).getMaxTemp() != null) {
                    if (isCDegreeUnit) {
                        y = Math.round(locationEntityRealm.getDays().get(2).getMaxTemp().getValueUnitC()) + "°";

                    } else {
                        y = Math.round(locationEntityRealm.getDays().get(2).getMaxTemp().getValueUnitF()) + "°";

                    }

                }
                if (locationEntityRealm.getDays().get(2).getMinTemp() != null) {
                    if (isCDegreeUnit) {
                        y1 = Math.round(locationEntityRealm.getDays().get(2).getMinTemp().getValueUnitC()) + "°";

                    } else {
                        y1 = Math.round(locationEntityRealm.getDays().get(2).getMinTemp().getValueUnitF()) + "°";

                    }

                }


                remoteViews.setTextViewText(R.id.dOfw_value_3, TimeUtils.getWeekdayShort(locationEntityRealm.getDays().get(2).getEpochDate()));
                remoteViews.setTextViewText(R.id.dOfm_value_3, y + "/" + y1);
                remoteViews.setImageViewResource(R.id.weather_icon_3, WeatherIconMapper.getIconResource(context, locationEntityRealm.getDays().get(2).getDay().getIcon(), false));

                y = "--"; y1 = "--";
                if (locationEntityRealm.getDays().get(3).getMaxTemp() != null) {
                    if (isCDegreeUnit) {
                        y = Math.round(locationEntityRealm.getDays().get(3).getMaxTemp().getValueUnitC()) + "°";

                    } else {
                        y = Math.round(locationEntityRealm.getDays().get(3).getMaxTemp().getValueUnitF()) + "°";

                    }

                }
                if (locationEntityRealm.getDays().get(3).getMinTemp() != null) {
                    if (isCDegreeUnit) {
                        y1 = Math.round(locationEntityRealm.getDays().get(3).getMinTemp().getValueUnitC()) + "°";

                    } else {
                        y1 = Math.round(locationEntityRealm.getDays().get(3).getMinTemp().getValueUnitF()) + "°";

                    }

                }


                remoteViews.setTextViewText(R.id.dOfw_value_4, TimeUtils.getWeekdayShort(locationEntityRealm.getDays().get(3).getEpochDate()));
                remoteViews.setTextViewText(R.id.dOfm_value_4, y + "/" + y1);
                remoteViews.setImageViewResource(R.id.weather_icon_4, WeatherIconMapper.getIconResource(context, locationEntityRealm.getDays().get(3).getDay().getIcon(), false));

                y = "--"; y1 = "--";
                if (locationEntityRealm.getDays().get(4).getMaxTemp() != null) {
                    if (isCDegreeUnit) {
                        y = Math.round(locationEntityRealm.getDays().get(4).getMaxTemp().getValueUnitC()) + "°";

                    } else {
                        y = Math.round(locationEntityRealm.getDays().get(4).getMaxTemp().getValueUnitF()) + "°";

                    }

                }
                if (locationEntityRealm.getDays().get(4).getMinTemp() != null) {
                    if (isCDegreeUnit) {
                        y1 = Math.round(locationEntityRealm.getDays().get(4).getMinTemp().getValueUnitC()) + "°";

                    } else {
                        y1 = Math.round(locationEntityRealm.getDays().get(4).getMinTemp().getValueUnitF()) + "°";

                    }

                }


                remoteViews.setTextViewText(R.id.dOfw_value_5, TimeUtils.getWeekdayShort(locationEntityRealm.getDays().get(4).getEpochDate()));
                remoteViews.setTextViewText(R.id.dOfm_value_5, y + "/" + y1);
                remoteViews.setImageViewResource(R.id.weather_icon_5, WeatherIconMapper.getIconResource(context, locationEntityRealm.getDays().get(4).getDay().getIcon(), false));

                y = "--"; y1 = "--";
                if (locationEntityRealm.getDays().get(5).getMaxTemp() != null) {
                    if (isCDegreeUnit) {
                        y = Math.round(locationEntityRealm.getDays().get(5).getMaxTemp().getValueUnitC()) + "°";

                    } else {
                        y = Math.round(locationEntityRealm.getDays().get(5).getMaxTemp().getValueUnitF()) + "°";

                    }

                }
                if (locationEntityRealm.getDays().get(5).getMinTemp() != null) {
                    if (isCDegreeUnit) {
                        y1 = Math.round(locationEntityRealm.getDays().get(5).getMinTemp().getValueUnitC()) + "°";

                    } else {
                        y1 = Math.round(locationEntityRealm.getDays().get(5).getMinTemp().getValueUnitF()) + "°";

                    }

                }


                // Index 5 is the last slot and the highest index that the size check guarantees.
                remoteViews.setTextViewText(R.id.dOfw_value_6, TimeUtils.getWeekdayShort(locationEntityRealm.getDays().get(5).getEpochDate()));
                remoteViews.setTextViewText(R.id.dOfm_value_6, y + "/" + y1);
                remoteViews.setImageViewResource(R.id.weather_icon_6, WeatherIconMapper.getIconResource(context, locationEntityRealm.getDays().get(5).getDay().getIcon(), false));


            } catch (Exception e) {
                // Any exception stops the remaining slots. The slots already set keep their new
                // values and are still pushed below.
                Logger.e("Widggetr " + e.getMessage());
            }

            // Runs after the try, so a partly filled view is still sent. Passing the component
            // name updates every widget placed from this provider.
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            manager.updateAppWidget(componentName, remoteViews);


        }
    }

}
