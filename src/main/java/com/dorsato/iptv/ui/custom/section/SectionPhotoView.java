/*
 * Shows one location's current conditions: place, current temperature with its unit, the first
 * day's max and min, a condition icon, a status text, and a live local clock with date. bind
 * stores the repository and key, registers for Realm changes and loads once. Each Realm change
 * runs refresh, which redraws only when the weather or setting timestamp has moved forward.
 * updateViews also restarts a CountDownTimer that rewrites the clock labels every minute, and
 * detaching cancels both that timer and the Realm listener.
 */
package com.dorsato.iptv.ui.custom.section;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.repository.WeatherRepository;
import app.util.TimeUtils;
import app.util.Logger;
import com.dorsato.iptv.utils.WeatherIconMapper;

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
    private String locationKey;
    private SectionRefresher sectionCallBack;
    private WeatherRepository weatherRepository;
    /**
     * Stamps of the rows last shown; refresh compares against them.
     */
    private long lastWeatherUpdate, lastSettingUpdate;
    /**
     * Kept only for the log line written on detach.
     */
    private String placeName;

    /**
     * At most one instance ticks, because startClock cancels the previous timer before replacing
     * it.
     */
    private CountDownTimer clockTimer;

    private Context context;


    public SectionPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * Records both timestamps first so that refresh can compare against them. Temperatures use
     * Celsius or Fahrenheit according to the unit settings and are rounded to whole numbers: 21.5
     * shows as "22" and 21.4 as "21".
     */
    private void updateViews(LocationWeatherMapping lw, SettingMapping setting) {
        if (setting == null || lw == null) {
            return;
        }

        lastSettingUpdate = setting.getLastUpdate();
        lastWeatherUpdate = lw.getLastupdate();
        boolean show12H = setting.getUnitsSetting().is12HFormat();
        boolean showDegreeC = setting.getUnitsSetting().isCDegreeUnit();

        startClock(show12H, lw);


        if (lw.getPlace() != null) {
            placeLabel.setText(lw.getPlace());
        }

        if (lw.getCurrentTemp() != null) {
            todayDegreeValue.setText("" + Math.round(showDegreeC ? lw.getCurrentTemp().getValueUnitC() : lw.getCurrentTemp().getValueUnitF()));
            unitReal.setText(showDegreeC ? "C" : "F");

        }

        // Max and min come only from the first day in the list. Each value is skipped if its
        // object is missing, which leaves the old text in place.
        if (lw.getDays() != null && lw.getDays().size() > 0) {
            if (lw.getDays().get(0).getMaxTemp() != null) {
                maxValue.setText("" + Math.round(showDegreeC ? lw.getDays().get(0).getMaxTemp().getValueUnitC() : lw.getDays().get(0).getMaxTemp().getValueUnitF()));
            }

            if (lw.getDays().get(0).getMinTemp() != null) {
                minValue.setText("" + Math.round(showDegreeC ? lw.getDays().get(0).getMinTemp().getValueUnitC() : lw.getDays().get(0).getMinTemp().getValueUnitF()));
            }
        }

        // An icon id of 0 or less keeps the current background image.
        if (lw.getCurrentWeatherIcon() > 0) {
            bgImage.setImageResource(WeatherIconMapper.getIconResource(context, lw.getCurrentWeatherIcon()));
        }

        weatherStatus.setText(lw.getWeatherCurrentText());
    }

    /**
     * Inflates section_photo into this layout and binds the fields before anything reads them.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rootView = li.inflate(R.layout.section_photo, this, true);
        ButterKnife.bind(this, rootView);

        loadWeather();

    }

    /**
     * The clock's zone is a fixed offset computed from the first day's epoch date by
     * TimeUtils.getOffsetMillis. The same offset is passed to formatTimestamp for the date label.
     */
    private void startClock(final boolean is12H, LocationWeatherMapping lw) {
        DateTimeZone zone = null;
        final int offsetMillis;

        // Without a first day carrying an epoch date, the clock receives a null zone and offset 0.
        if (lw != null && lw.getDays() != null && lw.getDays().size() > 0 &&lw.getDays().get(0).getEpochDate()!=null) {

            offsetMillis=TimeUtils.getOffsetMillis(lw.getDays().get(0).getEpochDate());
            zone = DateTimeZone.forOffsetMillis(offsetMillis);

        } else {
            offsetMillis=0;
        }
        final DateTimeZone finalZone = zone;

        // Both labels are written at once, so they are correct before the first tick.
        todayCurrentTime.setText(TimeUtils.formatTime(context, is12H, finalZone));


        dateTimeLabel.setText(TimeUtils.formatTimestamp(context, offsetMillis));

        // refreshes the time and date labels once a minute
        if (clockTimer == null) {
            // A countdown of 999999999 ms with 60000 ms ticks lasts about 11.6 days and rewrites
            // both labels each minute. onFinish does nothing, so the labels stop changing after
            // that span.
            clockTimer = new CountDownTimer(999999999, 60000) {
                public void onTick(long millisUntilFinished) {

                    todayCurrentTime.setText(TimeUtils.formatTime(context, is12H, finalZone));


                    dateTimeLabel.setText(TimeUtils.formatTimestamp(context, offsetMillis));
                }

                public void onFinish() {
                }
            };
        } else {
            // Cancelling before replacing keeps a single timer running. The new timer captures the
            // latest 12-hour flag, zone and offset.
            clockTimer.cancel();
            clockTimer = new CountDownTimer(999999999, 60000) {
                public void onTick(long millisUntilFinished) {
                    todayCurrentTime.setText(TimeUtils.formatTime(context, is12H, finalZone));


                    dateTimeLabel.setText(TimeUtils.formatTimestamp(context, offsetMillis));
                }

                public void onFinish() {
                }
            };
        }
        clockTimer.start();
    }

    /**
     * Registers for Realm changes and loads immediately; onDetachedFromWindow undoes the
     * registration.
     */
    public void bind(WeatherRepository weatherRepository, final String locationKey) {
        this.weatherRepository = weatherRepository;
        this.locationKey = locationKey;

        LocationWeatherMapping location = weatherRepository.getLocation(locationKey);
        placeName = location != null ? location.getPlace() : null;
        if (this.weatherRepository != null) {
            this.weatherRepository.getRealm().addChangeListener(this);
            loadWeather();
        }
    }

    /**
     * Stops the Realm listener and the clock timer, so neither keeps updating the views of a
     * detached section.
     */
    @Override
    protected void onDetachedFromWindow() {
        Logger.e("onDetachedFromWindow " + placeName);
        if (weatherRepository != null)
            weatherRepository.getRealm().removeChangeListener(this);
        if (clockTimer != null) clockTimer.cancel();

        super.onDetachedFromWindow();
    }


    /**
     * Both ids route here, but only cmd_reload does any work: it asks the SectionRefresher to
     * refresh, if one has been set.
     */
    @OnClick({R.id.cmd_alert, R.id.cmd_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_reload:
                if (sectionCallBack != null) {
                    sectionCallBack.refresh();
                }
                break;
        }
    }

    public void setSectionCallBack(SectionRefresher sectionCallBack) {
        this.sectionCallBack = sectionCallBack;
    }

    /**
     * Redraws only when a timestamp moved forward, for example a stored weather stamp of 1000
     * against a new 1200. Null rows end it early, and any exception is swallowed.
     */
    private void refresh() {
        try {
            if (weatherRepository != null) {
                LocationWeatherMapping lw = weatherRepository.getLocation(locationKey);
                SettingMapping setting = weatherRepository.getSetting();

                if (lw == null || setting == null) {
                    return;
                }
                if (lastWeatherUpdate < lw.getLastupdate() || lastSettingUpdate < setting.getLastUpdate()) {
                    updateViews(lw, setting);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Draws without comparing timestamps once both rows exist. Failures are swallowed, leaving the
     * views as they were.
     */
    private void loadWeather() {
        try {
            if (weatherRepository != null) {
                LocationWeatherMapping lw = weatherRepository.getLocation(locationKey);
                SettingMapping setting = weatherRepository.getSetting();

                if (lw == null || setting == null) {
                    return;
                }
                lastWeatherUpdate = lw.getLastupdate();
                updateViews(lw, setting);


            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onChange(@NonNull Object o) {
        refresh();
    }
}
