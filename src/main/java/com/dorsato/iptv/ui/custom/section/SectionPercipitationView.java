/*
 * Draws a 20-point hourly precipitation-probability curve for one location, with six time labels
 * under it, and keeps it current as the Realm database changes. Construction inflates the layout,
 * binds the views and configures the chart. bind stores the repository and location key, registers
 * this view as a Realm change listener and does a first load. Each Realm change calls refresh,
 * which redraws only when the stored weather or setting timestamp is newer than the one last
 * drawn. updateData passes the values to setData, and detaching from the window unregisters the
 * listener.
 */
package com.dorsato.iptv.ui.custom.section;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.repository.WeatherRepository;
import app.util.TimeUtils;
import app.util.Logger;

import io.realm.RealmChangeListener;

import java.util.ArrayList;

public class SectionPercipitationView extends LinearLayout implements RealmChangeListener {

    private String locationKey;
    private WeatherRepository weatherRepository;
    /**
     * Last-update stamps of the weather and setting rows last drawn; refresh compares against them
     * to skip redraws when nothing has changed.
     */
    private long lastWeatherUpdate, lastSettingUpdate;
    private Context context;

    @BindView(R.id.preciptation_chart_view)
    LineChart mChart;
    @BindView(R.id.time_1)
    TextView time1;
    @BindView(R.id.time_2)
    TextView time2;
    @BindView(R.id.time_3)
    TextView time3;
    @BindView(R.id.time_4)
    TextView time4;
    @BindView(R.id.time_5)
    TextView time5;
    @BindView(R.id.time_6)
    TextView time6;
    @BindView(R.id.section_pre)
    LinearLayout sectionPre;


    public SectionPercipitationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Needs both rows and more than 20 hourly entries, because index 20 is read for the sixth
     * label. With 20 hours or fewer it returns after recording the timestamps and draws nothing,
     * so a later refresh carrying the same stamps does not try again.
     */
    private void updateData(LocationWeatherMapping lw, SettingMapping setting) {
        if (lw == null || setting == null) return;
        lastSettingUpdate = setting.getLastUpdate();
        lastWeatherUpdate = lw.getLastupdate();
        if (lw.getHours() == null || lw.getHours().size() <= 20) {
            return;
        }

        // Only the first 20 hours are plotted, at x positions 0 to 19, with each y being that
        // hour's precipitation probability.
        int[] pre = new int[20];
        for (int i = 0; i < 20; i++) {
            pre[i] = lw.getHours().get(i).getPrecipitationProbability();
        }

        showPrecipitation(pre);
        // The 12-hour or 24-hour choice comes from the unit settings and is passed to every
        // label's formatter.
        boolean show12H = setting.getUnitsSetting().is12HFormat();
        // Labels are taken every four hours, at indexes 0, 4, 8, 12, 16 and 20. The last label
        // lies one step past the final plotted point, which is at x 19.
        if (lw.getHours().get(0) != null) {
            String time1Str = lw.getHours().get(0).getDateTime();
            String time2Str = lw.getHours().get(4).getDateTime();
            String time3Str = lw.getHours().get(8).getDateTime();
            String time4Str = lw.getHours().get(12).getDateTime();
            String time5Str = lw.getHours().get(16).getDateTime();
            String time6Str = lw.getHours().get(20).getDateTime();
            time1.setText(TimeUtils.formatTimeStyled(time1Str, show12H));
            time2.setText(TimeUtils.formatTimeStyled(time2Str, show12H));
            time3.setText(TimeUtils.formatTimeStyled(time3Str, show12H));
            time4.setText(TimeUtils.formatTimeStyled(time4Str, show12H));
            time5.setText(TimeUtils.formatTimeStyled(time5Str, show12H));
            time6.setText(TimeUtils.formatTimeStyled(time6Str, show12H));
        }
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this LinearLayout.
     * Binding must come before setupChart, because setupChart dereferences mChart.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = li.inflate(R.layout.section_precipitation, this, true);
        ButterKnife.bind(this, rootView);

        setupChart();
    }

    /**
     * The chart is display-only: touch, drag, scaling and pinch zoom are off, and the grid, legend
     * and both Y axes are hidden.
     */
    private void setupChart() {

        // no description text
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);

        // disable touch gestures
        mChart.setTouchEnabled(false);

        // disable scaling and dragging
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.getXAxis().setDrawGridLines(false);

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setGranularity(0.5f);
        // A colour int of 0 is fully transparent, so the X-axis labels are drawn invisibly; the
        // six TextViews show the times instead.
        xAxis.setTextColor(0);
        xAxis.j(0f);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);
        leftAxis.removeAllLimitLines();
        // The axis is fixed to 0..100, so a percentage maps straight onto the chart height
        // whatever the data's own range. For example, a value of 40 is drawn at 40 % of the
        // height.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.k(0);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setTextColor(Color.WHITE);
        // This call replaces the white set on the line above, leaving the axis text transparent.
        leftAxis.setTextColor(0);

        YAxis rightAxis = mChart.getAxisRight();

        rightAxis.setEnabled(false);

        mChart.animateX(2500);
        mChart.getLegend().setTextColor(Color.WHITE);
        mChart.getLegend().setEnabled(false);
        mChart.getLegend().setForm(Legend.LegendForm.CIRCLE);


    }

    private void showPrecipitation(int[] pre) {

        Logger.d("Set Data = " + pre[0]);
        setData(pre);


    }

    /**
     * Reached from every Realm change. It redraws only if either timestamp moved forward: a stored
     * stamp of 1000 against a new 1200 redraws, while equal stamps do not. Any exception,
     * including one from a missing location or setting, is swallowed, and the chart keeps its last
     * data.
     */
    private void refresh() {
        try {
            if (weatherRepository != null) {
                LocationWeatherMapping lw = weatherRepository.getLocation(locationKey);
                SettingMapping setting = weatherRepository.getSetting();
                if (lastWeatherUpdate < lw.getLastupdate() || lastSettingUpdate < setting.getLastUpdate()) {
                    updateData(lw, setting);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike refresh, this draws without comparing timestamps. updateData sets both stamps again
     * whenever both rows exist.
     */
    private void loadWeather() {
        try {
            if (weatherRepository != null) {
                LocationWeatherMapping lw = weatherRepository.getLocation(locationKey);
                SettingMapping setting = weatherRepository.getSetting();
                lastWeatherUpdate = lw.getLastupdate();
                updateData(lw, setting);

            }
        } catch (Exception ignored) {
        }
    }

    private void setData(int[] pre) {

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < pre.length; i++) {
            values.add(new Entry(i, pre[i]));
        }

        LineDataSet set1;

        // When the chart already holds a data set, its points are replaced and both the data and
        // the chart are notified so bounds are recomputed. Otherwise a styled set is built once
        // and installed.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "Unit: %");

            set1.setColor(Color.WHITE);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawIcons(false);
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(2);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);

            set1.setFormLineWidth(1.0f);
            set1.s0(Color.WHITE);
            set1.E0();
            set1.setFormSize(15f);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);


            // The drawable fill is used only on API level 18 or higher; below that, the area under
            // the line gets a plain white fill.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_red));
            } else {
                set1.setFillColor(Color.WHITE);
            }


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);


        }

        // Both branches end here so the chart redraws with the new points.
        mChart.invalidate();

    }

    /**
     * Registers on the repository's Realm, so every later Realm change reaches onChange until the
     * view is detached. The first load follows immediately.
     */
    public void bind(WeatherRepository weatherRepository, final String locationKey) {
        this.locationKey = locationKey;
        this.weatherRepository = weatherRepository;
        this.weatherRepository.getRealm().addChangeListener(this);
        loadWeather();
    }

    /**
     * Removes the listener added in bind, so a detached view stops reacting to Realm updates.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (weatherRepository != null)
            weatherRepository.getRealm().removeChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        refresh();
    }
}
