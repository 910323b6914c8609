/*
 * Drives the header section for one place: a live clock and date in the place's UTC offset, the
 * place name, current temperature and unit, the first day's max and min, a background chosen from
 * the current weather icon code, the status text, and a reload button. bind reads the place's
 * category, registers for Realm change notifications and draws once through loadData. Each change
 * runs reloadIfChanged, which redraws when either saved timestamp is older. Every redraw also
 * rebuilds the once-a-minute clock timer. Detaching removes the listener and cancels the timer. A
 * reload click is forwarded to the SectionRefreshable callback, if one is set.
 */
package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.Logger;
import app.util.TimeUtils;
import com.dorsato.iptv.utils.WeatherIconMapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsato.iptv.R;

import org.joda.time.DateTimeZone;

import io.realm.RealmChangeListener;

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
    /**
     * Holds at most one clock timer at a time. updateClock replaces it on every redraw, and
     * onDetachedFromWindow cancels it.
     */
    private CountDownTimer timer;
    private String category;
    private WeatherRepository repository;
    /**
     * Stays null until setSectionCallBack is called, and reload clicks are ignored until then.
     */
    private SectionRefreshable callback;
    private String locationKey;
    private long lastTimestamp;
    private Context context;
    /**
     * Settings timestamp at the last draw. Together with lastTimestamp, it decides whether a
     * change notification redraws.
     */
    private long lastRecordTime;

    protected SectionPhotoView() {
        super(null);
    }

    /**
     * Temperatures are rounded and shown as whole numbers, e.g. 21.6 becomes "22". The unit letter
     * changes only when a current temperature exists. Max and min come from the first day. The
     * background changes only for a positive icon code.
     */
    private void updateViews(LocationWeatherMapping location, SettingMapping settings) {
        if (settings != null && location != null) {
            // Both timestamps are saved before anything can throw. If the units setting is null
            // below, this data still counts as drawn and is not retried until a newer timestamp
            // arrives.
            lastRecordTime = settings.getLastUpdate();
            lastTimestamp = location.getLastupdate();
            boolean is12HourFormat = settings.getUnitsSetting().is12HFormat();
            boolean isCelsius = settings.getUnitsSetting().isCDegreeUnit();
            // The clock runs first, so a failure in the later fields still leaves the time and
            // date updated.
            updateClock(is12HourFormat, location);
            if (location.getPlace() != null) {
                placeLabel.setText(location.getPlace());
            }

            if (location.getCurrentTemp() != null) {
                todayDegreeValue.setText(Math.round(isCelsius ?
                        location.getCurrentTemp().getValueUnitC() :
                        location.getCurrentTemp().getValueUnitF()) + "");
                unitReal.setText(isCelsius ? "C" : "F");
            }

            if (location.getDays() != null && location.getDays().size() > 0) {
                if (location.getDays().get(0).getMaxTemp() != null) {
                    maxValue.setText(Math.round(isCelsius ?
                            location.getDays().get(0).getMaxTemp().getValueUnitC() :
                            location.getDays().get(0).getMaxTemp().getValueUnitF()) + "");
                }
                if (location.getDays().get(0).getMinTemp() != null) {
                    minValue.setText(Math.round(isCelsius ?
                            location.getDays().get(0).getMinTemp().getValueUnitC() :
                            location.getDays().get(0).getMinTemp().getValueUnitF()) + "");
                }

            }

            // An icon code of 0 or below leaves the previous background in place.
            if (location.getCurrentWeatherIcon() > 0) {
                bgImage.setImageResource(WeatherIconMapper.getIconResource(context, location.getCurrentWeatherIcon()));
            }

            // Set on every redraw, even when the location has no status text.
            weatherStatus.setText(location.getWeatherCurrentText());
        }
    }

    /**
     * The offset comes from the first day's date. Without a date, zoneId stays null and the
     * offset is 0. Any running timer is cancelled before being replaced, so only one ever ticks.
     */
    private void updateClock(boolean timeFormat, LocationWeatherMapping location) {
        // Without a first-day epoch date, the time is formatted with a null zone and the date with
        // an offset of 0.
        DateTimeZone zoneId = null;
        int millis = 0;
        if (location != null && location.getDays() != null && location.getDays().size() > 0) {
            if (location.getDays().size() > 0 &&
                    location.getDays().get(0).getEpochDate() != null) {
                millis = TimeUtils.getOffsetMillis(location.getDays().get(0).getEpochDate());
                zoneId = DateTimeZone.forOffsetMillis(millis);
            }
        }
        final String timeFormatted = TimeUtils.formatTime(context, timeFormat, zoneId);
        todayCurrentTime.setText(timeFormatted);
        final String dateFormatted = TimeUtils.formatTimestamp(context, millis);
        dateTimeLabel.setText(dateFormatted);
        // Final copies for the timer callbacks, which capture the zone and offset from this
        // redraw, not from later ones.
        final DateTimeZone zoneCopy = zoneId;
        final int offsetCopy = millis;
        if (timer == null) {
            // Ticks every 60000 ms, once a minute, for 999999999 ms in total, which is about 11.6
            // days. onFinish does nothing, so ticking stops after that span unless a redraw builds
            // a new timer.
            timer = new CountDownTimer(999999999, 60000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick formats the current time again with the captured zone and format
                    // flag.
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
        // Starts whichever timer the branch above built. The new one begins its full countdown
        // from now.
        timer.start();
    }

    /**
     * A null location or settings is skipped explicitly. A redraw needs either of them to
     * be strictly newer.
     */
    private void reloadIfChanged() {
        try {
            if (repository != null) {
                LocationWeatherMapping location = repository.getPlace(locationKey);
                SettingMapping settings = repository.getSettings();
                if (location != null && settings != null) {
                    if (lastTimestamp < location.getLastupdate() || lastRecordTime < settings.getLastUpdate()) {
                        updateViews(location, settings);
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * A null location or settings here skips drawing and leaves both timestamps unchanged, so the
     * first later change with any data passes the newer-than check.
     */
    private void loadData() {
        try {
            if (repository != null) {
                LocationWeatherMapping location = repository.getPlace(locationKey);
                SettingMapping settings = repository.getSettings();
                if (location != null && settings != null) {
                    lastTimestamp = location.getLastupdate();
                    updateViews(location, settings);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The repository and the location for locationKey must be non-null on entry. The category read
     * here is used only in the detach log.
     */
    public void bind(WeatherRepository repository, String locationKey) {
        this.repository = repository;
        this.locationKey = locationKey;
        category = repository.getPlace(locationKey).getCategory();
        if (this.repository != null) {
            this.repository.getRealm().addChangeListener(this);
            loadData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Logs the category read in bind.
        Logger.logBanner("onDetachedFromWindow " + category);
        if (repository != null) {
            repository.getRealm().removeChangeListener(this);
        }
        // Without this cancel, the timer would keep setting text on a view that is no longer
        // shown.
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
     * Both buttons are routed here and told apart by id. The alert button reaches the default
     * branch and does nothing.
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
