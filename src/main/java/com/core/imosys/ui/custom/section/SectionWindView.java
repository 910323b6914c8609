/*
 * Shows wind speed, unit label and direction for one page id, reading the location and settings
 * from the repository. bind stores the repository and page id, registers the view as a Realm
 * change listener and draws once; each later change redraws only when a stored timestamp has
 * grown. Detaching removes the listener. Both load paths do nothing until bind has set
 * dataManager.
 */
package com.core.imosys.ui.custom.section;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ProfileConverter;
import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.WindMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;

import butterknife.BindView;

import com.dorsato.iptv.R;

import io.realm.RealmChangeListener;

/**
 * Section showing a wind value, unit label and direction. It redraws when either the location
 * timestamp or the settings timestamp grows.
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
    /**
     * Location timestamp from the last render that had both location and settings; it stays 0
     * until such a render.
     */
    private long lastUpdateTime;
    /**
     * Settings timestamp from the same render, compared separately so a settings-only change still
     * redraws.
     */
    private long lastSettingsTime;

    private WeatherRepository dataManager;
    private String pageId;

    protected SectionWindView() {
        super(null);
    }

    private void renderWind(LocationWeatherMapping location, SettingMapping settings) {
        if (location != null && settings != null) {
            // Both timestamps are stored before the day and wind checks. An incomplete location
            // still counts as seen and is not retried for the same values.
            lastUpdateTime = location.getLastupdate();
            lastSettingsTime = settings.getLastUpdate();
            if (location.getDays() != null && location.getDays().size() > 0) {
                // The unit index selects both the wind field and the label. Only indices 1 to 6
                // are handled.
                int windUnitIndex = settings.getUnitsSetting().getSpeed();
                // A null wind leaves all three text views as they were, although both timestamps
                // have already been stored.
                WindMapping wind = location.getWind();
                if (wind != null) {
                    // For example, speed setting 3 rounds the MPH field, so 12.6 shows as 13 with
                    // the label Mph.
                    switch (windUnitIndex) {
                        case 1: {// km/h
                            windValue.setText(Math.round(wind.getSpeedUnit_KMH()) + "");
                            windUnit.setText("Kmh");
                            break;
                        }
                        case 2: {
                            windValue.setText(Math.round(wind.getSpeedUnit_KPH()) + "");
                            windUnit.setText("Kph");
                            break;
                        }
                        case 3: {
                            windValue.setText(Math.round(wind.getSpeedUnit_MPH()) + "");
                            windUnit.setText("Mph");
                            break;
                        }
                        case 4: { // m/s
                            windValue.setText(Math.round(wind.getSpeedUnit_MS()) + "");
                            windUnit.setText("Ms");
                            break;
                        }
                        case 5: { // Beaufort
                            windValue.setText(Math.round(wind.getSpeedUnit_BEA()) + "");
                            windUnit.setText("Beaufort");
                            break;
                        }
                        case 6: { // ft/s
                            // The ft/s figure is converted from the km/h field, not read from a
                            // stored field of its own.
                            windValue.setText(Math.round(ProfileConverter.toFeetPerSecond(wind.getSpeedUnit_KMH())) + "");
                            windUnit.setText("Ft/s");
                            break;
                        }
                        // Any other index returns before the direction line, so value, unit and
                        // direction all keep their old text.
                        default:
                            return;
                    }
                    // Reached only after a handled unit, so the direction changes together with
                    // speed and unit.
                    windDirection.setText(wind.getDirection());
                }
            }
        }
    }

    private void loadData() {
        // A null location or settings, or a null units setting inside renderWind, throws here and
        // is swallowed, leaving the text unchanged.
        try {
            if (dataManager != null) {
                LocationWeatherMapping location = dataManager.getPlace(pageId);
                SettingMapping settings = dataManager.getSettings();

                // The timestamps are set inside renderWind, so null data or settings leave them
                // unchanged.
                renderWind(location, settings);
            }
        } catch (Exception ignored) {
        }
    }

    private void reloadIfChanged() {
        try {
            if (dataManager != null) {
                LocationWeatherMapping location = dataManager.getPlace(pageId);
                SettingMapping settings = dataManager.getSettings();
                // Newer location data or settings trigger a redraw. Equal values do not.
                if (lastUpdateTime < location.getLastupdate() || lastSettingsTime < settings.getLastUpdate()) {
                    renderWind(location, settings);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * dataManager must not be null here, since getRealm is called on it outside any try block.
     */
    public void bind(WeatherRepository dataManager, String pageId) {
        this.pageId = pageId;
        this.dataManager = dataManager;
        // The listener is registered before the first load, so a later change is compared with the
        // timestamps that loadData stores.
        dataManager.getRealm().addChangeListener(this);
        loadData();
    }

    @Override
    protected void onDetachedFromWindow() {
        // This check covers a view that is detached without ever having been bound.
        if (dataManager != null) {
            dataManager.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        // Every Realm change comes here, and the timestamp check in reloadIfChanged decides
        // whether anything is redrawn.
        reloadIfChanged();
    }
}
