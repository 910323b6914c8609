/*
 * start prepares a local weather server, location permission and a position fix, then launches the
 * app twice. For each screen, show builds it, runs the services it started, prints its visible
 * texts and returns the next screen's intent. app is set once in start and read by
 * runStartedServices. Both launches share one application, so the second sees what the first
 * stored.
 */
package com.dorsato.iptv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsato.iptv.service.WeatherService;

import java.time.Duration;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import weatherserver.WeatherServer;

/**
 * The start command (see README): launches the app from the manifest's launcher under Robolectric,
 * with the weather server replacement on a free localhost port, follows the screens it opens and
 * prints the texts each one shows. The device allows location and is at a fixed position. Not part
 * of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceGeocoder.class)
public class StartApp {
    /**
     * Caps each launch's walk, so screens that keep opening one another cannot loop forever.
     */
    private static final int MAX_SCREENS = 4;
    private ApplicationImpl app;

    @Test
    public void start() throws Exception {
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick a free port, and baseUrl reports the address it took.
        WeatherServer server = WeatherServer.start(0);
        // Both domain names map to the local server's base URL, so requests RetrofitUrlManager
        // routes by these names reach it.
        RetrofitUrlManager.getInstance().putDomain("ACCUWEATHER_SERVER_NAME", server.baseUrl());
        RetrofitUrlManager.getInstance().putDomain("AQI_SERVER_NAME", server.baseUrl());
        // Permissions are granted and the fix is simulated before any screen starts, so the first
        // screen already finds both.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8566);
        fix.setLongitude(2.3522);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("=== Launch " + launch + " ===");
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The walk ends when a screen starts no in-app activity or after MAX_SCREENS screens.
            for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
                intent = show(intent);
            }
        }
        server.stop();
    }

    /** Opens the screen the intent names, prints it and returns the intent of the next screen it opens. */
    private Intent show(Intent intent) throws InterruptedException {
        Class<? extends Activity> type = activityClass(intent);
        // setup() takes the activity through create, start and resume, so its layout exists before
        // printing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("--- " + type.getSimpleName() + " ---");
        if (runStartedServices()) {
            System.out.println("  (weather loaded)");
        }
        print(activity.getWindow().getDecorView());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only screens of this app are followed; a system request (e.g. a permission) ends the walk.
        return next != null && next.getComponent() != null ? next : null;
    }

    /** Runs the services the screen started and waits for their load broadcasts. */
    private boolean runStartedServices() throws InterruptedException {
        int loads = 0;
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            // Each queued service is built and given one start command with flags 0 and start id
            // 1; the loop drains the queue.
            Robolectric.buildService(WeatherService.class, service).create().startCommand(0, 1);
            loads++;
        }
        // Waits until at least as many broadcasts as services are recorded, for at most 200
        // rounds. Each round advances the looper 50 ms and sleeps 20 ms so background threads can
        // finish, about 4 s of real time at most; two services, for example, wait for two
        // broadcasts.
        for (int i = 0; loads > 0 && i < 200 && shadowOf(app).getBroadcastIntents().size() < loads; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // One more second lets receivers of the last broadcast update the screen before printing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing the broadcasts lets the next screen count its own loads from zero.
        shadowOf(app).clearBroadcastIntents();
        return loads > 0;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A ClassNotFoundException becomes an IllegalStateException that ends the run; the
            // cast is unchecked, so a class that is not an Activity fails only when Robolectric
            // builds it.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // isShown is false when the view or an ancestor is not visible, and then the whole subtree
        // is skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses print too; the text is trimmed and newlines become
        // spaces, so each view prints on one line.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        // Children print depth-first in child order, so the output follows the layout tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
