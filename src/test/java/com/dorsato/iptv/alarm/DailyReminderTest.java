/*
 * Drives the daily reminder end to end under Robolectric. The notification settings screen
 * (NotiAcitivity) is clicked the way a user would click it, and then the shadow AlarmManager, the
 * shadow NotificationManager and the started-service queue are read to see what the clicks
 * scheduled or posted. Weather for page "0" is stored through the real WeatherRepository before an
 * alarm is fired, so the receiver has data to show. Alarms are fired by calling AlarmReceiver
 * directly with the intent saved in their PendingIntent, which runs synchronously. Dialogs and
 * broadcasts need the main looper idled before their effects can be seen.
 */
package com.dorsato.iptv.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;
import com.dorsato.iptv.injection.AppModule;
import com.dorsato.iptv.injection.GsonFactory;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.service.WeatherService;
import com.dorsato.iptv.ui.main.MainActivity;
import com.dorsato.iptv.ui.notification.NotiAcitivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    /**
     * One forecast day; its Day LongPhrase is the text the reminder is expected to post.
     */
    private static final String DAILY = "{\"DailyForecasts\":[{\"Date\":\"2026-12-15T07:00:00+01:00\","
            + "\"Sun\":{\"Rise\":\"2026-12-15T08:39:00+01:00\",\"Set\":\"2026-12-15T16:54:00+01:00\"},"
            + "\"Moon\":{\"Rise\":\"2026-12-15T11:02:00+01:00\",\"Set\":\"2026-12-15T20:15:00+01:00\",\"Phase\":\"WaxingCrescent\",\"Age\":5},"
            + "\"Temperature\":{\"Minimum\":{\"Value\":2.5},\"Maximum\":{\"Value\":8.0}},"
            + "\"Day\":{\"Icon\":6,\"IconPhrase\":\"Mostly cloudy\",\"LongPhrase\":\"Mostly cloudy and cool\"},"
            + "\"Night\":{\"Icon\":40,\"IconPhrase\":\"Showers\",\"LongPhrase\":\"Occasional rain\"}}]}";
    /**
     * A single current-conditions object, not an array as the repository test parses it. Its
     * WeatherText and Imperial temperature 41.0 make up the reminder's title when Fahrenheit is
     * chosen.
     */
    private static final String CURRENT = "{\"WeatherText\":\"Light rain\",\"WeatherIcon\":12,"
            + "\"Temperature\":{\"Metric\":{\"Value\":5.0},\"Imperial\":{\"Value\":41.0}},"
            + "\"RealFeelTemperature\":{\"Metric\":{\"Value\":1.5},\"Imperial\":{\"Value\":35.0}},"
            + "\"RelativeHumidity\":86,\"DewPoint\":{\"Metric\":{\"Value\":3.0},\"Imperial\":{\"Value\":37.0}},"
            + "\"Wind\":{\"Direction\":{\"Degrees\":225,\"Localized\":\"SW\",\"English\":\"SW\"},\"Speed\":{\"Metric\":{\"Value\":18.0},\"Imperial\":{\"Value\":11.2}}},"
            + "\"UVIndex\":1,\"Visibility\":{\"Metric\":{\"Value\":9.7},\"Imperial\":{\"Value\":6.0}},"
            + "\"Pressure\":{\"Metric\":{\"Value\":1013.0},\"Imperial\":{\"Value\":29.91}}}";

    private ApplicationImpl app;
    private WeatherRepository repository;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        // The repository comes from the app's injection component, the same route the app takes to
        // reach it.
        repository = app.getAppComponent().getAppDependency();
        notifications = app.getSystemService(NotificationManager.class);
    }

    private void storeWeatherForPage0() {
        // Uses the Gson that the app's injection module builds, so the JSON is read with the app's
        // own field mapping.
        Gson gson = GsonFactory.provideGson(new AppModule(app));
        // A null place with true adds the device-position page, which gets page id "0".
        // updateForecast then fills that page, and its last argument is stored as the page's AQI
        // index, as WeatherRepositoryTest reads it back.
        repository.addPlace(null, true);
        repository.updateForecast("0", gson.fromJson(DAILY, DailyForecastResponse.class),
                gson.fromJson(CURRENT, CurrentConditionResponse.class), new ArrayList<>(), 20);
    }

    private NotiAcitivity openNotificationScreen() {
        // setup() runs create, start and resume, so the switches and the time label are bound
        // before the test reads them.
        return Robolectric.buildActivity(NotiAcitivity.class).setup().get();
    }

    /** Picks a time in the dialog the time row opens, as the user does. */
    private void pickTime(NotiAcitivity screen, int hour, int minute) {
        screen.findViewById(R.id.layout_time_pre).performClick();
        // The click only queues the dialog; idling the main looper lets it show, so
        // getLatestDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Confirming with the positive button hands the picked time to the screen's listener. That
        // is what the later ReminderPreferences and alarm assertions depend on.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The daily reminder's alarm (the reload alarm of the application is another one), or null. */
    private ScheduledAlarm reminderAlarm() {
        for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            // Matching on the receiver class skips the app's other scheduled alarms; the first
            // match found is returned.
            if (AlarmReceiver.class.getName().equals(fired.getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    private static void assertArmedAt(ScheduledAlarm alarm, int hour, int minute) {
        // The hour and minute are read in the default time zone. Requiring a trigger later than
        // now means a time already past today must be armed for the next day, and an interval of
        // exactly one day makes the alarm repeat daily.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    private void fire(ScheduledAlarm alarm) {
        // Calls the receiver directly with the saved intent instead of advancing the clock, so any
        // notification is already posted when the next line runs.
        new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
    }

    @Test
    public void theReminderSwitchAndThePickedTimeAreStoredAndArmTheDailyAlarm() {
        NotiAcitivity screen = openNotificationScreen();
        TextView time = screen.findViewById(R.id.sw_time_hint);
        Switch daily = screen.findViewById(R.id.sw_daily);
        // Before any change, the screen shows the stored 20:00 in 12-hour form and the switch is
        // off.
        assertEquals("08:00 PM", time.getText().toString());
        assertFalse(daily.isChecked());

        // Checking the switch at once stores the flag and arms the alarm at the stored 20:00,
        // before any time is picked.
        daily.setChecked(true);
        ReminderPreferences prefs = new ReminderPreferences(app);
        assertTrue(prefs.isReminderEnabled());
        assertArmedAt(reminderAlarm(), 20, 0);
        pickTime(screen, 7, 30);
        assertEquals("07:30 AM", time.getText().toString());
        assertEquals(7, prefs.getHour());
        assertEquals(30, prefs.getMinute());
        assertArmedAt(reminderAlarm(), 7, 30);

        // Unchecking cancels the alarm, so no AlarmReceiver alarm remains scheduled.
        daily.setChecked(false);
        assertFalse(prefs.isReminderEnabled());
        assertNull(reminderAlarm());
    }

    @Test
    public void theOngoingSwitchShowsAndRemovesTheOngoingNotification() {
        WeatherService service = Robolectric.buildService(WeatherService.class).create().get();
        assertNull(shadowOf(notifications).getNotification(1001));
        Switch onGoing = openNotificationScreen().findViewById(R.id.sw_on_go);

        onGoing.setChecked(true);
        // The switch only asks for WeatherService with a command. Robolectric records started
        // services without running them, so the test hands the command to the service itself.
        // getNextStartedService also removes the intent from the queue, so the call below gets the
        // command sent on uncheck.
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals("EXTRA_CMD_HANDLE_ONGOING", command.getStringExtra("EXTRA_COMMAND"));
        service.onStartCommand(command, 0, 1);
        assertTrue(new ReminderPreferences(app).isOnGoingStatus());
        assertTrue(repository.getSetting().getNotificationSetting().isOnGoing());
        assertNotNull(shadowOf(notifications).getNotification(1001));

        onGoing.setChecked(false);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertNull(shadowOf(notifications).getNotification(1001));
    }

    @Test
    public void atTheChosenTimeTheReminderPostsTodaysWeatherInTheChosenUnit() {
        storeWeatherForPage0();
        // Arguments are in the order WeatherRepositoryTest reads them back: Fahrenheit, 12-hour,
        // sound, speed choice 1, km/h, pressure choice 1. Fahrenheit is why the title shows the
        // Imperial 41 rather than the Metric 5.
        repository.setFeatures(false, true, true, 1, true, 1);
        ((Switch) openNotificationScreen().findViewById(R.id.sw_daily)).setChecked(true);

        fire(reminderAlarm());
        Notification posted = shadowOf(notifications).getNotification(100);
        assertEquals("1", posted.getChannelId());
        assertEquals("41° - Light rain", shadowOf(posted).getContentTitle().toString());
        assertEquals("Mostly cloudy and cool", shadowOf(posted).getContentText().toString());
        // getSavedIntents returns the whole stack the content intent starts; the last one is the
        // activity that comes to the front.
        Intent[] opens = shadowOf(posted.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void withTheReminderOffTheAlarmPostsNothing() {
        storeWeatherForPage0();
        // Picking a time arms the alarm even though the switch stays off, so reminderAlarm is not
        // null here. It is the receiver itself that posts nothing while the reminder is off.
        pickTime(openNotificationScreen(), 9, 0);

        fire(reminderAlarm());
        assertNull(shadowOf(notifications).getNotification(100));
    }

    @Test
    public void afterARestartTheReminderIsArmedAgainAtTheStoredTime() {
        pickTime(openNotificationScreen(), 6, 15);
        // A restart drops every alarm.
        app.getSystemService(AlarmManager.class).cancel(reminderAlarm().operation);
        assertNull(reminderAlarm());

        // Idling the main looper delivers the boot broadcast, which must re-arm the alarm from the
        // stored 06:15 without the screen being opened.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertArmedAt(reminderAlarm(), 6, 15);
    }
}
