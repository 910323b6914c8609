/*
 * Renders the hourly and daily forecast screens from weather stored for page "0". For each list
 * row it checks the texts and the icon art, first in metric settings and then in imperial ones.
 * The @Before method builds the JSON with the day and hour helpers, parses it with the app's Gson
 * and stores it with Celsius, 24-hour and km/h chosen. rows() opens a screen for page "0", lays
 * out its RecyclerView so every row is bound, collects the chosen views per row and then finishes
 * and destroys the screen. A test then changes units with setFeatures and calls rows() again, so
 * the second screen starts from the new setting.
 */
package com.dorsato.iptv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;
import com.dorsato.iptv.injection.AppModule;
import com.dorsato.iptv.injection.GsonFactory;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.ui.daily.DailyActivity;
import com.dorsato.iptv.ui.hourly.HourlyActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HourlyAndDailyTest {
    /**
     * Two forecast days; the fractional and negative temperatures check rounding in both units.
     */
    private static final String DAILY = "{\"DailyForecasts\":["
            + day("2030-12-15", 8.0, 2.5, 6, "Mostly cloudy and cool", 25, "Occasional rain") + ","
            + day("2030-12-16", 12.4, -3.6, 1, "Sunny and mild", 5, "Clear and cold") + "]}";
    private static final String CURRENT = "[{\"WeatherText\":\"Light rain\",\"WeatherIcon\":12,"
            + "\"Temperature\":{\"Metric\":{\"Value\":5.0},\"Imperial\":{\"Value\":41.0}},"
            + "\"RealFeelTemperature\":{\"Metric\":{\"Value\":1.5},\"Imperial\":{\"Value\":35.0}},"
            + "\"RelativeHumidity\":86,\"DewPoint\":{\"Metric\":{\"Value\":3.0},\"Imperial\":{\"Value\":37.0}},"
            + "\"Wind\":{\"Direction\":{\"Degrees\":225,\"Localized\":\"SW\",\"English\":\"SW\"},"
            + "\"Speed\":{\"Metric\":{\"Value\":18.0},\"Imperial\":{\"Value\":11.2}}},"
            + "\"UVIndex\":1,\"Visibility\":{\"Metric\":{\"Value\":9.7},\"Imperial\":{\"Value\":6.0}},"
            + "\"Pressure\":{\"Metric\":{\"Value\":1013.0},\"Imperial\":{\"Value\":29.91}}}]";
    /**
     * Three hours: the first two fall on one day and the third on the next, so the list starts a
     * new section at the third row.
     */
    private static final String HOURLY = "["
            + hour("2030-12-15T14:00", 7, "Cloudy", 6.4, 3.0, 14.8, "SSW", 35) + ","
            + hour("2030-12-15T15:00", 12, "Showers", 5.0, 1.6, 32.0, "SW", 60) + ","
            + hour("2030-12-16T09:00", 1, "Sunny", -2.0, -6.0, 8.0, "N", 0) + "]";

    private WeatherRepository repository;

    /**
     * Puts the date in every timestamp and uses max and min as Celsius values; icon and precip
     * describe the daytime. The night always gets icon 40 and 70, and neither half carries an
     * IconPhrase.
     */
    private static String day(String date, double max, double min, int icon, String dayPhrase, int precip,
            String nightPhrase) {
        return "{\"Date\":\"" + date + "T07:00:00+01:00\","
                + "\"Sun\":{\"Rise\":\"" + date + "T08:39:00+01:00\",\"Set\":\"" + date + "T16:54:00+01:00\"},"
                + "\"Moon\":{\"Rise\":\"" + date + "T11:02:00+01:00\",\"Set\":\"" + date + "T20:15:00+01:00\","
                + "\"Phase\":\"WaxingCrescent\",\"Age\":5},"
                + "\"Temperature\":{\"Minimum\":{\"Value\":" + min + "},\"Maximum\":{\"Value\":" + max + "}},"
                + "\"Day\":{\"Icon\":" + icon + ",\"LongPhrase\":\"" + dayPhrase + "\","
                + "\"PrecipitationProbability\":" + precip + "},"
                + "\"Night\":{\"Icon\":40,\"LongPhrase\":\"" + nightPhrase + "\",\"PrecipitationProbability\":70}}";
    }

    private static String hour(String time, int icon, String phrase, double temp, double realFeel, double wind,
            String direction, int precip) {
        // Appends ":00+01:00" to the time, treats temperatures and wind speed as metric values,
        // and gives the wind a localized direction but no degrees.
        return "{\"DateTime\":\"" + time + ":00+01:00\",\"WeatherIcon\":" + icon + ",\"IconPhrase\":\"" + phrase + "\","
                + "\"Temperature\":{\"Value\":" + temp + "},\"RealFeelTemperature\":{\"Value\":" + realFeel + "},"
                + "\"Wind\":{\"Speed\":{\"Value\":" + wind + "},\"Direction\":{\"Localized\":\"" + direction + "\"}},"
                + "\"PrecipitationProbability\":" + precip + "}";
    }

    @Before
    public void storeWeatherForAPageInMetricUnits() {
        ApplicationImpl app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        repository = app.getAppComponent().getAppDependency();
        Gson gson = GsonFactory.provideGson(new AppModule(app));
        ArrayList<CurrentConditionResponse> current = gson.fromJson(CURRENT,
                new TypeToken<ArrayList<CurrentConditionResponse>>() { }.getType());
        ArrayList<HourlyForecastItem> hourly = gson.fromJson(HOURLY,
                new TypeToken<ArrayList<HourlyForecastItem>>() { }.getType());
        repository.addPlace(null, true);
        // The third argument passes the current sound setting back, so only units change: Celsius,
        // 24-hour, speed choice 1, km/h, pressure choice 1.
        repository.setFeatures(true, false, repository.getSetting().getUnitsSetting().isSound(), 1, true, 1);
        repository.updateForecast("0", gson.fromJson(DAILY, DailyForecastResponse.class), current.get(0), hourly, 57);
    }

    /**
     * Opens the screen as the section's cmd_detail does, gives its rows' texts by id (null where
     * hidden, the art's name for an image), then closes it with Back.
     */
    private <T extends Activity> String[][] rows(Class<T> screen, int list, int... ids) {
        // The page id extra tells the screen which page to show; "0" is the page added in setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_PAGE_ID", "0");
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        RecyclerView recycler = controller.get().findViewById(list);
        // A zero measure followed by a layout 10000 px tall makes the RecyclerView bind every row.
        // Without it, findViewHolderForAdapterPosition returns null for rows that are not laid
        // out.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 10000);
        String[][] rows = new String[recycler.getAdapter().getItemCount()][ids.length];
        for (int i = 0; i < rows.length; i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            for (int j = 0; j < ids.length; j++) {
                View view = row.findViewById(ids[j]);
                if (view instanceof ImageView) {
                    // An image view is recorded by the resource entry name of its drawable, e.g.
                    // ic_weather_cloud, so the icon choice is checked without comparing pixels.
                    int art = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
                    rows[i][j] = view.getResources().getResourceEntryName(art);
                } else {
                    // A text view that is not VISIBLE is recorded as null; that is how a hidden
                    // section title appears in the expected arrays.
                    rows[i][j] = view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
                }
            }
        }
        // Back must finish the screen. The controller then drives it through pause, stop and
        // destroy, so the next call opens a fresh one.
        controller.get().findViewById(R.id.action_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        return rows;
    }

    @Test
    public void next24HoursListsThePageHoursInTheChosenUnits() {
        int[] ids = {R.id.section_title, R.id.hour_value, R.id.icon_weather, R.id.current_value, R.id.real_value,
                R.id.weather_summary, R.id.preciptation_pecent, R.id.wind_value, R.id.wind_unit, R.id.wind_direction};
        String[][] metric = rows(HourlyActivity.class, R.id.recycleview_hourly, ids);
        // The first and third rows carry the full-date section title; the second row shares the
        // first one's day and has it hidden. In metric, 6.4 °C shows as 6, 1.6 as 2, and 14.8 km/h
        // as " 15" with a leading space.
        assertEquals(3, metric.length);
        assertEquals("[Sunday, December 15, 2030, 14:00, ic_weather_cloud, 6, 3, Cloudy, 35 %,  15, km/h, SSW]",
                Arrays.toString(metric[0]));
        assertEquals("[null, 15:00, ic_weather_rain, 5, 2, Showers, 60 %,  32, km/h, SW]", Arrays.toString(metric[1]));
        assertEquals("[Monday, December 16, 2030, 09:00, ic_weather_sun, -2, -6, Sunny, 0 %,  8, km/h, N]",
                Arrays.toString(metric[2]));

        // Switches to Fahrenheit, 12-hour, speed choice 3 and mph. Then 6.4 °C becomes 6.4 × 1.8 +
        // 32 = 43.52 → 44, 3.0 becomes 37.4 → 37, and -6.0 becomes 21.2 → 21. Wind 14.8 km/h
        // becomes ÷ 1.609 ≈ 9.2 → 9, and 32 km/h ≈ 19.9 → 20. Times change to the "2 PM" form.
        repository.setFeatures(false, true, repository.getSetting().getUnitsSetting().isSound(), 3, false, 1);
        String[][] imperial = rows(HourlyActivity.class, R.id.recycleview_hourly, ids);
        assertEquals("[Sunday, December 15, 2030, 2 PM, ic_weather_cloud, 44, 37, Cloudy, 35 %,  9, mph, SSW]",
                Arrays.toString(imperial[0]));
        assertEquals("[null, 3 PM, ic_weather_rain, 41, 35, Showers, 60 %,  20, mph, SW]",
                Arrays.toString(imperial[1]));
        assertEquals("[Monday, December 16, 2030, 9 AM, ic_weather_sun, 28, 21, Sunny, 0 %,  5, mph, N]",
                Arrays.toString(imperial[2]));
    }

    @Test
    public void next10DaysListsThePageDaysInTheChosenUnits() {
        int[] ids = {R.id.date_time, R.id.icon_weather, R.id.max_temp_value, R.id.min_temp_value,
                R.id.weather_day_pharse, R.id.weather_night_pharse, R.id.preciptation_pecent};
        String[][] metric = rows(DailyActivity.class, R.id.recycleview_daily, ids);
        // Each day row shows an M/d/yyyy date, the rounded max and min, both phrases with
        // Day:/Night: prefixes, and the daytime precipitation with no space before %. The min 2.5
        // rounds up to 3, and -3.6 rounds to -4.
        assertEquals(2, metric.length);
        assertEquals("[12/15/2030, ic_weather_cloud, 8, 3, Day: Mostly cloudy and cool, Night: Occasional rain, 25%]",
                Arrays.toString(metric[0]));
        assertEquals("[12/16/2030, ic_weather_sun, 12, -4, Day: Sunny and mild, Night: Clear and cold, 5%]",
                Arrays.toString(metric[1]));

        // In Fahrenheit, 8.0 → 46.4 → 46, 2.5 → 36.5 → 37, 12.4 → 54.32 → 54, and -3.6 → 25.52 →
        // 26. The date text stays the same under the 12-hour setting.
        repository.setFeatures(false, true, repository.getSetting().getUnitsSetting().isSound(), 3, false, 1);
        String[][] imperial = rows(DailyActivity.class, R.id.recycleview_daily, ids);
        assertEquals("[12/15/2030, ic_weather_cloud, 46, 37, Day: Mostly cloudy and cool, Night: Occasional rain, 25%]",
                Arrays.toString(imperial[0]));
        assertEquals("[12/16/2030, ic_weather_sun, 54, 26, Day: Sunny and mild, Night: Clear and cold, 5%]",
                Arrays.toString(imperial[1]));
    }
}
