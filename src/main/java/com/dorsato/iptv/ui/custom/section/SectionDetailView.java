/*
 * Shows one location's real-feel temperature, humidity, visibility, dew point, UV index and
 * pressure, converted to the units chosen in the settings. bindLocation stores the repository and
 * location id, subscribes to the repository's Realm and binds immediately; later Realm changes
 * rebind only when the location's or the settings' last-update timestamp has moved past the value
 * recorded at the previous bind. Before bindLocation both refresh paths return at once, and the
 * subscription ends when the view detaches.
 */
package com.dorsato.iptv.ui.custom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.repository.WeatherRepository;

import io.realm.RealmChangeListener;

public class SectionDetailView extends LinearLayout implements RealmChangeListener {
    private String locationId;
    private WeatherRepository weatherRepository;
    /**
     * Set by every bindWeather that gets non-null inputs, before its other checks;
     * refreshIfChanged compares against them.
     */
    private long lastWeatherUpdate;
    private long lastSettingUpdate;

    @BindView(R.id.realfeel_title)
    TextView realfeelTitle;
    @BindView(R.id.real_value)
    TextView realValue;
    @BindView(R.id.unit_real)
    TextView unitReal;
    @BindView(R.id.layout_real_detail)
    LinearLayout layoutRealDetail;
    @BindView(R.id.humidity_title)
    TextView humidityTitle;
    @BindView(R.id.humidity_value)
    TextView humidityValue;
    @BindView(R.id.layout_humidity_detail)
    LinearLayout layoutHumidityDetail;
    @BindView(R.id.visibility_title)
    TextView visibilityTitle;
    @BindView(R.id.visibility_value)
    TextView visibilityValue;
    @BindView(R.id.visibility_unit)
    TextView visibilityUnit;
    @BindView(R.id.layout_visibility_detail)
    LinearLayout layoutVisibilityDetail;
    @BindView(R.id.dewpoint_title)
    TextView dewpointTitle;
    @BindView(R.id.dewpoint_value)
    TextView dewpointValue;
    @BindView(R.id.unit_dewpoint)
    TextView unitDewpoint;
    @BindView(R.id.layout_real_dewpoint)
    LinearLayout layoutRealDewpoint;
    @BindView(R.id.pressure_title)
    TextView pressureTitle;
    @BindView(R.id.pressure_value)
    TextView pressureValue;
    @BindView(R.id.pressure_unit)
    TextView pressureUnit;
    @BindView(R.id.layout_pressure_detail)
    LinearLayout layoutPressureDetail;
    @BindView(R.id.uv_title)
    TextView uvTitle;
    @BindView(R.id.uv_value)
    TextView uvValue;
    @BindView(R.id.layout_uv_detail)
    LinearLayout layoutUvDetail;
    @BindView(R.id.section_details)
    LinearLayout sectionDetails;

    /**
     * Inflation constructor; the view shows no data until bindLocation runs.
     */
    public SectionDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    /**
     * The timestamps are stored before the temperature and dew point checks, so a record lacking
     * them still counts as bound and is not retried until one of the timestamps advances. Every
     * early return leaves the texts from the previous bind in place.
     */
    private void bindWeather(LocationWeatherMapping locationWeatherMapping, SettingMapping setting) {
        if (locationWeatherMapping == null || setting == null) {
            return;
        }
        lastSettingUpdate = setting.getLastUpdate();
        lastWeatherUpdate = locationWeatherMapping.getLastupdate();
        if (locationWeatherMapping.getCurrentTemp() == null
                || locationWeatherMapping.getRealFeelTemp() == null
                || locationWeatherMapping.getDewPoint() == null) {
            return;
        }
        // Both unit flags come from the same settings object; with isCelsius false, temperatures
        // use the F values and the suffix F.
        boolean isCelsius = setting.getUnitsSetting().isCDegreeUnit();
        boolean isKmh = setting.getUnitsSetting().isKmh();

        // Rounded to a whole number, e.g. 21.6 is shown as 22.
        realValue.setText("" + Math.round(isCelsius ? locationWeatherMapping.getRealFeelTemp().getValueUnitC() : locationWeatherMapping.getRealFeelTemp().getValueUnitF()));
        unitReal.setText(isCelsius ? "C" : "F");
        // Humidity and UV index are shown as stored, without rounding.
        humidityValue.setText(locationWeatherMapping.getHumidity() + "");
        visibilityValue.setText(Math.round(isKmh ? locationWeatherMapping.getVisibility().getVisibilityUnit_KM() : locationWeatherMapping.getVisibility().getVisibilityUnit_MI()) + "");
        visibilityUnit.setText(isKmh ? "Kmh" : "Mi");
        dewpointValue.setText(Math.round(isCelsius ? locationWeatherMapping.getDewPoint().getValueUnitC() : locationWeatherMapping.getDewPoint().getValueUnitF()) + "");
        unitDewpoint.setText(isCelsius ? "C" : "F");
        uvValue.setText(locationWeatherMapping.getUvIndex() + "");
        // Missing pressure data ends the bind here, after all other values are written, so only
        // the pressure texts keep their old values.
        if (locationWeatherMapping.getPreesure() == null) {
            return;
        }

        // Pressure unit setting: 1 mBar, 2 inHg, 3 Psi, 4 Bar, 5 mmHg.
        switch (setting.getUnitsSetting().getPressure()) {
            case 5:
                pressureValue.setText(locationWeatherMapping.getPreesure().getMmhg() + "");
                pressureUnit.setText("mmHg");
                break;
            case 4:
                // Bar is derived by dividing the mBar value by 1000, e.g. 1013.0 becomes 1.013,
                // shown unrounded.
                pressureValue.setText(locationWeatherMapping.getPreesure().getmBar() / 1000 + "");
                pressureUnit.setText("Bar");
                break;
            case 3:
                pressureValue.setText(locationWeatherMapping.getPreesure().getPsi() + "");
                pressureUnit.setText("Psi");
                break;
            case 2:
                pressureValue.setText(locationWeatherMapping.getPreesure().getInHg() + "");
                pressureUnit.setText("inHg");
                break;
            case 1:
                // Only this case rounds, e.g. 1013.4 shows as 1013; the other cases print the
                // stored value as is.
                pressureValue.setText(Math.round(locationWeatherMapping.getPreesure().getmBar()) + "");
                pressureUnit.setText("mBar");
                break;
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot true so the layout's views become children of this view;
        // binding must follow inflation.
        View view = inflater.inflate(R.layout.section_details, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Rebinds unconditionally; any exception, such as a null location record or settings without
     * unit settings, is caught and the view keeps its earlier content.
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
            // e.g. if the settings were last bound at 50 and now report 60, the view rebinds even
            // though the weather timestamp is unchanged.
            if (lastWeatherUpdate < locationWeatherMapping.getLastupdate() || lastSettingUpdate < setting.getLastUpdate()) {
                bindWeather(locationWeatherMapping, setting);
            }
        } catch (Exception e) {

        }
    }

    public void bindLocation(WeatherRepository weatherRepository, String locationId) {
        this.locationId = locationId;
        this.weatherRepository = weatherRepository;
        // Registers for every change on the repository's Realm, then binds at once so data appears
        // without waiting for a change.
        weatherRepository.getRealm().addChangeListener(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (weatherRepository != null) {
            weatherRepository.getRealm().removeChangeListener(SectionDetailView.this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        // Realm fires this for changes to any object, so refreshIfChanged filters by timestamp.
        refreshIfChanged();
    }
}
