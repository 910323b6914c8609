package com.core.imosys.ui.custom.section;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.weather.data.WeatherRepository;

import butterknife.BindView;

import com.dorsato.iptv.R;

import io.realm.RealmChangeListener;

/**
 * Shows feels-like temperature, humidity, visibility, dew point, UV and pressure for one station,
 * in the units chosen in the settings. Registration and refresh work as in
 * SectionAirView.
 */
public class SectionDetailView extends LinearLayout implements RealmChangeListener {

    @BindView(R.id.dewpoint_title)
    TextView dewpointTitle;

    @BindView(R.id.dewpoint_value)
    TextView dewpointValue;

    @BindView(R.id.humidity_title)
    TextView humidityTitle;

    @BindView(R.id.humidity_value)
    TextView humidityValue;

    @BindView(R.id.layout_humidity_detail)
    LinearLayout layoutHumidityDetail;

    @BindView(R.id.layout_pressure_detail)
    LinearLayout layoutPressureDetail;

    @BindView(R.id.layout_real_detail)
    LinearLayout layoutRealDetail;

    @BindView(R.id.layout_real_dewpoint)
    LinearLayout layoutRealDewpoint;

    @BindView(R.id.layout_uv_detail)
    LinearLayout layoutUvDetail;

    @BindView(R.id.layout_visibility_detail)
    LinearLayout layoutVisibilityDetail;

    @BindView(R.id.pressure_title)
    TextView pressureTitle;

    @BindView(R.id.pressure_unit)
    TextView pressureUnit;

    @BindView(R.id.pressure_value)
    TextView pressureValue;

    @BindView(R.id.real_value)
    TextView realValue;

    @BindView(R.id.realfeel_title)
    TextView realfeelTitle;

    @BindView(R.id.section_details)
    LinearLayout sectionDetails;

    @BindView(R.id.unit_dewpoint)
    TextView unitDewpoint;

    @BindView(R.id.unit_real)
    TextView unitReal;

    @BindView(R.id.uv_title)
    TextView uvTitle;

    @BindView(R.id.uv_value)
    TextView uvValue;

    @BindView(R.id.visibility_title)
    TextView visibilityTitle;

    @BindView(R.id.visibility_unit)
    TextView visibilityUnit;

    @BindView(R.id.visibility_value)
    TextView visibilityValue;
    private WeatherRepository dataSource;
    private long lastDataTime;
    private long lastMetaTime;
    private String stationId;


    protected SectionDetailView() {
        super(null);
    }


    private void updateViews(LocationWeatherMapping location, SettingMapping settings) {
        if (location == null || settings == null) {
            return;
        }
        // Timestamps are stored before the checks below. A location lacking a temperature still
        // counts as shown and is not retried until newer data or settings arrive.
        lastMetaTime = settings.getLastUpdate();
        lastDataTime = location.getLastupdate();
        // All three must be present, or no field is changed.
        if (location.getCurrentTemp() == null
                || location.getRealFeelTemp() == null
                || location.getDewPoint() == null) {
            return;
        }

        boolean isCelsius = settings.getUnitsSetting().isCDegreeUnit();
        boolean isKilometer = settings.getUnitsSetting().isKmh();

        // Rounded to whole degrees, so 21.6 shows as 22.
        realValue.setText("" + Math.round(isCelsius ? location.getRealFeelTemp().getValueUnitC() : location.getRealFeelTemp().getValueUnitF()));
        unitReal.setText(isCelsius ? "C" : "F");

        humidityValue.setText(location.getHumidity() + "");

        // Visibility is not checked for null. An exception here reaches the callers' catch, so
        // fields set above keep their new text and fields below keep the old.
        visibilityValue.setText(Math.round(isKilometer ? location.getVisibility().getVisibilityUnit_KM() : location.getVisibility().getVisibilityUnit_MI()) + "");
        visibilityUnit.setText(isKilometer ? "Kmh" : "Mi");

        dewpointValue.setText(Math.round(isCelsius ? location.getDewPoint().getValueUnitC() : location.getDewPoint().getValueUnitF()) + "");
        unitDewpoint.setText(isCelsius ? "C" : "F");

        uvValue.setText(location.getUvIndex() + "");

        // Without pressure, the pressure fields keep their previous text. A pressure unit outside 1
        // to 5 has the same effect.
        if (location.getPreesure() != null) {
            // The pressure unit chosen in the settings
            switch (settings.getUnitsSetting().getPressure()) {
                // Only this case rounds; the others show the stored value as it is. Every case
                // returns because pressure is the last field drawn.
                case 1:
                    pressureValue.setText(Math.round(location.getPreesure().getmBar()) + "");
                    pressureUnit.setText("mBar");
                    return;
                case 2:
                    pressureValue.setText(location.getPreesure().getInHg() + "");
                    pressureUnit.setText("inHg");
                    return;
                case 3:
                    pressureValue.setText(location.getPreesure().getPsi() + "");
                    pressureUnit.setText("Psi");
                    return;
                case 4:
                    pressureValue.setText(location.getPreesure().getmBar() / 1000 + "");
                    pressureUnit.setText("Bar");
                    return;
                case 5:
                    pressureValue.setText(location.getPreesure().getMmhg() + "");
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

                // Strict comparison, so equal timestamps do not redraw.
                if (lastDataTime < location.getLastupdate() || lastMetaTime < settings.getLastUpdate()) {
                    updateViews(location, settings);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setUp(WeatherRepository dataSource, String stationId) {
        this.stationId = stationId;
        this.dataSource = dataSource;
        dataSource.getRealm().addChangeListener(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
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
