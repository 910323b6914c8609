package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import app.model.snapshot.Plan;
import app.model.snapshot.Record;
import app.util.Logger;
import app.util.TimeUtils;
import app.util.WeatherIcons;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsato.iptv.R;

import i.a.a.f_2;

import io.realm.RealmChangeListener;

/**
 * Header section for one location: clock, current temperature, daily range and background. The
 * clock refreshes every minute until the view is detached.
 */
public class SectionPhotoView extends LinearLayout implements RealmChangeListener {

    @BindView(R.id.bg_image)
    ImageView bgImage;
    @BindView(R.id.today_current_time)
    TextView todayCurrentTime;
    @BindView(R.id.cmd_alert)
    ImageView cmdAlert;
    @BindView(R.id.today_degree_value)
    TextView todayDegreeValue;
    @BindView(R.id.unit_real)
    TextView unitReal;
    @BindView(R.id.date_time_label)
    TextView dateTimeLabel;
    @BindView(R.id.max_value)
    TextView maxValue;
    @BindView(R.id.layout_max_today)
    LinearLayout layoutMaxToday;
    @BindView(R.id.source_crack)
    TextView sourceCrack;
    @BindView(R.id.min_value)
    TextView minValue;
    @BindView(R.id.layout_min_today)
    LinearLayout layoutMinToday;
    @BindView(R.id.section_photo)
    LinearLayout sectionPhoto;
    @BindView(R.id.place_label)
    TextView placeLabel;
    @BindView(R.id.weather_status)
    TextView weatherStatus;
    private CountDownTimer timer;
    private String category;
    private WeatherRepository repository;
    private SectionRefreshable callback;
    private String locationKey;
    private long lastTimestamp;
    private Context context;
    private long lastRecordTime;

    protected SectionPhotoView() {
        super(null);
    }

    /**
     * Temperatures are rounded and shown as whole numbers, e.g. 21.6 becomes "22". The unit letter
     * changes only when a start value exists. Max comes from the first segment's end, min from its
     * start. The background changes only for a positive revision.
     */
    private void updateViews(Plan plan, Record record) {
        if (record != null && plan != null) {
            lastRecordTime = record.getCreatedAt();
            lastTimestamp = plan.getTimestamp();
            boolean is24HourFormat = record.getAlerts().use24HourFormat();
            boolean isCelsius = record.getAlerts().useCelsius();
            updateClock(is24HourFormat, plan);
            if (plan.getSubtitle() != null) {
                placeLabel.setText(plan.getSubtitle());
            }

            if (plan.getStart() != null) {
                todayDegreeValue.setText(Math.round(isCelsius ?
                        plan.getStart().getCelsius() :
                        plan.getStart().getFahrenheit()) + "");
                unitReal.setText(isCelsius ? "C" : "F");
            }

            if (plan.getSegments() != null && plan.getSegments().size() > 0) {
                if (plan.getSegments().get(0).getEnd() != null) {
                    maxValue.setText(Math.round(isCelsius ?
                            plan.getSegments().get(0).getEnd().getCelsius() :
                            plan.getSegments().get(0).getEnd().getFahrenheit()) + "");
                }
                if (plan.getSegments().get(0).getStart() != null) {
                    minValue.setText(Math.round(isCelsius ?
                            plan.getSegments().get(0).getStart().getCelsius() :
                            plan.getSegments().get(0).getStart().getFahrenheit()) + "");
                }

            }

            if (plan.getRevision() > 0) {
                bgImage.setImageResource(WeatherIcons.getIcon(context, plan.getRevision()));
            }

            weatherStatus.setText(plan.getNotes());
        }
    }

    /**
     * The offset comes from the first segment's title. Without a title, zoneId stays null and the
     * offset is 0. Any running timer is cancelled before being replaced, so only one ever ticks.
     */
    private void updateClock(boolean timeFormat, Plan plan) {
        f_2 zoneId = null;
        int millis = 0;
        if (plan != null && plan.getSegments() != null && plan.getSegments().size() > 0) {
            if (plan.getSegments().size() > 0 &&
                    plan.getSegments().get(0).getTitle() != null) {
                millis = TimeUtils.getOffsetMillis(plan.getSegments().get(0).getTitle());
                zoneId = f_2.g(millis);
            }
        }
        final String timeFormatted = TimeUtils.formatTime(context, timeFormat, zoneId);
        todayCurrentTime.setText(timeFormatted);
        final String dateFormatted = TimeUtils.formatTimestamp(context, millis);
        dateTimeLabel.setText(dateFormatted);
        // The anonymous timer needs final copies of these values.
        final f_2 zoneCopy = zoneId;
        final int offsetCopy = millis;
        if (timer == null) {
            // 999999999 ms is about 11.6 days (999999999 / 86400000). With a 60000 ms interval,
            // the time and date text refresh once a minute over that span.
            timer = new CountDownTimer(999999999, 60000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String currentTime = TimeUtils.formatTime(context, timeFormat, zoneCopy);
                    todayCurrentTime.setText(currentTime);
                    String today = TimeUtils.formatTimestamp(context, offsetCopy);
                    dateTimeLabel.setText(today);
                }

                @Override
                public void onFinish() {

                }
            };
        } else {
            timer.cancel();
            timer = new CountDownTimer(999999999, 60000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String currentTime = TimeUtils.formatTime(context, timeFormat, zoneCopy);
                    todayCurrentTime.setText(currentTime);
                    String today = TimeUtils.formatTimestamp(context, offsetCopy);
                    dateTimeLabel.setText(today);
                }

                @Override
                public void onFinish() {

                }
            };
        }
        timer.start();
    }

    /**
     * A null plan or record is skipped explicitly. A redraw needs either the plan or the record to
     * be strictly newer.
     */
    private void reloadIfChanged() {
        try {
            if (repository != null) {
                Plan plan = repository.getPlan(locationKey);
                Record record = repository.getRecord();
                if (plan != null && record != null) {
                    if (lastTimestamp < plan.getTimestamp() || lastRecordTime < record.getCreatedAt()) {
                        updateViews(plan, record);
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    private void loadData() {
        try {
            if (repository != null) {
                Plan plan = repository.getPlan(locationKey);
                Record record = repository.getRecord();
                if (plan != null && record != null) {
                    lastTimestamp = plan.getTimestamp();
                    updateViews(plan, record);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The repository and the plan for locationKey must be non-null on entry. The category read
     * here is used only in the detach log.
     */
    public void bind(WeatherRepository repository, String locationKey) {
        this.repository = repository;
        this.locationKey = locationKey;
        category = repository.getPlan(locationKey).getCategory();
        if (this.repository != null) {
            this.repository.getPlaceStore().addChangeListener(this);
            loadData();
        }
    }

    /**
     * Stops the minute timer so it no longer ticks for a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        Logger.logBanner("onDetachedFromWindow " + category);
        if (repository != null) {
            repository.getPlaceStore().removeChangeListener(this);
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        reloadIfChanged();
    }

    /**
     * Only reload acts, and only when a callback is set. An alert click falls through to default
     * and does nothing.
     */
    @OnClick({R.id.cmd_alert, R.id.cmd_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_reload:
                if (callback != null) callback.refresh();
                break;
            default:
                break;
        }
    }

    public void setSectionCallBack(SectionRefreshable callback) {
        this.callback = callback;
    }
}
