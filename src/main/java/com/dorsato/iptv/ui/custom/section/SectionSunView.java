/*
 * Draws the first forecast day's sunrise, sunset and a current-time marker on a SunView for one
 * stored location. The constructor inflates the layout and sets the SunView colours. bindData
 * stores the repository and key, subscribes to the repository's Realm and renders once through
 * refresh. Later Realm changes go through onChange to refreshIfChanged, which redraws only when
 * the location's lastupdate grows past lastUpdateTime, and onDetachedFromWindow unsubscribes.
 */
package com.dorsato.iptv.ui.custom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.TimeUtils;
import com.dorsato.iptv.ui.custom.sunview.SunView;

import io.realm.RealmChangeListener;

/**
 * Shows the first day's sunrise and sunset on a SunView. It needs bindData with a non-null
 * repository, and registers itself as a Realm change listener there and removes itself on detach.
 */
public class SectionSunView extends LinearLayout implements RealmChangeListener {

    @BindView(R.id.sunView)
    SunView sunView;
    @BindView(R.id.section_sun)
    LinearLayout sectionSun;

    private String locationKey;

    /**
     * Lastupdate of the location last drawn; it starts at 0 and is set on every refresh.
     */
    private long lastUpdateTime;

    private WeatherRepository dataSource;

    public SectionSunView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind(context);
    }

    /**
     * Draws only when the location and settings exist and the first day carries sun data;
     * otherwise the SunView keeps what it showed and only invalidate runs. The sunrise and sunset
     * strings become the start and end times, and the current-time marker comes from the offset
     * TimeUtils derives from the sunrise string.
     */
    private void updateSun(LocationWeatherMapping location, SettingMapping settingMapping) {
        if (location != null && settingMapping != null && location.getDays() != null && location.getDays().size() > 0 && location.getDays().get(0).getSunRealm() != null) {

            String sunRise = location.getDays().get(0).getSunRealm().getSunEpochRise();
            String sunSet = location.getDays().get(0).getSunRealm().getSunEpochSet();

            int offsetMillis = TimeUtils.getOffsetMillis(sunRise);

            sunView.setStartTime(TimeUtils.formatTimeHm(sunRise));
            sunView.setEndTime(TimeUtils.formatTimeHm(sunSet));
            sunView.setCurrentTime(TimeUtils.formatHourMinute(offsetMillis));
            sunView.setVisibility(VISIBLE);
        }

        // Runs on both paths so the section is redrawn after any SunView setter calls.
        invalidate();
    }

    private void inflateAndBind(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.section_sun, this, true));

        // Must follow bind, since sunView is null until ButterKnife assigns it.
        configureColors();
    }

    private void configureColors() {
        sunView.setArcSolidColor(getResources().getColor(R.color.ArcSolidColor));
        // Both arc colours use the same resource.
        sunView.setArcColor(getResources().getColor(R.color.ArcSolidColor));
        sunView.setBottomLineColor(getResources().getColor(R.color.BottomLineColor));
        sunView.setTimeTextColor(getResources().getColor(R.color.white_trans90));
        sunView.setSunColor(getResources().getColor(R.color.SunColor));
    }

    private void refresh() {
        try {
            if (dataSource != null) {
                LocationWeatherMapping location = dataSource.getLocation(locationKey);
                SettingMapping settingMapping = dataSource.getSetting();
                // Recorded before updateSun, so a render skipped for missing sun data still
                // advances the timestamp. A null location throws here, and the catch leaves the
                // view unchanged.
                lastUpdateTime = location.getLastupdate();
                updateSun(location, settingMapping);
            }
        } catch (Exception e) {
        }
    }

    // Redraws only when the location data is newer than what is shown.
    private void refreshIfChanged() {
        try {
            if (dataSource != null) {
                LocationWeatherMapping location = dataSource.getLocation(locationKey);
                SettingMapping settingMapping = dataSource.getSetting();
                // Only strictly newer data redraws: with 1000 drawn, a change at 1000 is skipped
                // and one at 1200 redraws. A settings change alone never triggers a redraw.
                if (lastUpdateTime < location.getLastupdate()) {
                    lastUpdateTime = location.getLastupdate();
                    updateSun(location, settingMapping);
                }
            }
        } catch (Exception e) {
        }
    }

    public void bindData(WeatherRepository dataSource, String locationKey) {
        this.locationKey = locationKey;
        this.dataSource = dataSource;
        // Called directly on dataSource, so a null repository throws here. Registering before
        // refresh lets later changes reach onChange.
        this.dataSource.getRealm().addChangeListener(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Skips removal when bindData never ran.
        if (dataSource != null) {
            dataSource.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        refreshIfChanged();
    }
}
