package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.model.snapshot.Plan;
import app.model.snapshot.Record;
import app.util.AqiUtils;
import app.weather.data.WeatherRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.imosys.ui.custom.gauge.AqiGaugeView;

import io.realm.v;

/**
 * Shows the air quality index for one station. The instance is passed to f0 in setUp and to y0
 * when detached, and u re-reads the repository each time it is called.
 */
public class SectionAirView extends LinearLayout implements v {
    private Context context;
    @BindView
    LinearLayout airChartLayout;
    @BindView
    TextView aqiDescription;
    @BindView
    TextView aqiStatus;
    @BindView
    TextView currentIndex;
    @BindView
    LinearLayout detail;
    @BindView
    TextView poweredBy;
    @BindView
    LinearLayout sectionAir;
    @BindView
    RelativeLayout title;
    private WeatherRepository dataSource;
    private String stationId;
    private AqiGaugeView aqiGauge;
    private long lastDataTime;
    private long lastMetaTime;
    protected SectionAirView() {
        super(null);
    }


    /**
     * Both timestamps are stored before drawing, so refreshIfChanged compares against what is
     * shown. A null plan or record leaves views and timestamps unchanged. The gauge is drawn only
     * when one is set.
     */
    private void updateViews(Plan unit, Record meta) {
        if (unit == null || meta == null) return;
        lastMetaTime = meta.getCreatedAt();
        lastDataTime = unit.getTimestamp();

        if (aqiGauge != null) {
            aqiGauge.setValue((float) unit.getCount());
            aqiGauge.invalidate();
        }

        currentIndex.setText(String.format("%d", unit.getCount()));
        currentIndex.setTextColor(context.getResources().getColor(AqiUtils.getAqiColor(unit.getCount())));
        aqiStatus.setText(AqiUtils.getAqiLabel(context, unit.getCount()));
        aqiStatus.setTextColor(context.getResources().getColor(AqiUtils.getAqiColor(unit.getCount())));
        aqiDescription.setText(AqiUtils.getAqiDescription(context, unit.getCount()));
    }

    private void refresh() {
        try {
            if (dataSource != null) {
                Plan mAqiData = dataSource.getPlan(stationId);
                Record mMeta = dataSource.getRecord();
                // A null plan throws here and the exception is swallowed, leaving the previous
                // values on screen.
                lastDataTime = mAqiData.getTimestamp();
                updateViews(mAqiData, mMeta);
            }
        } catch (Exception e) {

        }
    }

    // Redraws only when the data or the settings are newer than what is shown.
    private void refreshIfChanged() {
        try {
            if (dataSource != null) {
                Plan mAqiData = dataSource.getPlan(stationId);
                Record mMeta = dataSource.getRecord();
                // Strict comparison, so equal timestamps do not redraw. Both start at zero, so the
                // first read with positive times always draws.
                if (lastDataTime < mAqiData.getTimestamp() || lastMetaTime < mMeta.getCreatedAt()) {
                    updateViews(mAqiData, mMeta);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Draws right after registering, so the view does not wait for the first change.
     */
    public void setUp(WeatherRepository dbArea, String stationId) {
        this.stationId = stationId;
        this.dataSource = dbArea;
        dbArea.getRealm().f0(this);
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
            dataSource.getRealm().y0(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void u(@NonNull Object element) {
        refreshIfChanged();
    }
}
