/*
 * Backs the notification settings screen with stored reminder settings. setActivity must come
 * first. It creates the ReminderPreferences from the activity, writes the saved time and both
 * switch states into the view, and dims the time row when the reminder is off; the other methods
 * use the activity and preferences it sets. Each switch change is written to both the preferences
 * and the repository, and WeatherService is then started with a single command extra. Picking a
 * time stores it, relabels the row and reschedules the daily alarm.
 */
package com.core.imosys.ui.notification;

import android.annotation.TargetApi;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.dorsato.iptv.alarm.ReminderPreferences;
import app.alarm.NotificationHelper;
import app.alarm.WeatherNotificationReceiver;
import app.weather.data.WeatherRepository;
import com.dorsato.iptv.service.WeatherService;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;

import com.dorsato.iptv.R;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class NotiPresenter<V extends NotiView> extends NativePresenter<V> implements NotiPresenterContract<V> {

    private BaseActivity activity;
    private int hour;
    private int minute;
    private ReminderPreferences preferences;

    @Inject
    public NotiPresenter(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * From API 24 the configuration holds a locale list, and its first entry is the primary
     * locale; older versions expose only the single locale field.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private Locale getLocale(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return activity.getResources().getConfiguration().getLocales().get(0);
        else
            return activity.getResources().getConfiguration().locale;
    }
    /**
     * Builds "h:m" and parses it again, so single digits need no padding: 14 and 5 give "14:5",
     * which is read as 14:05 and printed as "02:05 PM" in an English locale. A parse error gives
     * an empty string.
     */
    private String formatTime(int h, int m) {
        String time1 = h + ":" + m;
        String time = "";
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",getLocale());
            final Date dateObj = sdf.parse(time1);
            sdf.applyPattern("hh:mm a");
            time = sdf.format(dateObj);

        } catch (final Exception e) {
            e.printStackTrace();
        }

        return time;
    }
    private void showTimePicker(int curHour, int curMin) {
        View view = activity.getLayoutInflater().inflate(R.layout.timepicker_header, null);
        // The final false selects a 12-hour picker, matching the AM/PM label that formatTime
        // produces.
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.DialogTheme, (timePicker, hourOfDay, minute1) -> {
            preferences.setHour(hourOfDay);
            preferences.setMinute(minute1);
            getView().getTimeHintView().setText(formatTime(hourOfDay, minute1));
            // Reads the hour and minute back from the preferences just written, so the alarm uses
            // exactly the stored values.
            NotificationHelper.scheduleDailyAlarm(activity, WeatherNotificationReceiver.class, preferences.getHour(), preferences.getMinute());
        }, curHour, curMin, false);

        timePickerDialog.setCustomTitle(view);
        timePickerDialog.show();
    }

    /**
     * Both switches send this same command, and only after their new value has been stored.
     */
    private void startOngoingService() {
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_HANDLE_ONGOING");
        activity.startService(intent);
    }

    @Override
    public void attachView(V mvpView) {
        super.attachView(mvpView);
    }
    @Override
    public void setDaily(boolean b) {
        preferences.setReminderEnabled(b);
        getDataManager().setDailyReminderEnabled(b);
        // Full opacity marks the time row as active; 0.4 dims it while the reminder is off, the
        // same value setActivity uses.
        if(b) {
            getView().getLayoutTimePre().setAlpha(1.0f);
        } else {
            getView().getLayoutTimePre().setAlpha(0.4f);
        }

        startOngoingService();
    }

    @Override
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
        preferences = new ReminderPreferences(this.activity);
        hour = preferences.getHour();
        minute = preferences.getMinute();
        // Uses getView, so attachView must already have run; the activity attaches in initViews
        // and calls this in initData.
        getView().getTimeHintView().setText(formatTime(hour, minute));
        getView().getDailySwitch().setChecked(preferences.isReminderEnabled());
        getView().getOnGoSwitch().setChecked(preferences.isOnGoingStatus());
        // This only dims the row; when the reminder is on, the row keeps its layout opacity.
        if(!preferences.isReminderEnabled()) {
            getView().getLayoutTimePre().setAlpha(0.4f);
        }
    }

    @Override
    public void setOnGo(boolean b) {
        getDataManager().setOnGoingStatus(b);
        preferences.setOnGoingStatus(b);
        startOngoingService();
    }

    @Override
    public void showTimePicker(BaseActivity mActivity) {
        showTimePicker(preferences.getHour(), preferences.getMinute());
    }
}
