/*
 * Checks that WeatherRepository writes settings, saved places and fetched weather to its Realm
 * store, and that it reads them back through the mapping objects. Each test writes through the
 * repository and mostly calls reopen() to drop what the process holds in memory. Only then does it
 * read back, so a value kept only in memory would fail. The JSON is parsed with the app's own Gson
 * into the network response types the repository is fed with, and page "0" is the page added with
 * a null place.
 */
package com.dorsato.iptv.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.AirQualityIndexResponse;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;
import com.dorsato.iptv.injection.AppModule;
import com.dorsato.iptv.injection.GsonFactory;
import com.dorsato.iptv.weather.realm.SettingEntity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {

    /**
     * One forecast day with units and day/night probabilities. The night's 70 and the sun and moon
     * times are asserted after the round trip.
     */
    private static final String DAILY = "{\"DailyForecasts\":[{\"Date\":\"2026-12-15T07:00:00+01:00\","
            + "\"Sun\":{\"Rise\":\"2026-12-15T08:39:00+01:00\",\"Set\":\"2026-12-15T16:54:00+01:00\"},"
            + "\"Moon\":{\"Rise\":\"2026-12-15T11:02:00+01:00\",\"Set\":\"2026-12-15T20:15:00+01:00\",\"Phase\":\"WaxingCrescent\",\"Age\":5},"
            + "\"Temperature\":{\"Minimum\":{\"Value\":2.5,\"Unit\":\"C\"},\"Maximum\":{\"Value\":8.0,\"Unit\":\"C\"}},"
            + "\"Day\":{\"Icon\":6,\"IconPhrase\":\"Mostly cloudy\",\"LongPhrase\":\"Mostly cloudy and cool\",\"PrecipitationProbability\":25,\"RainProbability\":25},"
            + "\"Night\":{\"Icon\":40,\"IconPhrase\":\"Showers\",\"LongPhrase\":\"Occasional rain\",\"PrecipitationProbability\":70,\"RainProbability\":70}}]}";
    /**
     * A JSON array, so it is parsed with a TypeToken, and only its first element is stored.
     */
    private static final String CURRENT = "[{\"WeatherText\":\"Light rain\",\"WeatherIcon\":12,"
            + "\"Temperature\":{\"Metric\":{\"Value\":5.0},\"Imperial\":{\"Value\":41.0}},"
            + "\"RealFeelTemperature\":{\"Metric\":{\"Value\":1.5},\"Imperial\":{\"Value\":35.0}},"
            + "\"RelativeHumidity\":86,\"DewPoint\":{\"Metric\":{\"Value\":3.0},\"Imperial\":{\"Value\":37.0}},"
            + "\"Wind\":{\"Direction\":{\"Degrees\":225,\"Localized\":\"SW\",\"English\":\"SW\"},\"Speed\":{\"Metric\":{\"Value\":18.0},\"Imperial\":{\"Value\":11.2}}},"
            + "\"UVIndex\":1,\"Visibility\":{\"Metric\":{\"Value\":9.7},\"Imperial\":{\"Value\":6.0}},"
            + "\"Pressure\":{\"Metric\":{\"Value\":1013.0},\"Imperial\":{\"Value\":29.91}}}]";
    /**
     * Two hours. The second has neither wind degrees nor an epoch time, so saving must cope with
     * absent fields, and that second hour is the one asserted.
     */
    private static final String HOURLY = "[{\"DateTime\":\"2026-12-15T14:00:00+01:00\",\"EpochDateTime\":1765803600,"
            + "\"WeatherIcon\":7,\"IconPhrase\":\"Cloudy\",\"Temperature\":{\"Value\":6.0},\"RealFeelTemperature\":{\"Value\":3.0},"
            + "\"Wind\":{\"Speed\":{\"Value\":14.8},\"Direction\":{\"Degrees\":200,\"Localized\":\"SSW\"}},\"PrecipitationProbability\":35},"
            + "{\"DateTime\":\"2026-12-15T15:00:00+01:00\",\"EpochDateTime\":1765807200,\"WeatherIcon\":12,\"IconPhrase\":\"Showers\","
            + "\"Temperature\":{\"Value\":5.0},\"RealFeelTemperature\":{\"Value\":2.0},"
            + "\"Wind\":{\"Speed\":{\"Value\":16.0},\"Direction\":{\"Localized\":\"SW\"}},\"PrecipitationProbability\":60}]";
    /**
     * Only data.aqi is read; its 57 becomes the page's AQI index.
     */
    private static final String AQI = "{\"status\":\"ok\",\"data\":{\"aqi\":57}}";

    private ApplicationImpl app;
    private WeatherRepository repository;

    @Before
    public void setUp() {
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        repository = app.getAppComponent().getAppDependency();
    }

    /** Drops what the process holds in memory, as a restart does; the store reads its file again. */
    private void reopen() {
        // The detour through a context whose files directory is a cache subfolder drops the open
        // state. Ending with the app's own context matters, because later repository calls must
        // read the app's files directory again, not the empty subfolder.
        Realm.init(new ContextWrapper(app) {
            @Override
            public File getFilesDir() {
                return new File(app.getCacheDir(), "elsewhere");
            }
        });
        Realm.init(app);
    }

    @Test
    public void initSettingsCreatesOneDefaultRowAndKeepsChanges() {
        // initSettings runs, a setting is changed, and initSettings runs again. The second call
        // must neither reset the language nor add a second row.
        repository.initSettings();
        repository.setLanguage("fr");
        repository.initSettings();

        SettingMapping setting = repository.getSetting();
        // Apart from the changed language, the row keeps its defaults: Celsius, km/h, speed and
        // pressure choice 1, update time 30, and photos on.
        assertEquals("fr", setting.getLanguageSetting().getCurrentLangCode());
        assertTrue(setting.getUnitsSetting().isCDegreeUnit());
        assertTrue(setting.getUnitsSetting().isKmh());
        assertEquals(1, setting.getUnitsSetting().getSpeed());
        assertEquals(1, setting.getUnitsSetting().getPressure());
        assertEquals(30, setting.getUpdateSetting().getUpdateTime());
        assertTrue(setting.getFeatureSetting().isPhotos());
        // getRealm hands out a Realm instance that the caller closes, as done after the count.
        Realm realm = repository.getRealm();
        assertEquals(1, realm.where(SettingEntity.class).findAll().size());
        realm.close();
    }

    @Test
    public void settingsWrittenAreReadBack() {
        repository.initSettings();
        // In argument order this picks Fahrenheit and 24-hour (the first two flags), keeps sound
        // on, then sets speed choice 3, not km/h, and pressure choice 5. The assertions below read
        // the values back in that order.
        repository.setFeatures(false, false, true, 3, false, 5);
        // The value is written with setLastUpdateTime but comes back from
        // getUpdateSetting().getUpdateTime().
        repository.setLastUpdateTime(120);

        reopen();
        SettingMapping setting = repository.getSetting();
        assertFalse(setting.getUnitsSetting().isCDegreeUnit());
        assertFalse(setting.getUnitsSetting().is12HFormat());
        assertEquals(3, setting.getUnitsSetting().getSpeed());
        assertFalse(setting.getUnitsSetting().isKmh());
        assertEquals(5, setting.getUnitsSetting().getPressure());
        assertEquals(120, setting.getUpdateSetting().getUpdateTime());
    }

    @Test
    public void locationsAreSavedFoundRenamedAndRemoved() {
        // A null place with true becomes page "0", listed first. A real Place is keyed by its own
        // id, so hasLocation and getLocation take "place-paris".
        repository.addPlace(null, true);
        repository.addPlace(new Place("place-paris", "Paris", new LatLng(48.8566, 2.3522)), false);
        assertTrue(repository.hasLocation("place-paris"));
        assertFalse(repository.hasLocation("place-rome"));

        // These three updates address the page by its page id "0", not by a place id.
        repository.updatePlaceName("0", "Hanoi");
        repository.updateLatLng("0", 21.0278, 105.8342);
        repository.updateLocationKey("0", "353412");

        reopen();
        List<LocationWeatherMapping> locations = repository.getLocations();
        assertEquals(2, locations.size());
        assertEquals("0", locations.get(0).getPageId());
        assertEquals("Hanoi", locations.get(0).getPlace());
        assertEquals("353412", locations.get(0).getLocationKey());
        // The 1e-9 tolerance means coordinates must survive storage as doubles; a float would
        // already differ in the fifth decimal for 105.8342.
        assertEquals(21.0278, locations.get(0).getLat(), 1e-9);
        assertEquals(105.8342, locations.get(0).getLng(), 1e-9);
        LocationWeatherMapping paris = repository.getLocation("place-paris");
        assertEquals("Paris", paris.getPlace());
        assertEquals(48.8566, paris.getLat(), 1e-9);

        // Removing by place id takes the place out of every lookup: hasLocation turns false,
        // getLocation returns null, and the list drops back to page "0" alone.
        repository.removePlace("place-paris");
        assertFalse(repository.hasLocation("place-paris"));
        assertNull(repository.getLocation("place-paris"));
        assertEquals(1, repository.getLocations().size());
    }

    @Test
    public void weatherSavedForAPageReadsBackThroughTheMappings() {
        Gson gson = GsonFactory.provideGson(new AppModule(app));
        DailyForecastResponse daily = gson.fromJson(DAILY, DailyForecastResponse.class);
        ArrayList<CurrentConditionResponse> current = gson.fromJson(CURRENT,
                new TypeToken<ArrayList<CurrentConditionResponse>>() { }.getType());
        ArrayList<HourlyForecastItem> hourly = gson.fromJson(HOURLY,
                new TypeToken<ArrayList<HourlyForecastItem>>() { }.getType());
        AirQualityIndexResponse aqi = gson.fromJson(AQI, AirQualityIndexResponse.class);
        repository.addPlace(null, true);

        // A whole page is written in one call: the daily response, the first current condition,
        // the hourly list and the AQI number.
        repository.updateForecast("0", daily, current.get(0), hourly, aqi.getData().getAqi());

        reopen();
        LocationWeatherMapping weather = repository.getLocation("0");
        assertNotNull(weather);
        // lastupdate is set when the forecast is saved, so any positive value passes.
        assertTrue(weather.getLastupdate() > 0);
        assertEquals(57, weather.getAqiIndex());
        assertEquals("Light rain", weather.getWeatherCurrentText());
        assertEquals(12, weather.getCurrentWeatherIcon());
        // Floats are compared within 1e-4. The C and F values come straight from the Metric and
        // Imperial fields of the JSON.
        assertEquals(5.0f, weather.getCurrentTemp().getValueUnitC(), 1e-4);
        assertEquals(41.0f, weather.getCurrentTemp().getValueUnitF(), 1e-4);
        assertEquals(1.5f, weather.getRealFeelTemp().getValueUnitC(), 1e-4);
        assertEquals(3.0f, weather.getDewPoint().getValueUnitC(), 1e-4);
        assertEquals(86, weather.getHumidity());
        assertEquals(1, weather.getUvIndex());
        assertEquals(9.7f, weather.getVisibility().getVisibilityUnit_KM(), 1e-4);
        assertEquals(6.0f, weather.getVisibility().getVisibilityUnit_MI(), 1e-4);
        assertEquals(1013f, weather.getPreesure().getmBar(), 1e-4);
        assertEquals(18f, weather.getWind().getSpeedUnit_KMH(), 1e-4);
        // The JSON has only km/h and mph. The 5 m/s read back is 18 km/h ÷ 3.6, so metres per
        // second is derived rather than parsed.
        assertEquals(5f, weather.getWind().getSpeedUnit_MS(), 1e-4);
        assertEquals("SW", weather.getWind().getDirection());

        assertEquals(1, weather.getDays().size());
        FullDayMapping day = weather.getDays().get(0);
        // The day date and the sun times are kept as the original strings, not parsed into
        // numbers.
        assertEquals("2026-12-15T07:00:00+01:00", day.getEpochDate());
        assertEquals(8.0f, day.getMaxTemp().getValueUnitC(), 1e-4);
        assertEquals(2.5f, day.getMinTemp().getValueUnitC(), 1e-4);
        assertEquals(6, day.getDay().getIcon());
        assertEquals("Occasional rain", day.getNight().getLongPhrase());
        assertEquals(70, day.getNight().getPrecipitationProbability());
        assertEquals("2026-12-15T08:39:00+01:00", day.getSunRealm().getSunEpochRise());
        assertEquals("2026-12-15T16:54:00+01:00", day.getSunRealm().getSunEpochSet());
        assertEquals("WaxingCrescent", day.getMoonRealm().getMoonPharse());
        assertEquals(5, day.getMoonRealm().getMoonAge());

        assertEquals(2, weather.getHours().size());
        // Index 1 is the second hour in the JSON, so the hourly list keeps the response order
        // after storage.
        HourMapping hour = weather.getHours().get(1);
        assertEquals("2026-12-15T15:00:00+01:00", hour.getDateTime());
        assertEquals(12, hour.getWeatherIcon());
        assertEquals("Showers", hour.getIconPhrase());
        assertEquals(5.0f, hour.getTemperature().getValueUnitC(), 1e-4);
        assertEquals(2.0f, hour.getRealFeelTemperature().getValueUnitC(), 1e-4);
        assertEquals(16f, hour.getWindRealm().getSpeedUnit_KMH(), 1e-4);
        assertEquals(60, hour.getPrecipitationProbability());
    }
}
