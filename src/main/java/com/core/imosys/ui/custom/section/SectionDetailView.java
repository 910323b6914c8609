package com.core.imosys.ui.custom.section;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.model.snapshot.Plan;
import app.model.snapshot.Record;
import app.weather.data.WeatherRepository;

import butterknife.BindView;

import io.realm.v;

/**
 * Shows feels-like temperature, humidity, visibility, dew point, UV and pressure for one station,
 * in the units chosen in the record's alert settings. Registration and refresh work as in
 * SectionAirView.
 */
public class SectionDetailView extends LinearLayout implements v {

    @BindView
    TextView dewpointTitle;

    @BindView
    TextView dewpointValue;

    @BindView
    TextView humidityTitle;

    @BindView
    TextView humidityValue;

    @BindView
    LinearLayout layoutHumidityDetail;

    @BindView
    LinearLayout layoutPressureDetail;

    @BindView
    LinearLayout layoutRealDetail;

    @BindView
    LinearLayout layoutRealDewpoint;

    @BindView
    LinearLayout layoutUvDetail;

    @BindView
    LinearLayout layoutVisibilityDetail;

    @BindView
    TextView pressureTitle;

    @BindView
    TextView pressureUnit;

    @BindView
    TextView pressureValue;

    @BindView
    TextView realValue;

    @BindView
    TextView realfeelTitle;

    @BindView
    LinearLayout sectionDetails;

    @BindView
    TextView unitDewpoint;

    @BindView
    TextView unitReal;

    @BindView
    TextView uvTitle;

    @BindView
    TextView uvValue;

    @BindView
    TextView visibilityTitle;

    @BindView
    TextView visibilityUnit;

    @BindView
    TextView visibilityValue;
    private WeatherRepository dataSource;
    private long lastDataTime;
    private long lastMetaTime;
    private String stationId;


    protected SectionDetailView() {
        super(null);
    }


    private void updateViews(Plan unit, Record meta) {
        if (unit == null || meta == null) {
            return;
        }
        // Timestamps are stored before the checks below. A plan lacking start, owner or end still
        // counts as shown and is not retried until a newer plan or record arrives.
        lastMetaTime = meta.getCreatedAt();
        lastDataTime = unit.getTimestamp();
        // All three must be present, or no field is changed.
        if (unit.getStart() == null
                || unit.getOwner() == null
                || unit.getEnd() == null) {
            return;
        }

        boolean isCelsius = meta.getAlerts().useCelsius();
        boolean isKilometer = meta.getAlerts().useKilometers();

        // Rounded to whole degrees, so 21.6 shows as 22.
        realValue.setText("" + Math.round(isCelsius ? unit.getOwner().getCelsius() : unit.getOwner().getFahrenheit()));
        unitReal.setText(isCelsius ? "C" : "F");

        humidityValue.setText(unit.getLevel() + "");

        // Dimensions is not checked for null. An exception here reaches the callers' catch, so
        // fields set above keep their new text and fields below keep the old.
        visibilityValue.setText(Math.round(isKilometer ? unit.getDimensions().getKilometers() : unit.getDimensions().getMiles()) + "");
        visibilityUnit.setText(isKilometer ? "Kmh" : "Mi");

        dewpointValue.setText(Math.round(isCelsius ? unit.getEnd().getCelsius() : unit.getEnd().getFahrenheit()) + "");
        unitDewpoint.setText(isCelsius ? "C" : "F");

        uvValue.setText(unit.getRank() + "");

        // Without ratios, the pressure fields keep their previous text. A pressure unit outside 1
        // to 5 has the same effect.
        if (unit.getRatios() != null) {
            // The pressure unit chosen in the settings
            switch (meta.getAlerts().getPressureUnit()) {
                // Only this case rounds; the others show the stored value as it is. Every case
                // returns because pressure is the last field drawn.
                case 1:
                    pressureValue.setText(Math.round(unit.getRatios().getMillibars()) + "");
                    pressureUnit.setText("mBar");
                    return;
                case 2:
                    pressureValue.setText(unit.getRatios().getInHg() + "");
                    pressureUnit.setText("inHg");
                    return;
                case 3:
                    pressureValue.setText(unit.getRatios().getPsi() + "");
                    pressureUnit.setText("Psi");
                    return;
                case 4:
                    pressureValue.setText(unit.getRatios().getMillibars() + "");
                    pressureUnit.setText("Bar");
                    return;
                case 5:
                    pressureValue.setText(unit.getRatios().getMmHg() + "");
                    pressureUnit.setText("mmHg");
                    return;
                default:
                    return;
            }
        }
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

                // Strict comparison, so equal timestamps do not redraw.
                if (lastDataTime < mAqiData.getTimestamp() || lastMetaTime < mMeta.getCreatedAt()) {
                    updateViews(mAqiData, mMeta);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setUp(WeatherRepository weatherDb, String stationId) {
        this.stationId = stationId;
        this.dataSource = weatherDb;
        weatherDb.getRealm().f0(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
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
