/*
 * Shows one location's air quality index as a segmented bar chart plus a number, status label and
 * description, all coloured by the index. The chart is built once in code and placed in a
 * container from the inflated layout. bindLocation stores the repository and location id,
 * subscribes to the repository's Realm and binds at once; later Realm changes rebind only when a
 * last-update timestamp has advanced since the previous bind. The subscription ends when the view
 * detaches.
 */
package com.dorsato.iptv.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import app.util.AqiUtils;
import com.dorsato.iptv.ui.custom.chart.ChartSegment;
import com.dorsato.iptv.ui.custom.chart.SegmentBarChart;

import io.realm.RealmChangeListener;

import java.util.ArrayList;

public class SectionAirView extends LinearLayout implements RealmChangeListener {
    private Context context;

    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.air_chart_layout)
    LinearLayout airChartLayout;
    /**
     * Not bound from the layout: createChart builds it once and adds it to airChartLayout.
     */
    private SegmentBarChart aqiChart;
    @BindView(R.id.current_index)
    TextView currentIndex;
    @BindView(R.id.aqi_status)
    TextView aqiStatus;
    @BindView(R.id.aqi_description)
    TextView aqiDescription;
    @BindView(R.id.detail)
    LinearLayout detail;
    @BindView(R.id.section_air)
    LinearLayout sectionAir;
    @BindView(R.id.powerd_by)
    TextView poweredBy;

    private String locationId;
    private WeatherRepository weatherRepository;
    /**
     * Timestamps recorded by the last bindWeather; refreshIfChanged compares fresh values against
     * these.
     */
    private long lastWeatherUpdate;
    private long lastSettingUpdate;

    public SectionAirView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Null data or settings leave everything unchanged, including the timestamps. One index feeds
     * every output, e.g. an index of 75 moves the chart marker to 75, shows the text 75, and takes
     * colour, label and description from AqiUtils for 75.
     */
    private void bindWeather(LocationWeatherMapping locationWeatherMapping, SettingMapping setting) {
        if (locationWeatherMapping == null || setting == null) {
            return;
        }

        lastSettingUpdate = setting.getLastUpdate();
        lastWeatherUpdate = locationWeatherMapping.getLastupdate();

        if (aqiChart != null) {
            aqiChart.setValue(locationWeatherMapping.getAqiIndex());
            aqiChart.invalidate();
        }

        currentIndex.setText(String.format("%d", locationWeatherMapping.getAqiIndex()));
        // getAqiColor yields a colour resource id, resolved here to a colour value.
        currentIndex.setTextColor(context.getResources().getColor(AqiUtils.getAqiColor(locationWeatherMapping.getAqiIndex())));
        aqiStatus.setText(AqiUtils.getAqiLabel(context, locationWeatherMapping.getAqiIndex()));
        aqiStatus.setTextColor(context.getResources().getColor(AqiUtils.getAqiColor(locationWeatherMapping.getAqiIndex())));
        aqiDescription.setText(AqiUtils.getAqiDescription(context, locationWeatherMapping.getAqiIndex()));
    }

    /**
     * Runs once per view. The six segments are contiguous and cover 0 to 500; only the first and
     * last carry labels, from string resources, while the middle ones get a single space.
     */
    private void createChart() {
        if (aqiChart == null) {
            aqiChart = new SegmentBarChart(context);

            ArrayList<ChartSegment> segments = new ArrayList<>();
            segments.add(new ChartSegment(0.0F, 50.0F, context.getString(R.string.aiq_0_50), Color.parseColor("#039d6a")));
            segments.add(new ChartSegment(50.0F, 100.0F, " ", Color.parseColor("#fbde33")));
            segments.add(new ChartSegment(100.0F, 150.0F, " ", Color.parseColor("#fc9c36")));
            segments.add(new ChartSegment(150.0F, 200.0F, " ", Color.parseColor("#ce0133")));
            segments.add(new ChartSegment(200.0F, 300.0F, " ", Color.parseColor("#630296")));
            segments.add(new ChartSegment(300.0F, 500.0F, context.getString(R.string.aiq_301_500), Color.parseColor("#7a0120")));


            aqiChart.setValueSignColor(Color.parseColor("#ffffff"));
            aqiChart.setBarHeight(40);
            aqiChart.setValueSignSize(110, 65);
            aqiChart.setSegments(segments);
            aqiChart.setValueTextSize(20);
            aqiChart.setDescriptionTextSize(30);
            aqiChart.setSegmentTextSize(20);
            aqiChart.setValueTextColor(Color.parseColor("#1f1f1f"));
            aqiChart.setSegmentTextColor(Color.parseColor("#ffffff"));
            aqiChart.setDescriptionTextColor(Color.parseColor("#FFFFFF"));
            aqiChart.setGapWidth(0);
            aqiChart.setShowDescriptionText(true);

            aqiChart.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // View padding is in pixels: 32 on each side, the standard margin dimension on top,
            // none at the bottom.
            aqiChart.setPadding(32, getResources().getDimensionPixelSize(R.dimen.margin_standard), 32, 0);

            // airChartLayout must already be bound, which init ensures by binding before calling
            // this.
            airChartLayout.addView(aqiChart);
        }
    }

    /**
     * Order matters: the layout is inflated with attachToRoot true so its views become children of
     * this view, then fields are bound, then the chart is created inside a bound container.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.section_air, this, true);
        ButterKnife.bind(this, view);

        createChart();
    }

    /**
     * Rebinds unconditionally; any exception, such as a null location record, is caught and the
     * view keeps its previous content.
     */
    private void refresh() {
        try {
            if (weatherRepository == null) {
                return;
            }
            LocationWeatherMapping locationWeatherMapping = weatherRepository.getLocation(locationId);
            SettingMapping setting = weatherRepository.getSetting();
            this.lastWeatherUpdate = locationWeatherMapping.getLastupdate();
            bindWeather(locationWeatherMapping, setting);
        } catch (Exception e) {

        }
    }

    // Rebinds only when the weather data or the settings are newer than the last bind.
    private void refreshIfChanged() {
        try {
            if (weatherRepository == null) {
                return;
            }
            LocationWeatherMapping locationWeatherMapping = weatherRepository.getLocation(locationId);
            SettingMapping setting = weatherRepository.getSetting();
            // e.g. with lastWeatherUpdate at 100, a record updated at 120 triggers a rebind, while
            // equal values on both sides skip it.
            if (lastWeatherUpdate < locationWeatherMapping.getLastupdate() || lastSettingUpdate < setting.getLastUpdate()) {
                bindWeather(locationWeatherMapping, setting);
            }
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.powerd_by)
    void clickPowered(){
        // Opens a fixed web address in whatever app handles ACTION_VIEW, started from this view's
        // context.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://aqicn.org"));
        context.startActivity(browserIntent);
    }

    /**
     * Must run before any data shows; registers this view for every change on the repository's
     * Realm and binds immediately so the section does not wait for a first change.
     */
    public void bindLocation(WeatherRepository weatherRepository, String locationId) {
        this.locationId = locationId;
        this.weatherRepository = weatherRepository;
        weatherRepository.getRealm().addChangeListener(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (weatherRepository != null) {
            weatherRepository.getRealm().removeChangeListener(SectionAirView.this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        // Realm reports changes to any object, not just this location, so the timestamp check
        // filters out unrelated ones.
        refreshIfChanged();
    }
}
