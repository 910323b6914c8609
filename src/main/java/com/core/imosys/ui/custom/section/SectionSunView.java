package com.core.imosys.ui.custom.section;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.mapping.FullDayMapping;
import app.util.TimeUtils;

import butterknife.BindView;

import com.dorsato.iptv.ui.custom.sunview.SunView;
import com.dorsato.iptv.R;

import io.realm.RealmChangeListener;

/**
 * Section drawing the sun path from the location's first day. It redraws on Realm changes when the
 * location timestamp grows.
 */
public class SectionSunView extends LinearLayout implements RealmChangeListener {
    @BindView(R.id.sunView)
    SunView sunView;
    @BindView(R.id.section_sun)
    LinearLayout sectionSun;


    private WeatherRepository dataManager;
    private String pageId;
    private long lastUpdateTime;

    protected SectionSunView() {
        super(null);
    }

    private void renderSun(LocationWeatherMapping location, SettingMapping settings) {

        // Only the first day is used. A null or empty day list, or a day without sun
        // times, leaves sunView untouched.
        if (location != null && settings != null && location.getDays() != null && location.getDays().size() > 0) {
            FullDayMapping today = location.getDays().get(0);
            if (today.getSunRealm() != null) {
                String srTimeValue = location.getDays().get(0).getSunRealm().getSunEpochRise();
                String ssTimeValue = location.getDays().get(0).getSunRealm().getSunEpochSet();
                // The current-time marker is formatted from an offset computed from the sunrise
                // string, not from the device clock.
                int offsetMs = TimeUtils.getOffsetMillis(srTimeValue);

                sunView.setStartTime(TimeUtils.formatTimeHm(srTimeValue));
                sunView.setEndTime(TimeUtils.formatTimeHm(ssTimeValue));
                sunView.setCurrentTime(TimeUtils.formatHourMinute(offsetMs));
                sunView.setVisibility(VISIBLE);
            }

        }
        // The view is invalidated even when nothing was set.
        invalidate();
    }

    private void loadData() {
        try {
            if (dataManager != null) {
                LocationWeatherMapping location = dataManager.getPlace(pageId);
                SettingMapping settings = dataManager.getSettings();
                // Stored before rendering, so a later change redraws only for a strictly newer
                // location.
                lastUpdateTime = location.getLastupdate();
                renderSun(location, settings);
            }
        } catch (Exception ignored) {
        }
    }

    private void reloadIfChanged() {
        try {
            if (dataManager != null) {
                LocationWeatherMapping location = dataManager.getPlace(pageId);
                SettingMapping settings = dataManager.getSettings();
                if (lastUpdateTime < location.getLastupdate()) {
                    renderSun(location, settings);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void bind(WeatherRepository dataManager, String pageId) {
        this.pageId = pageId;
        this.dataManager = dataManager;
        dataManager.getRealm().addChangeListener(this);
        loadData();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Null when bind was never called.
        if (dataManager != null) {
            dataManager.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        reloadIfChanged();
    }
}
