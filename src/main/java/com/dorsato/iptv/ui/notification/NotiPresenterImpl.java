/*
 * Handles the notification settings. onViewReady stores the activity, loads ReminderPreferences
 * and fills the view, and every later handler relies on those two fields being set. Toggles save
 * their value to both the preferences and the data manager, arm or cancel the daily alarm and ask
 * WeatherService to handle the ongoing notification. Picking a time stores it, shows it in 12-hour
 * form and reschedules the alarm.
 */
package com.dorsato.iptv.ui.notification;

import android.annotation.TargetApi;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.dorsato.iptv.R;
import com.dorsato.iptv.alarm.AlarmReceiver;
import com.dorsato.iptv.alarm.AlarmScheduler;
import com.dorsato.iptv.alarm.ReminderPreferences;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.service.WeatherService;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class NotiPresenterImpl<V extends NotiView> extends BasePresenter<V> implements NotiPresenter<V> {

    private BaseActivity activity;
    private ReminderPreferences alarmSettings;
    /**
     * Captured once in onViewReady for the first hint text; the picker and the alarms read the
     * preferences instead.
     */
    private int hour;
    private int minute;

    @Inject
    public NotiPresenterImpl(WeatherRepository repository, CompositeDisposable compositeDisposable) {
        super(repository, compositeDisposable);
    }

    /**
     * API 24 and above take the first entry of the configuration's locale list; older versions
     * fall back to its single locale field.
     */
    @TargetApi(24)
    private Locale currentLocale() {
        Locale locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = activity.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = activity.getResources().getConfiguration().locale;
        }

        return locale;
    }

    /**
     * Turns a 24-hour time into 12-hour text. For hour 13 and minute 5 it builds "13:5", which
     * parses as 13:05 and prints "01:05 PM", with the marker following the locale. A parse failure
     * is printed and an empty string returned.
     */
    private String formatTime(int hour, int minute) {
        String selectedHour = (hour) + ":" + (minute);
        String time12h = "";

        try {
            SimpleDateFormat fmt24 = new SimpleDateFormat("HH:mm", currentLocale());
            Date date24 = fmt24.parse(selectedHour);
            fmt24.applyPattern("hh:mm a");
            time12h = fmt24.format(date24);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time12h;
    }

    private void showTimePicker(int hour, int minute) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // The root is null because the header is handed to the dialog as its custom title rather
        // than attached here.
        View header = inflater.inflate(R.layout.timepicker_header, null);

        // The trailing false selects a 12-hour clock in the picker, matching the format of the
        // hint.
        TimePickerDialog timeDialog = new TimePickerDialog(
                activity, R.style.DialogTheme,
                (timePicker, selectedHour, selectedMinute) -> {
                    alarmSettings.setHour(selectedHour);
                    alarmSettings.setMinute(selectedMinute);

                    getView().getTimeHintView().setText(formatTime(selectedHour, selectedMinute));
                    AlarmScheduler.scheduleDailyAlarm(activity, AlarmReceiver.class, alarmSettings.getHour(), alarmSettings.getMinute());
                },
                hour,
                minute,
                false);

        timeDialog.setCustomTitle(header);
        timeDialog.show();
    }

    private void startOngoingService() {
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_HANDLE_ONGOING");
        activity.startService(intent);
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
    }

    @Override
    public void onDailyToggled(boolean on) {
        alarmSettings.setReminderEnabled(on);
        getDataManager().setDailyReminderEnabled(on);

        // The time row is fully opaque when the reminder is on and dimmed to 40% when it is off.
        getView().getTimePreLayout().setAlpha(on ? 1.0f : 0.4f);
        // On arms the daily alarm at the stored time; off cancels it.
        if (on) {
            AlarmScheduler.scheduleDailyAlarm(activity, AlarmReceiver.class, alarmSettings.getHour(), alarmSettings.getMinute());
        } else {
            AlarmScheduler.cancelAlarm(activity, AlarmReceiver.class);
        }

        // Both switch handlers end by sending the ongoing-handling command to WeatherService.
        startOngoingService();
    }

    @Override
    public void onViewReady(BaseActivity activity) {
        this.activity = activity;
        alarmSettings = new ReminderPreferences(activity);
        hour = alarmSettings.getHour();
        minute = alarmSettings.getMinute();

        getView().getTimeHintView().setText(formatTime(hour, minute));
        getView().getDailySwitch().setChecked(alarmSettings.isReminderEnabled());
        getView().getOnGoSwitch().setChecked(alarmSettings.isOnGoingStatus());

        // Only the disabled case dims the row; when the reminder is enabled, setAlpha is not
        // called here.
        if (!alarmSettings.isReminderEnabled()) {
            getView().getTimePreLayout().setAlpha(0.4f);
        }
    }

    @Override
    public void onOnGoToggled(boolean on) {
        getDataManager().setOnGoingStatus(on);
        alarmSettings.setOnGoingStatus(on);

        startOngoingService();
    }

    @Override
    public void onTimePreClicked(BaseActivity activity) {
        showTimePicker(alarmSettings.getHour(), alarmSettings.getMinute());
    }
}
