/*
 * Exercises the settings screens reached from the main screen (feature switches, alerts, update
 * frequency, about and rate-me) under Robolectric, asserting both what they show and what they
 * store in WeatherRepository. Helpers start MainActivity with location permissions granted, open
 * settings from it, and tap views and then drain the main looper so that posted click work runs
 * before an assert. opened() pairs a tap with popping the activity it started, so each call checks
 * one destination. Two tests look past the settings UI: one reads the stored interval back through
 * the reload alarm receiver and JobScheduler, and another reads the main screen's detail page to
 * see which sections the feature switches leave visible.
 */
package com.dorsato.iptv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.alarm.AlarmReloadReciver;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.service.BackgroundService;
import com.dorsato.iptv.ui.about.AboutActivity;
import com.dorsato.iptv.ui.aleart.AlertsActivity;
import com.dorsato.iptv.ui.dialog.language.LanguageDialog;
import com.dorsato.iptv.ui.dialog.update.UpdateDialog;
import com.dorsato.iptv.ui.feature.FeatureActivity;
import com.dorsato.iptv.ui.main.MainActivity;
import com.dorsato.iptv.ui.notification.NotiAcitivity;
import com.dorsato.iptv.ui.setting.MainSettingActivity;
import com.dorsato.iptv.ui.units.UnitsActivity;
import com.dorsato.iptv.weather.realm.LocationWeatherEntity;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * SECTIONS and SWITCHES are parallel arrays: the switch at index i controls the section at the
     * same index, and theDetailPageShowsExactlyTheSectionsLeftOn depends on this order.
     */
    private static final int[] SECTIONS = {R.id.section_photo, R.id.section_details, R.id.section_hourly,
            R.id.section_7_days, R.id.section_preci, R.id.section_air, R.id.section_sun, R.id.section_moon,
            R.id.section_radar, R.id.section_wind};
    private static final int[] SWITCHES = {R.id.sw_photo, R.id.sw_detail, R.id.sw_next24, R.id.sw_daily,
            R.id.sw_precip, R.id.sw_air, R.id.sw_sun, R.id.sw_moon, R.id.sw_radar, R.id.sw_wind};

    private ApplicationImpl app;
    private WeatherRepository repository;

    @Before
    public void setUp() {
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        repository = app.getAppComponent().getAppDependency();
    }

    /** Starts the main screen as a user with location granted: page "0" and its detail page. */
    private MainActivity startMainScreen() {
        // The grant comes before the build, so the permissions are already in place while the
        // activity is set up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets work that the activity posted during setup run before callers look at its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private MainSettingActivity openSettings() {
        MainActivity main = startMainScreen();
        click(main, R.id.open_setting);
        // getNextStartedActivity pops the recorded intent, so later calls on the same activity see
        // only later starts.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(MainSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is built from the very intent main started, keeping any extras that
        // intent carried.
        return Robolectric.buildActivity(MainSettingActivity.class, settings).setup().get();
    }

    /** Taps a view and lets the main thread run what the tap posted (ButterKnife's click debounce). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String opened(Activity from, int id) {
        click(from, id);
        // This expects each tap to start one activity; if a tap starts none, the pop returns null
        // and this line throws NullPointerException.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsShowTheLanguageOpenEachScreenAndFollowALanguageChange() {
        MainSettingActivity settings = openSettings();
        TextView language = settings.findViewById(R.id.current_language);
        // "English" is what the label shows when the test has stored no language.
        assertEquals("English", language.getText().toString());

        assertEquals(FeatureActivity.class.getName(), opened(settings, R.id.cmd_feature));
        assertEquals(NotiAcitivity.class.getName(), opened(settings, R.id.cmd_notification));
        assertEquals(AlertsActivity.class.getName(), opened(settings, R.id.cmd_alert));
        assertEquals(UpdateDialog.class.getName(), opened(settings, R.id.cmd_update));
        assertEquals(LanguageDialog.class.getName(), opened(settings, R.id.cmd_lang));
        assertEquals(UnitsActivity.class.getName(), opened(settings, R.id.cmd_unit));
        assertEquals(AboutActivity.class.getName(), opened(settings, R.id.cmd_about));
        click(settings, R.id.cmd_privacy);
        // Privacy opens the link from resources with ACTION_VIEW rather than starting an in-app
        // screen.
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(settings.getString(R.string.privacy_link), privacy.getDataString());

        // The picker is built without an extra, so it is in settings mode; confirming French must
        // update the label of the settings screen that is already open, so that screen follows
        // language changes instead of reading the language once.
        LanguageDialog picker = Robolectric.buildActivity(LanguageDialog.class).setup().get();
        ((RadioGroup) picker.findViewById(R.id.group_language)).check(1);
        click(picker, R.id.cmd_ok);
        assertEquals("Français", language.getText().toString());
    }

    @Test
    public void featureSwitchesShowTheStoredChoiceAndAreStoredOnLeaving() {
        FeatureActivity features = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        // All switches start checked, so every section is on in a fresh repository.
        for (int id : SWITCHES) {
            assertTrue(((Switch) features.findViewById(id)).isChecked());
        }
        ((Switch) features.findViewById(R.id.sw_moon)).setChecked(false);
        // System back stores the switch states; the second half checks that the toolbar back
        // button stores them too.
        features.onBackPressed();
        assertTrue(features.isFinishing());
        assertFalse(repository.getSetting().getFeatureSetting().isMoon());

        // A new FeatureActivity reads the stored value, so its moon switch now starts off.
        features = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        assertFalse(((Switch) features.findViewById(R.id.sw_moon)).isChecked());
        ((Switch) features.findViewById(R.id.sw_moon)).setChecked(true);
        click(features, R.id.action_back);
        assertTrue(features.isFinishing());
        assertTrue(repository.getSetting().getFeatureSetting().isMoon());
    }

    @Test
    public void theDetailPageShowsExactlyTheSectionsLeftOn() {
        FeatureActivity features = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        // Every other switch off: photos, next 24 h, precipitation, sun, radar.
        for (int i = 0; i < SWITCHES.length; i += 2) {
            ((Switch) features.findViewById(SWITCHES[i])).setChecked(false);
        }
        // Back stores the switches before the main screen is built to read them.
        features.onBackPressed();

        MainActivity main = startMainScreen();
        for (int i = 0; i < SECTIONS.length; i++) {
            View section = main.findViewById(SECTIONS[i]);
            assertNotNull(section);
            // Even indices were switched off, so sections 0, 2, 4, 6 and 8 must be GONE and the
            // odd ones VISIBLE; the message names the failing index.
            assertEquals("section " + i, i % 2 == 0 ? View.GONE : View.VISIBLE, section.getVisibility());
        }
    }

    @Test
    public void alertsShowTheirSwitchesAndBackCloses() {
        AlertsActivity alerts = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        // The title comes from the string resource rather than fixed text.
        assertEquals(app.getString(R.string.alerts_set_label),
                ((TextView) alerts.findViewById(R.id.screen_title)).getText().toString());
        for (int id : new int[]{R.id.sw_server, R.id.sw_rain, R.id.sw_preci}) {
            assertEquals(View.VISIBLE, alerts.findViewById(id).getVisibility());
        }
        click(alerts, R.id.action_back);
        assertTrue(alerts.isFinishing());
    }

    @Test
    public void updateFrequencyChecksTheStoredIntervalAndStoresATap() {
        UpdateDialog dialog = Robolectric.buildActivity(UpdateDialog.class).setup().get();
        RadioGroup group = dialog.findViewById(R.id.radio_group);
        // rd_30 is the interval checked in a fresh repository.
        assertEquals(R.id.rd_30, group.getCheckedRadioButtonId());
        // One tap on an option both stores it and closes the dialog; there is no separate OK step.
        click(dialog, R.id.rd_2h);
        assertTrue(dialog.isFinishing());
        // The 2-hour option is stored as 120, a count of minutes.
        assertEquals(120, repository.getSetting().getUpdateSetting().getUpdateTime());

        dialog = Robolectric.buildActivity(UpdateDialog.class).setup().get();
        // A reopened dialog checks the stored 120-minute option.
        assertEquals(R.id.rd_2h, ((RadioGroup) dialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
    }

    @Test
    public void theStoredIntervalDecidesWhetherAReloadTickLoads() {
        // addPlace(null, true) creates the page with id "0" that is queried next.
        repository.addPlace(null, true);
        Realm realm = repository.getRealm();
        // Marks page "0" as updated 45 minutes ago: 45 * 60 * 1000 = 2,700,000 ms before now.
        realm.executeTransaction(r -> r.where(LocationWeatherEntity.class).equalTo("pageId", "0").findFirst()
                .setLastUpdated(System.currentTimeMillis() - 45 * 60 * 1000L));
        // The Realm instance taken from the repository is closed once the write is done.
        realm.close();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);

        // With a one-hour interval, a page updated 45 minutes ago is still fresh, so the receiver
        // schedules no job.
        chooseInterval(R.id.rd_1h);
        new AlarmReloadReciver().onReceive(app, new Intent(app, AlarmReloadReciver.class));
        assertEquals(0, jobs.getAllPendingJobs().size());

        // With a 30-minute interval, 45 minutes exceeds the limit, so one BackgroundService job is
        // scheduled.
        chooseInterval(R.id.rd_30);
        new AlarmReloadReciver().onReceive(app, new Intent(app, AlarmReloadReciver.class));
        assertEquals(1, jobs.getAllPendingJobs().size());
        assertEquals(BackgroundService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
    }

    private void chooseInterval(int radio) {
        // A fresh dialog is built for each call because the tap finishes the one it is used on.
        click(Robolectric.buildActivity(UpdateDialog.class).setup().get(), radio);
    }

    @Test
    public void aboutShowsTitleAndVersionAndBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("About", ((TextView) about.findViewById(R.id.screen_title)).getText().toString());
        // The expected "Version: 3.19" ties this test to the build's version name.
        assertEquals("Version: 3.19", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
        click(about, R.id.action_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateMeOpensTheStorePageFromSettingsAndTheMainScreenAndCanBeDismissed() {
        MainSettingActivity settings = openSettings();
        click(settings, R.id.cmd_rate_me);
        // getLatestDialog returns the dialog shown most recently, which is the rate-me dialog from
        // the tap.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The dialog's own button with the same id dismisses it and opens the store page; the
        // intent is recorded on the settings activity that showed the dialog.
        click(rate, R.id.cmd_rate_me);
        assertFalse(rate.isShowing());
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // A second MainActivity in the same test shows its own rate-me dialog from its button.
        MainActivity main = startMainScreen();
        click(main, R.id.openRateMe);
        rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Cancel dismisses the dialog; this path opens no store page.
        rate.cancel();
        assertFalse(rate.isShowing());
    }
}
