/*
 * Runs WeatherService and BackgroundService against a local WeatherServer, to which both named
 * Retrofit domains are redirected, and checks what ends up in WeatherRepository. A test starts the
 * service with a command and a page id. awaitBroadcast then turns the main looper and sleeps while
 * the server answers, until that page's completion broadcast arrives with its result code. The
 * stored page is read back from the repository afterwards. The server is stopped after each test,
 * and one test stops it early to make a fetch fail.
 */
package com.dorsato.iptv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.ShadowDeviceGeocoder;
import com.dorsato.iptv.alarm.AlarmReloadReciver;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.repository.WeatherRepository;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {
    private ApplicationImpl app;
    private WeatherRepository repository;
    private WeatherServer server;
    /**
     * Broadcasts already returned by awaitBroadcast within this test; a later wait for the same
     * page needs a new broadcast.
     */
    private final List<Intent> taken = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        repository = app.getAppComponent().getAppDependency();
        // Port 0 lets the server take any free port, and baseUrl() gives the address then set for
        // both domains.
        server = WeatherServer.start(0);
        RetrofitUrlManager.getInstance().putDomain("ACCUWEATHER_SERVER_NAME", server.baseUrl());
        RetrofitUrlManager.getInstance().putDomain("AQI_SERVER_NAME", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void load(String command, String pageId) {
        Intent intent = new Intent(app, WeatherService.class).putExtra("EXTRA_COMMAND", command).putExtra("EXTRA_PAGE_ID", pageId);
        // Builds a new service instance on every call, then runs create() and one start command
        // with id 1 carrying the intent above.
        Robolectric.buildService(WeatherService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Runs the main looper while the requests are served until a broadcast for the page arrives
     * that an earlier call has not taken yet; other pages' broadcasts are left for their calls.
     */
    private int awaitBroadcast(String pageId) throws InterruptedException {
        // At most 300 rounds. Each round advances the looper clock by 50 ms and really sleeps 20
        // ms, so about 6 s of real sleeping pass before the test fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                // All broadcasts sent so far are scanned each round, so waits for two pages
                // succeed in either arrival order. The result read from BROAD_CAST_EXTRA is 1
                // after a stored fetch and 0 after a failed one, and -1 if the extra is absent.
                if (pageId.equals(sent.getAction()) && !taken.contains(sent)) {
                    taken.add(sent);
                    return sent.getIntExtra("BROAD_CAST_EXTRA", -1);
                }
            }
            Thread.sleep(20);
        }
        fail("no broadcast for page " + pageId);
        // Never reached, since fail throws; the line only satisfies the return type.
        return -1;
    }

    private void assertWeatherStored(LocationWeatherMapping page) {
        // Used after every successful load, so a fetch that stores only part of the weather fails
        // here.
        assertEquals(15, page.getDays().size());
        assertEquals(24, page.getHours().size());
        assertNotNull(page.getCurrentTemp());
        assertTrue(page.getAqiIndex() > 0);
    }

    @Test
    @Config(shadows = ShadowDeviceGeocoder.class)
    public void pageZeroUsesTheDevicePositionAndStoresItsWeather() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With location granted and GPS off, the only fix is the simulated network one, so page 0
        // must take exactly its coordinates.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        repository.addPlace(null, true);

        load("EXTRA_CMD_LOAD_PAGE", "0");

        assertEquals(1, awaitBroadcast("0"));
        LocationWeatherMapping page = repository.getLocation("0");
        assertEquals(48.85, page.getLat(), 1e-9);
        assertEquals(2.35, page.getLng(), 1e-9);
        // Besides the coordinates, the service stores a location key and a place name for the
        // position.
        assertEquals("10010", page.getLocationKey());
        assertEquals("Paris", page.getPlace());
        assertWeatherStored(page);
    }

    @Test
    public void withoutPermissionPageZeroIsPlacedByTheIpLookup() throws Exception {
        repository.addPlace(null, true);

        // No permission is granted, so the position has to come from the IP lookup; any non-zero
        // coordinates pass.
        load("EXTRA_CMD_RELOAD_PAGE", "0");

        assertEquals(1, awaitBroadcast("0"));
        LocationWeatherMapping page = repository.getLocation("0");
        assertTrue(page.getLat() != 0 && page.getLng() != 0);
        assertWeatherStored(page);
    }

    @Test
    public void savedPagesLoadAndAFailedFetchKeepsTheStoredWeather() throws Exception {
        repository.addPlace(new Place("place-tokyo", "Tokyo", new LatLng(35.68, 139.69)), false);
        load("EXTRA_CMD_LOAD_ALL", null);
        assertEquals(1, awaitBroadcast("place-tokyo"));
        LocationWeatherMapping tokyo = repository.getLocation("place-tokyo");
        assertWeatherStored(tokyo);

        // With the server down, the next fetch fails. The broadcast then carries 0 and the stored
        // last-update time stays as it was, so the earlier weather is kept.
        server.stop();
        load("EXTRA_CMD_LOAD_PAGE", "place-tokyo");
        assertEquals(0, awaitBroadcast("place-tokyo"));
        assertEquals(tokyo.getLastupdate(), repository.getLocation("place-tokyo").getLastupdate());
    }

    @Test
    public void ongoingNotificationFollowsItsSetting() throws Exception {
        repository.addPlace(new Place("place-tokyo", "Tokyo", new LatLng(35.68, 139.69)), false);
        repository.setOnGoingStatus(true);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        load("EXTRA_CMD_HANDLE_ONGOING", null);
        assertNotNull(shadowOf(notifications).getNotification(1001));

        repository.setOnGoingStatus(false);
        // Turning the setting off through the repository alone removes the notification, with no
        // further service command.
        assertNull(shadowOf(notifications).getNotification(1001));
    }

    @Test
    public void bootReArmsTheReloadAlarmAndQueuedReloadLoadsEveryPage() throws Exception {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Cancelling with a matching PendingIntent clears any reload alarm already scheduled, so
        // the check below sees only what the boot broadcast arms.
        alarms.cancel(PendingIntent.getBroadcast(app, 0, new Intent(app, AlarmReloadReciver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        new AlarmReloadReciver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
        assertEquals(5 * 60 * 1000, shadowOf(alarms).getNextScheduledAlarm().interval);

        // The queued work (SettingsScreensTest checks the tick queues it) loads every page.
        repository.addPlace(null, true);
        repository.addPlace(new Place("place-tokyo", "Tokyo", new LatLng(35.68, 139.69)), false);
        BackgroundService background = Robolectric.buildService(BackgroundService.class).create().get();
        // onHandleWork is called directly on the created service, so the work starts on the test
        // thread instead of going through a queue.
        background.onHandleWork(new Intent().putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL"));
        // Tokyo is awaited first, but awaitBroadcast scans every sent broadcast, so page 0 may
        // finish earlier.
        assertEquals(1, awaitBroadcast("place-tokyo"));
        assertEquals(1, awaitBroadcast("0"));
        assertWeatherStored(repository.getLocation("0"));
    }
}
