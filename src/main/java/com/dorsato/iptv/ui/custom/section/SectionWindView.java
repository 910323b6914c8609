/*
 * Shows the current wind speed in the unit chosen in the settings, plus the wind direction text,
 * for one stored location. bindData stores the repository and key, subscribes to the repository's
 * Realm and renders once through refresh. Later changes reach refreshIfChanged through onChange.
 * Two timestamps are tracked, one for the location and one for the settings, so a unit change
 * alone also re-renders, and updateWind is the only place either is written.
 */
package com.dorsato.iptv.ui.custom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ProfileConverter;

import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.mapping.WindMapping;

import io.realm.RealmChangeListener;

/**
 * Shows the current wind speed in the chosen unit, plus the direction. It needs bindData with a
 * non-null repository, and registers itself as a Realm change listener there and removes itself
 * on detach.
 */
public class SectionWindView extends LinearLayout implements RealmChangeListener {

    @BindView(R.id.wind_value)
    TextView windValue;
    @BindView(R.id.wind_unit)
    TextView windUnit;
    @BindView(R.id.wind_direction)
    TextView windDirection;
    @BindView(R.id.section_wind)
    LinearLayout sectionWind;

    private String locationKey;

    /**
     * Lastupdate values of the location and settings last rendered; both start at 0 and are
     * written only by updateWind.
     */
    private long lastUpdateTime;
    private long lastSettingsUpdateTime;

    private WeatherRepository dataSource;

    public SectionWindView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind(context);
    }

    /**
     * The stamps are recorded before the content checks, so they advance even with no days, no
     * wind object or an unknown unit, and that same data is not rendered again. A non-empty days
     * list is required even though the speed comes from location.getWind().
     */
    private void updateWind(LocationWeatherMapping location, SettingMapping settingMapping) {
        if (location == null || settingMapping == null) {
            return;
        }

        lastUpdateTime = location.getLastupdate();
        lastSettingsUpdateTime = settingMapping.getLastUpdate();

        if (location.getDays() != null && location.getDays().size() > 0) {
            int selectedUnit = settingMapping.getUnitsSetting().getSpeed();
            WindMapping wind = location.getWind();

            if (wind != null) {
                // Speed unit codes 1 to 6 each pick a getter and a label, and the value is
                // rounded, so 12.5 shows as 13.
                switch (selectedUnit) {
                    case 1:
                        windValue.setText("" + Math.round(wind.getSpeedUnit_KMH()));
                        windUnit.setText("Kmh");
                        break;
                    case 2:
                        windValue.setText("" + Math.round(wind.getSpeedUnit_KPH()));
                        windUnit.setText("Kph");
                        break;
                    case 3:
                        windValue.setText("" + Math.round(wind.getSpeedUnit_MPH()));
                        windUnit.setText("Mph");
                        break;
                    case 4:
                        windValue.setText("" + Math.round(wind.getSpeedUnit_MS()));
                        windUnit.setText("Ms");
                        break;
                    case 5:
                        windValue.setText("" + Math.round(wind.getSpeedUnit_BEA()));
                        windUnit.setText("Beaufort");
                        break;
                    case 6:
                        // Feet per second is derived from the km/h value rather than read from the
                        // wind object.
                        windValue.setText("" + Math.round(ProfileConverter.toFeetPerSecond(wind.getSpeedUnit_KMH())));
                        windUnit.setText("Ft/s");
                        break;
                    default:
                        // An unknown code returns before the direction line, so the value, unit
                        // and direction keep their previous text.
                        return;
                }

                windDirection.setText(wind.getDirection());
            }
        }
    }

    private void inflateAndBind(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.section_wind, this, true));
    }

    /**
     * Does not touch the stamps itself. If the location or settings is null, updateWind returns
     * and both stamps stay at 0.
     */
    private void refresh() {
        try {
            if (dataSource != null) {
                LocationWeatherMapping location = dataSource.getLocation(locationKey);
                SettingMapping settingMapping = dataSource.getSetting();
                updateWind(location, settingMapping);
            }
        } catch (Exception e) {
        }
    }

    // Updates when either the location data or the settings changed since the last render.
    private void refreshIfChanged() {
        try {
            if (dataSource != null) {
                LocationWeatherMapping location = dataSource.getLocation(locationKey);
                SettingMapping settingMapping = dataSource.getSetting();
                // Example: the location stamp stays at 500 while the settings go from 100 to 150,
                // so the second test passes and updateWind re-renders with the new unit. A null
                // location or settings throws here and is caught.
                if (lastUpdateTime < location.getLastupdate() || lastSettingsUpdateTime < settingMapping.getLastUpdate()) {
                    updateWind(location, settingMapping);
                }
            }
        } catch (Exception e) {
        }
    }

    public void bindData(WeatherRepository dataSource, String locationKey) {
        this.locationKey = locationKey;
        this.dataSource = dataSource;
        // Called directly on dataSource, so the repository must not be null.
        this.dataSource.getRealm().addChangeListener(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribes only if bindData ran. After detach the view gets no updates until bindData
        // is called again.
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
