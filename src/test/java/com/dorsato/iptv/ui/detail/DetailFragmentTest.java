/*
 * Checks the per-place detail page inside MainActivity against weather the repository fetched from
 * a local WeatherServer. setUp starts the server, points both Retrofit domain names at it through
 * RetrofitUrlManager, and adds two places: the location page "0" and a Paris page. storeWeather
 * runs the repository's search, forecast, condition, hourly and AQI calls in order and writes the
 * results to the Paris page, and openPage shows pager position 1 and returns that fragment's view.
 * The tests then compare the shown text with the stored values, follow unit and feature changes,
 * and check which WeatherService commands the page starts.
 */
package com.dorsato.iptv.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.service.WeatherService;
import com.dorsato.iptv.ui.main.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.time.Duration;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {
    private static final String PAGE = "place-paris";
    private ApplicationImpl app;
    private WeatherRepository repository;
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        repository = app.getAppComponent().getAppDependency();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Port 0 lets the system pick a free port, and baseUrl then carries the chosen one.
        server = WeatherServer.start(0);
        // Both domain names are redirected because the weather calls and the AQI call resolve
        // their base URLs separately.
        RetrofitUrlManager.getInstance().putDomain("ACCUWEATHER_SERVER_NAME", server.baseUrl());
        RetrofitUrlManager.getInstance().putDomain("AQI_SERVER_NAME", server.baseUrl());
        // Page "0" is added first, so Paris lands at pager position 1.
        repository.addPlace(null, true);
        repository.addPlace(new Place(PAGE, "Paris", new LatLng(48.85, 2.35)), false);
    }

    @After
    public void tearDown() {
        // Stopping the server in tearDown frees its port even when an assert has failed.
        server.stop();
    }

    /** Stores the page's weather as the loader does, from the weather server's answers. */
    private void storeWeather() {
        // The three forecast calls that follow need the key from the geo search, and blockingFirst
        // waits for each answer in turn.
        String key = repository.geoSearch("key", "48.85,2.35", "en-us").blockingFirst().getKey();
        repository.updateForecast(PAGE, repository.getDailyForecast(key, "key", true, "en-us", true).blockingFirst(),
                repository.getCurrentCondidion(key, "key", true, "en-us").blockingFirst().get(0),
                repository.getHourlyForecast(key, "key", true, "en-us", true).blockingFirst(),
                repository.getAQI("geo:48.85;2.35", "token").blockingFirst().getData().getAqi());
    }

    private static void idle() {
        // Idling through one second of looper time also runs posts delayed within that second, not
        // only those that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the main screen on the Paris page and returns that page's view. */
    private View openPage(MainActivity[] main) {
        // The array lets the caller keep the built activity alongside the returned view.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main[0].selectPage(1);
        // The second idle lets the Paris fragment build its view before getItem(1).getView() is
        // read.
        idle();
        return main[0].getPagerAdapter().getItem(1).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsItsStoredWeatherInTheChosenUnits() {
        storeWeather();
        LocationWeatherMapping weather = repository.getLocation(PAGE);
        MainActivity[] main = new MainActivity[1];
        View page = openPage(main);

        assertEquals("Paris", text(page, R.id.place_label));
        assertEquals(weather.getWeatherCurrentText(), text(page, R.id.weather_status));
        // Temperatures are shown rounded, with spaces trimmed, in Celsius while no unit is
        // changed.
        assertEquals(String.valueOf(Math.round(weather.getCurrentTemp().getValueUnitC())), text(page, R.id.today_degree_value).trim());
        assertEquals(String.valueOf(Math.round(weather.getDays().get(0).getMaxTemp().getValueUnitC())), text(page, R.id.max_value).trim());
        assertEquals(String.valueOf(Math.round(weather.getDays().get(0).getMinTemp().getValueUnitC())), text(page, R.id.min_value).trim());
        assertEquals(String.valueOf(weather.getHumidity()), text(page, R.id.humidity_value));
        assertEquals(String.valueOf(weather.getAqiIndex()), text(page, R.id.current_index));

        // Changing the stored units must redraw the page that is already open; the checks expect a
        // wind value of the km/h speed divided by 1.09728 (for example 10.97 / 1.09728 rounds to
        // 10), pressure as mBar / 1000, visibility in miles and Fahrenheit temperatures.
        repository.setFeatures(false, true, true, 6, false, 4);
        idle();
        assertEquals(String.valueOf(Math.round(weather.getWind().getSpeedUnit_KMH() / 1.09728f)), text(page, R.id.wind_value));
        assertEquals(String.valueOf(weather.getPreesure().getmBar() / 1000), text(page, R.id.pressure_value));
        assertEquals(String.valueOf(Math.round(weather.getVisibility().getVisibilityUnit_MI())), text(page, R.id.visibility_value));
        assertEquals(String.valueOf(Math.round(weather.getCurrentTemp().getValueUnitF())), text(page, R.id.today_degree_value).trim());
        assertEquals(String.valueOf(Math.round(weather.getDays().get(0).getMaxTemp().getValueUnitF())), text(page, R.id.max_value).trim());
    }

    @Test
    public void hiddenSectionsAreLeftOutAndLoadsFollowThePageAge() {
        // Only the sixth flag is false, which hides the air section while the photo section stays
        // visible.
        repository.setAllFeatures(true, true, true, true, true, false, true, true, true, true);
        MainActivity[] main = new MainActivity[1];
        View page = openPage(main);
        assertEquals(View.GONE, page.findViewById(R.id.section_air).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.section_photo).getVisibility());

        Intent load = null;
        // Drains every started service and keeps the last one for Paris, because page "0" starts
        // loads of its own.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (PAGE.equals(started.getStringExtra("EXTRA_PAGE_ID"))) load = started;
        }
        // No weather was stored for Paris, so its page asks for a load.
        assertEquals("EXTRA_CMD_LOAD_PAGE", load.getStringExtra("EXTRA_COMMAND"));
        assertEquals(WeatherService.class.getName(), load.getComponent().getClassName());

        // A broadcast whose action is the page id, with BROAD_CAST_EXTRA 1, tells the page that
        // its load succeeded, and the page shows the success toast.
        app.sendBroadcast(new Intent(PAGE).putExtra("BROAD_CAST_EXTRA", 1));
        idle();
        assertEquals("Load data success", ShadowToast.getTextOfLatestToast());

        // The reload button asks WeatherService to reload only this page.
        page.findViewById(R.id.cmd_reload).performClick();
        idle();
        Intent reload = shadowOf(app).getNextStartedService();
        assertEquals("EXTRA_CMD_RELOAD_PAGE", reload.getStringExtra("EXTRA_COMMAND"));
        assertEquals(PAGE, reload.getStringExtra("EXTRA_PAGE_ID"));
    }

    @Test
    public void aFreshPageIsNotLoadedAgain() {
        // With weather stored just before the page opens, Paris counts as fresh, so every service
        // start drained below must be for page "0".
        storeWeather();
        MainActivity[] main = new MainActivity[1];
        openPage(main);
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertEquals("0", started.getStringExtra("EXTRA_PAGE_ID"));
        }
        // This confirms that the loop left the service queue empty.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void radarReloadsForNewerWeatherOnly() {
        MainActivity[] main = new MainActivity[1];
        WebView radar = openPage(main).findViewById(R.id.wind_radar);
        // Each load of the radar page sets a new client.
        WebViewClient shown = shadowOf(radar).getWebViewClient();

        // Storing newer weather for the page reloads the radar, so its client changes.
        storeWeather();
        idle();
        assertNotSame(shown, shadowOf(radar).getWebViewClient());
        shown = shadowOf(radar).getWebViewClient();

        // Renaming the other page changes stored data but not this page's weather, so the radar
        // keeps the same client.
        repository.updatePlaceName("0", "Home");
        idle();
        assertSame(shown, shadowOf(radar).getWebViewClient());
    }
}
