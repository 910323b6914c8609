/*
 * Draws a precipitation-probability line chart of the first twenty hourly values for one place,
 * with six time labels, read from a WeatherRepository. bind stores the place id and repository,
 * registers this view as a Realm change listener and then draws once through loadData. Each Realm
 * change calls reloadIfChanged, which redraws only if the location or settings timestamp has moved
 * past the pair saved by updateViews. setData builds a styled data set on the first draw and only
 * swaps values on later draws. Detaching unregisters the listener, and bind must be called again
 * to resume updates.
 */
package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.Logger;
import app.util.TimeUtils;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dorsato.iptv.R;

import io.realm.RealmChangeListener;

import java.util.ArrayList;

public class SectionPercipitationView extends LinearLayout implements RealmChangeListener {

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
    private WeatherRepository repository;
    private String placeId;
    private Context context;
    /**
     * Location timestamp at the last draw. loadData and updateViews write it, and reloadIfChanged
     * compares against it.
     */
    private long lastTimestamp;
    /**
     * Settings timestamp at the last draw. Only updateViews writes it, so it stays 0 until the
     * first successful draw.
     */
    private long lastRecordTime;

    /**
     * Number of points charted. A location with this many hours or fewer draws nothing at all.
     */
    private static final int MAX_IMOSYS_LENGTH = 20;

    /**
     * Unlike the other sections, this constructor stores the context, which setData needs to load
     * the fill drawable.
     */
    protected SectionPercipitationView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Both timestamps are saved before the hour count is checked. A location with too few hours
     * still counts as drawn, so a later change with the same timestamps is skipped.
     */
    private void updateViews(LocationWeatherMapping location, SettingMapping settings) {
        if (location != null && settings != null) {
            lastRecordTime = settings.getLastUpdate();
            lastTimestamp = location.getLastupdate();
            // Needing more than 20 entries guarantees that index 20, read below for the sixth
            // label, exists. For example, 21 hours give indices 0 to 20, while exactly 20 hours
            // draw nothing.
            if (location.getHours() != null && location.getHours().size() > MAX_IMOSYS_LENGTH) {
                // The chart uses hours 0 to 19. Hours beyond that are ignored.
                int[] values = new int[MAX_IMOSYS_LENGTH];
                for (int i = 0; i< MAX_IMOSYS_LENGTH; i++) {
                    values[i] = location.getHours().get(i).getPrecipitationProbability();
                }
                showValues(values);

                // With null units, the exception reaches the caller's catch after the
                // chart is already updated. The time labels then keep their old text.
                boolean is12HourFormat = settings.getUnitsSetting().is12HFormat();
                // Labels sit at every fourth hour: 0, 4, 8, 12, 16 and 20. The last label is hour
                // 20, one past the last charted point at index 19.
                if (location.getHours().get(0) != null) {
                    String moment1 = location.getHours().get(0).getDateTime();
                    String moment2 = location.getHours().get(4).getDateTime();
                    String moment3 = location.getHours().get(8).getDateTime();
                    String moment4 = location.getHours().get(12).getDateTime();
                    String moment5 = location.getHours().get(16).getDateTime();
                    String moment6 = location.getHours().get(20).getDateTime();

                    // Each label is formatted with the units setting's 12-hour flag, so a change
                    // to that setting shows up once reloadIfChanged sees a newer settings
                    // timestamp.
                    time1.setText(TimeUtils.formatTimeStyled(moment1, is12HourFormat));
                    time2.setText(TimeUtils.formatTimeStyled(moment2, is12HourFormat));
                    time3.setText(TimeUtils.formatTimeStyled(moment3, is12HourFormat));
                    time4.setText(TimeUtils.formatTimeStyled(moment4, is12HourFormat));
                    time5.setText(TimeUtils.formatTimeStyled(moment5, is12HourFormat));
                    time6.setText(TimeUtils.formatTimeStyled(moment6, is12HourFormat));

                }
            }

        }
    }

    private void showValues(int[] values) {
        Logger.logError("Set Data = " + values[0]);

        setData(values);
    }

    /**
     * Redraws when either the location or the settings are strictly newer than what was last drawn.
     * A null location or settings throws inside the try and is ignored.
     */
    private void reloadIfChanged() {
        try {
            if (repository != null) {
                LocationWeatherMapping location = repository.getPlace(placeId);
                SettingMapping settings = repository.getSettings();
                if (lastTimestamp < location.getLastupdate() || lastRecordTime < settings.getLastUpdate()) {
                    updateViews(location, settings);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Only the location timestamp is set here. The settings timestamp is set inside updateViews. A
     * null location throws on getLastupdate, the exception is swallowed, and nothing is drawn.
     */
    private void loadData() {
        try {
            if (repository != null) {
                LocationWeatherMapping location = repository.getPlace(placeId);
                SettingMapping settings = repository.getSettings();
                lastTimestamp = location.getLastupdate();
                updateViews(location, settings);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Each probability becomes a point whose x is its index and whose y is its value. For example,
     * [10, 30] becomes (0, 10) and (1, 30).
     */
    private void setData(int[] probabilities) {

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < probabilities.length; i++) {
            values.add(new Entry(i, probabilities[i]));
        }

        LineDataSet set1;

        // Reusing the existing first data set keeps the styling from the first build. Only the
        // values and the two draw flags are set again.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            // The data is told first so it can recompute its bounds, then the chart is told, so
            // the axes fit the new values.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "Unit: %");

            set1.setColor(Color.WHITE);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawIcons(false);
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(2f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1);
            set1.s0(Color.WHITE);
            set1.E0();
            set1.setFormSize(15f);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            // API 18 and above get the fade_red drawable as the fill under the line. Older devices
            // get a plain white fill.
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.WHITE);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mChart.setData(data);
        }

        // Both branches end here so the chart redraws with the new or replaced data.
        mChart.invalidate();
    }

    /**
     * The repository must be non-null, since getRealm is called on it directly. The listener is
     * added before the first load, so a change during or after that load still triggers
     * reloadIfChanged.
     */
    public void bind(WeatherRepository repository, String placeId){
        this.placeId = placeId;
        this.repository = repository;
        repository.getRealm().addChangeListener(this);
        loadData();
    }

    /**
     * Unregisters so Realm stops calling this view once it is off screen. Without this, a detached
     * view would keep reading the repository on every change.
     */
    @Override
    protected void onDetachedFromWindow() {
        if(repository != null){
            repository.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        reloadIfChanged();
    }
}
