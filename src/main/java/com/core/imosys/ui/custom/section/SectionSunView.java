package com.core.imosys.ui.custom.section;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import app.model.snapshot.Plan;
import app.model.snapshot.Record;
import app.model.snapshot.Segment;
import app.util.TimeUtils;

import butterknife.BindView;

import com.core.imosys.ui.custom.widget.SunPathView;
import com.dorsato.iptv.R;

import io.realm.RealmChangeListener;

/**
 * Section drawing the sun path from the plan's first segment. It redraws on Realm changes when the
 * plan timestamp grows.
 */
public class SectionSunView extends LinearLayout implements RealmChangeListener {
    @BindView(R.id.sunView)
    SunPathView sunView;
    @BindView(R.id.section_sun)
    LinearLayout sectionSun;


    private WeatherRepository dataManager;
    private String pageId;
    private long lastUpdateTime;

    protected SectionSunView() {
        super(null);
    }

    private void renderSun(Plan plan, Record record) {

        // Only the first segment is used. A null or empty segment list, or a segment without a
        // range, leaves sunView untouched.
        if (plan != null && record != null && plan.getSegments() != null && plan.getSegments().size() > 0) {
            Segment today = plan.getSegments().get(0);
            if (today.getRange() != null) {
                String srTimeValue = plan.getSegments().get(0).getRange().getStart();
                String ssTimeValue = plan.getSegments().get(0).getRange().getEnd();
                // The current-time marker is formatted from an offset computed from the start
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
                Plan plan = dataManager.getPlan(pageId);
                Record record = dataManager.getRecord();
                // Stored before rendering, so a later change redraws only for a strictly newer
                // plan.
                lastUpdateTime = plan.getTimestamp();
                renderSun(plan, record);
            }
        } catch (Exception ignored) {
        }
    }

    private void reloadIfChanged() {
        try {
            if (dataManager != null) {
                Plan plan = dataManager.getPlan(pageId);
                Record record = dataManager.getRecord();
                if (lastUpdateTime < plan.getTimestamp()) {
                    renderSun(plan, record);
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
