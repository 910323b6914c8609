package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.AqiUtils;
import app.weather.data.WeatherRepository;

import butterknife.BindView;

import com.dorsato.iptv.R;
import butterknife.OnClick;

import com.dorsato.iptv.ui.custom.chart.SegmentBarChart;

import io.realm.RealmChangeListener;

/**
 * Shows the air quality index for one station. setUp registers it as a Realm change listener,
 * which is removed when the view is detached.
 */
public class SectionAirView extends LinearLayout implements RealmChangeListener {
    private Context context;
    @BindView(R.id.air_chart_layout)
    LinearLayout airChartLayout;
    @BindView(R.id.aqi_description)
    TextView aqiDescription;
    @BindView(R.id.aqi_status)
    TextView aqiStatus;
    @BindView(R.id.current_index)
    TextView currentIndex;
    @BindView(R.id.detail)
    LinearLayout detail;
    @BindView(R.id.powerd_by)
    TextView poweredBy;
    @BindView(R.id.section_air)
    LinearLayout sectionAir;
    @BindView(R.id.title)
    RelativeLayout title;
    private WeatherRepository dataSource;
    private String stationId;
    private SegmentBarChart aqiGauge;
    private long lastDataTime;
    private long lastMetaTime;
    protected SectionAirView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Both timestamps are stored before drawing, so refreshIfChanged compares against what is
     * shown. Null data or settings leave views and timestamps unchanged. The gauge is drawn only
     * when one is set.
     */
    private void updateViews(LocationWeatherMapping location, SettingMapping settings) {
        if (location == null || settings == null) return;
        lastMetaTime = settings.getLastUpdate();
        lastDataTime = location.getLastupdate();

        if (aqiGauge != null) {
            aqiGauge.setValue((float) location.getAqiIndex());
            aqiGauge.invalidate();
        }

        currentIndex.setText(String.format("%d", location.getAqiIndex()));
        currentIndex.setTextColor(context.getResources().getColor(AqiUtils.getAqiColor(location.getAqiIndex())));
        aqiStatus.setText(AqiUtils.getAqiLabel(context, location.getAqiIndex()));
        aqiStatus.setTextColor(context.getResources().getColor(AqiUtils.getAqiColor(location.getAqiIndex())));
        aqiDescription.setText(AqiUtils.getAqiDescription(context, location.getAqiIndex()));
    }

    private void refresh() {
        try {
            if (dataSource != null) {
                LocationWeatherMapping location = dataSource.getPlace(stationId);
                SettingMapping settings = dataSource.getSettings();
                // A null location throws here and the exception is swallowed, leaving the previous
                // values on screen.
                lastDataTime = location.getLastupdate();
                updateViews(location, settings);
            }
        } catch (Exception e) {

        }
    }

    // Redraws only when the data or the settings are newer than what is shown.
    private void refreshIfChanged() {
        try {
            if (dataSource != null) {
                LocationWeatherMapping location = dataSource.getPlace(stationId);
                SettingMapping settings = dataSource.getSettings();
                // Strict comparison, so equal timestamps do not redraw. Both start at zero, so the
                // first read with positive times always draws.
                if (lastDataTime < location.getLastupdate() || lastMetaTime < settings.getLastUpdate()) {
                    updateViews(location, settings);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Draws right after registering, so the view does not wait for the first change.
     */
    public void setUp(WeatherRepository dataSource, String stationId) {
        this.stationId = stationId;
        this.dataSource = dataSource;
        dataSource.getRealm().addChangeListener(this);
        refresh();
    }

    @OnClick
    void clickPowered() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://aqicn.org"));
        context.startActivity(intent);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Null when setUp was never called, so there is nothing to remove.
        if (dataSource != null) {
            dataSource.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object element) {
        refreshIfChanged();
    }
}
