/*
 * Robolectric tests of the four home-screen widget providers. Each test stores weather for page
 * "0" through the app's WeatherRepository, creates a widget with ShadowAppWidgetManager, and reads
 * texts and icon resources from the views last applied to it. Storing new weather afterwards must
 * redraw live widgets without another update call, and those redraws reach each widget id through
 * the nested shadow. setUp adds one place named Hanoi before every test, and units sets the
 * temperature and clock units first. The last test checks that deleted widgets keep their old
 * views and that their Timer threads end.
 */
package com.dorsato.iptv.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;
import com.dorsato.iptv.injection.AppModule;
import com.dorsato.iptv.injection.GsonFactory;
import com.dorsato.iptv.repository.WeatherRepository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Each widget added to the home screen shows page "0"'s stored weather and redraws when it changes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.ShadowProviderWideUpdates.class)
public class WidgetsTest {

    /** Robolectric drops updates sent to a whole provider; the platform sends them to each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class ShadowProviderWideUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up every widget id bound to that provider and applies the views to each one;
            // with no widgets the id array is empty and nothing is updated.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private ApplicationImpl app;
    private WeatherRepository repository;
    /**
     * Shadow of the app's AppWidgetManager; it keeps the views last applied to each widget id.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        // The repository handed out by the app component, which the tests write into.
        repository = app.getAppComponent().getAppDependency();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        repository.addPlace(null, true);
        repository.updatePlaceName("0", "Hanoi");
    }

    /** Stores weather for page "0": now t °C, hour i at t+5i °C, day i at (t+i)/(t-10+i) °C. */
    private void saveWeather(int t) {
        StringBuilder days = new StringBuilder();
        StringBuilder hours = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Days run from 2026-12-15 to 2026-12-20 at +01:00. Day 0 has icon 1 and the rest have
            // icon 12, so t = 21 gives 21/11 for day 0 and 26/16 for day 5.
            days.append(i > 0 ? "," : "").append(String.format("{\"Date\":\"2026-12-%d"
                    + "T12:00:00+01:00\",\"Sun\":{},\"Moon\":{},\"Night\":{},\"Day\":{\"Icon\":%d},"
                    + "\"Temperature\":{\"Minimum\":{\"Value\":%d},\"Maximum\":{\"Value\":%d}}}",
                    15 + i, i == 0 ? 1 : 12, t - 10 + i, t + i));
            // Hours run from 13:00 to 18:00 on 12-15. Hour 0 has icon 19 and the rest have icon 1,
            // so t = 0 gives 0° at 13:00 and 25° at 18:00.
            hours.append(i > 0 ? "," : "").append(String.format("{\"DateTime\":\"2026-12-15T%d:00:00"
                    + "+01:00\",\"WeatherIcon\":%d,\"Temperature\":{\"Value\":%d},"
                    + "\"RealFeelTemperature\":{\"Value\":0},\"Wind\":{\"Speed\":{},\"Direction\":{}}}",
                    13 + i, i == 0 ? 19 : 1, t + 5 * i));
        }
        // Only the current icon (12) and the metric temperature carry values; the other nested
        // objects are present but empty.
        String current = "{\"WeatherIcon\":12,\"Temperature\":{\"Metric\":{\"Value\":" + t + "}},"
                + "\"RealFeelTemperature\":{\"Metric\":{}},\"DewPoint\":{\"Metric\":{}},"
                + "\"Pressure\":{\"Metric\":{}},\"Visibility\":{\"Metric\":{},\"Imperial\":{}},"
                + "\"Wind\":{\"Direction\":{},\"Speed\":{\"Metric\":{},\"Imperial\":{}}}}";
        Gson gson = GsonFactory.provideGson(new AppModule(app));
        // The hourly list is parsed through an anonymous TypeToken, so Gson gets the ArrayList's
        // element type.
        repository.updateForecast("0",
                gson.fromJson("{\"DailyForecasts\":[" + days + "]}", DailyForecastResponse.class),
                gson.fromJson(current, CurrentConditionResponse.class),
                gson.fromJson("[" + hours + "]", new TypeToken<ArrayList<HourlyForecastItem>>() { }.getType()),
                50);
    }

    /** Units as the units screen saves them (speed, distance and pressure left at km/h, km, mBar). */
    private void units(boolean celsius, boolean twelveHour) {
        repository.setFeatures(celsius, twelveHour, repository.getSetting().getUnitsSetting().isSound(), 1, true, 1);
    }

    private String text(int widget, int id) {
        // Reads from the views the shadow last applied to that widget, so it reflects the latest
        // redraw.
        return ((TextView) widgets.getViewFor(widget).findViewById(id)).getText().toString();
    }

    private int icon(int widget, int id) {
        // The resource id the ImageView's drawable was created from, as Robolectric's drawable
        // shadow records it.
        return shadowOf(((ImageView) widgets.getViewFor(widget).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void widget1x1ShowsPlaceTemperatureAndRedraws() {
        saveWeather(21);
        // createWidget binds a new id and runs the provider's onUpdate, which draws the widget
        // once.
        int widget = widgets.createWidget(WidgetProvider1x1.class, R.layout.widget_1x1);
        assertEquals("Hanoi", text(widget, R.id.location));
        assertEquals("21°", text(widget, R.id.current_temp));
        // Current icon 12 maps to the rain drawable.
        assertEquals(R.drawable.ic_weather_rain, icon(widget, R.id.icon_weather));

        // No new update is sent here; the widget changes only because storing the name and the
        // weather redraws it.
        repository.updatePlaceName("0", "Paris");
        saveWeather(-3);
        assertEquals("Paris", text(widget, R.id.location));
        assertEquals("-3°", text(widget, R.id.current_temp));
    }

    @Test
    public void widget4x1_1ShowsLocalTimeDateTodayInChosenUnitsAndRedraws() {
        // Fahrenheit and 12-hour clock: 21 °C shows as 70° (69.8 rounded), and day 0's 11 °C shows
        // as 52° (51.8).
        units(false, true);
        saveWeather(21);
        DateTimeZone place = DateTimeZone.forOffsetMillis(3600000);
        // The +1 h zone matches the stored forecast. A minute may turn while the widget is being
        // created, so readings taken before and after creation are both accepted.
        String before = TimeUtils.formatTime(app, true, place);
        int widget = widgets.createWidget(WidgetProvider4x1_1.class, R.layout.widget_4x1_1);
        String after = TimeUtils.formatTime(app, true, place);
        assertTrue(text(widget, R.id.current_time), Arrays.asList(before, after).contains(text(widget, R.id.current_time)));
        assertEquals(TimeUtils.formatTimestamp(app, 3600000), text(widget, R.id.current_date));
        assertEquals("70°", text(widget, R.id.current_temp));
        assertEquals("70°/52°", text(widget, R.id.max_min_temp_day));
        assertEquals(R.drawable.ic_weather_rain, icon(widget, R.id.current_weather_icon));

        saveWeather(-3);
        // −3 °C gives 26.6, shown as 27°; −13 °C gives 8.6, shown as 9°.
        assertEquals("27°", text(widget, R.id.current_temp));
        assertEquals("27°/9°", text(widget, R.id.max_min_temp_day));
        // Removing the widget stops its clock.
        widgets.getAppWidgetProviderFor(widget).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget));
    }

    @Test
    public void widget4x1_2ShowsSixHoursAndRedraws() {
        // Celsius and 24-hour clock, so the hours read 13:00 to 18:00.
        units(true, false);
        saveWeather(0);
        int widget = widgets.createWidget(WidgetProvider4x1_2.class, R.layout.widget_4x1_2);
        assertEquals("13:00", text(widget, R.id.hour_value_1));
        assertEquals("0°", text(widget, R.id.temp_value_1));
        // Hour 0 has icon 19 (snow) and hour 5 has icon 1 (sun).
        assertEquals(R.drawable.ic_weather_snow, icon(widget, R.id.weather_icon_1));
        assertEquals("18:00", text(widget, R.id.hour_value_6));
        assertEquals("25°", text(widget, R.id.temp_value_6));
        assertEquals(R.drawable.ic_weather_sun, icon(widget, R.id.weather_icon_6));

        // Hour i is now 10 + 5i, giving 10° and 35°.
        saveWeather(10);
        assertEquals("10°", text(widget, R.id.temp_value_1));
        assertEquals("35°", text(widget, R.id.temp_value_6));
    }

    @Test
    public void widget4x1_3ShowsSixDaysAndRedraws() {
        // There is no units call, and the assertions show Celsius as the default.
        saveWeather(21);
        int widget = widgets.createWidget(WidgetProvider4x1_3.class, R.layout.widget_4x1_3);
        // 2026-12-15 and 2026-12-20 fall on a Tuesday and a Sunday.
        assertEquals("Tue", text(widget, R.id.dOfw_value_1));
        assertEquals("21°/11°", text(widget, R.id.dOfm_value_1));
        // Day 0 has icon 1 (sun) and day 5 has icon 12 (rain).
        assertEquals(R.drawable.ic_weather_sun, icon(widget, R.id.weather_icon_1));
        assertEquals("Sun", text(widget, R.id.dOfw_value_6));
        assertEquals("26°/16°", text(widget, R.id.dOfm_value_6));
        assertEquals(R.drawable.ic_weather_rain, icon(widget, R.id.weather_icon_6));

        saveWeather(-3);
        assertEquals("-3°/-13°", text(widget, R.id.dOfm_value_1));
        assertEquals("2°/-8°", text(widget, R.id.dOfm_value_6));
    }

    @Test
    public void removedWidgetStopsRedrawingAndItsClockAfterPeriodicUpdates() throws Exception {
        saveWeather(21);
        // Threads alive before any widget exists, used to find Timer threads that the providers
        // start.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Class<?>[] providers = {WidgetProvider1x1.class, WidgetProvider4x1_1.class, WidgetProvider4x1_2.class, WidgetProvider4x1_3.class};
        int[] layouts = {R.layout.widget_1x1, R.layout.widget_4x1_1, R.layout.widget_4x1_2, R.layout.widget_4x1_3};
        int[] shown = {R.id.current_temp, R.id.current_temp, R.id.temp_value_1, R.id.dOfm_value_1};
        int[] ids = new int[4];
        for (int i = 0; i < 4; i++) {
            // asSubclass gives createWidget the provider type it accepts.
            Class<? extends AppWidgetProvider> provider = providers[i].asSubclass(AppWidgetProvider.class);
            ids[i] = widgets.createWidget(provider, layouts[i]);
            // The system hands each broadcast to a new provider instance.
            provider.newInstance().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {ids[i]}));
            // Deleting right after the update leaves each widget's last view in the shadow.
            provider.newInstance().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[i]));
        }
        // Texts as drawn at 21 °C, before the weather changes.
        String[] texts = new String[4];
        for (int i = 0; i < 4; i++) {
            texts[i] = text(ids[i], shown[i]);
        }

        saveWeather(-3);
        for (int i = 0; i < 4; i++) {
            // Deleted widgets must not be redrawn, so each text stays as recorded; the provider
            // name labels any failure.
            assertEquals(providers[i].getSimpleName(), texts[i], text(ids[i], shown[i]));
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads Timer-N by default, and each new one must have
            // ended after being joined for up to two seconds.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                thread.join(2000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }
}
