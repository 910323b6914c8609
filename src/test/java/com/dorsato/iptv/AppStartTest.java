/*
 * Robolectric checks of startup. The first test checks that the manifest's application stores
 * default settings and schedules a repeating reload alarm. The second checks that the splash
 * screen opens the language picker on the first launch and the main screen on the next.
 */
package com.dorsato.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorsato.iptv.alarm.AlarmReloadReciver;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.ui.dialog.language.LanguageDialog;
import com.dorsato.iptv.ui.main.MainActivity;
import com.dorsato.iptv.ui.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromTheManifestStoresSettingsAndArmsTheReloadAlarm() {
        ApplicationImpl app = (ApplicationImpl) RuntimeEnvironment.getApplication();

        SettingMapping setting = app.getAppComponent().getAppDependency().getSetting();
        assertNotNull(setting);
        assertEquals("en-us", setting.getLanguageSetting().getCurrentLangCode());
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertNotNull(alarm);
        // 5 * 60 * 1000 is five minutes in milliseconds, the alarm's repeat interval.
        assertEquals(5 * 60 * 1000, alarm.interval);
        Intent reload = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's PendingIntent must wrap an intent aimed at AlarmReloadReciver.
        assertEquals(AlarmReloadReciver.class.getName(), reload.getComponent().getClassName());
    }

    @Test
    public void splashOpensTheLanguagePickerOnFirstLaunchAndTheMainScreenLater() {
        Intent first = launchSplash();
        assertEquals(LanguageDialog.class.getName(), first.getComponent().getClassName());
        assertEquals("EXTRA_FIST_RUN", first.getStringExtra("EXTRA_COMMAND"));

        // The second launch runs in the same test, so it sees whatever the first launch stored and
        // takes the later path.
        Intent second = launchSplash();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }

    private Intent launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by three seconds, so work the splash posted with a
        // delay runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        // Takes the next started activity off the shadow's queue, so each call returns its own
        // launch.
        return shadowOf(splash).getNextStartedActivity();
    }
}
