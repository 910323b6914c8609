package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.utils.MoonPhases;

import butterknife.BindView;

import com.dorsato.iptv.R;

import io.realm.RealmChangeListener;

/**
 * Moon section for one place. It redraws on place-store changes, but only when the location's
 * timestamp has moved past the one stored at first load.
 */
public class SectionMoonView extends LinearLayout implements RealmChangeListener {

    @BindView(R.id.moon_view_today)
    ImageView moonViewToday;
    @BindView(R.id.moon_today_pharse)
    TextView moonTodayPharse;
    @BindView(R.id.moon_view_full)
    ImageView moonViewFull;
    @BindView(R.id.full_moon_date)
    TextView fullMoonDate;
    @BindView(R.id.moon_view_new)
    ImageView moonViewNew;
    @BindView(R.id.new_moon_date)
    TextView newMoonDate;
    @BindView(R.id.section_moon)
    LinearLayout sectionMoon;
    private WeatherRepository repository;
    private String placeId;
    private Context context;
    private long lastTimestamp;

    protected SectionMoonView() {
        super(null);
    }

    /**
     * Only the first day's moon is used. A null location or settings, or a missing day or
     * moon, leaves the views unchanged. The full and new moon dates come from the context alone,
     * not from the location.
     */
    private void updateViews(LocationWeatherMapping location, SettingMapping settings) {
        if (location != null && settings != null) {
            if (location.getDays() == null) return;
            if (location.getDays().size() <= 0) return;
            if (location.getDays().get(0).getMoonRealm() == null) return;
            String phase = location.getDays().get(0).getMoonRealm().getMoonPharse();
            int moonAge = location.getDays().get(0).getMoonRealm().getMoonAge();
            moonTodayPharse.setText(phase);
            moonViewToday.setImageResource(MoonPhases.getMoonImage(context, moonAge));
            fullMoonDate.setText(MoonPhases.getNextFullMoonDate(context));
            newMoonDate.setText(MoonPhases.getNextNewMoonDate(context));
        }
    }

    /**
     * Stores the location timestamp before drawing so later change callbacks can skip data that is
     * not newer. Any exception, such as a null location, is swallowed and the views keep their old
     * content.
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
     * Redraws only when the location timestamp is strictly greater. An equal timestamp counts as
     * unchanged, and settings changes alone never trigger a redraw.
     */
    private void reloadIfChanged() {
        try {
            if (repository != null) {
                LocationWeatherMapping location = repository.getPlace(placeId);
                if (lastTimestamp < location.getLastupdate()) {
                    SettingMapping settings = repository.getSettings();
                    updateViews(location, settings);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The repository must be non-null here. The listener added before the first load is removed
     * again in onDetachedFromWindow.
     */
    public void bind(WeatherRepository weatherRepository, String placeId){
        this.placeId = placeId;
        this.repository = weatherRepository;
        repository.getRealm().addChangeListener(this);
        loadData();
    }

    /**
     * Unregisters so change callbacks stop reaching a view that is off screen.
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
