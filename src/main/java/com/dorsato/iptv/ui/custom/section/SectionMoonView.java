/*
 * Shows today's moon for one location: the phase text, an image chosen from the moon age of the
 * first day, and the next full and new moon dates. bind stores the repository and page id,
 * registers for Realm changes and draws once. Later changes redraw only when the location's
 * last-update timestamp is newer than the one recorded at load; a change to the settings alone
 * does not redraw. The listener is removed on detach.
 */
package com.dorsato.iptv.ui.custom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.utils.MoonPhases;

import io.realm.RealmChangeListener;

public class SectionMoonView extends LinearLayout implements RealmChangeListener
{


    private Context context;
    private String pageId;

    private WeatherRepository controller;
    /**
     * Set only in loadData, from the location read at bind time; the settings timestamp is not
     * tracked here.
     */
    private long lastWeatherUpdate;

    @BindView(R.id.moon_view_today)   ImageView moonViewToday;
    @BindView(R.id.moon_view_full)    ImageView moonViewFull;
    @BindView(R.id.moon_view_new)     ImageView moonViewNew;
    @BindView(R.id.moon_today_pharse) TextView moonTodayPharse;
    @BindView(R.id.full_moon_date)    TextView fullMoonDate;
    @BindView(R.id.new_moon_date)     TextView newMoonDate;
    @BindView(R.id.section_moon)      LinearLayout sectionMoon;


    public SectionMoonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The settings are checked only for null and are not otherwise read.
     */
    private void showMoon(LocationWeatherMapping loc, SettingMapping setting) {

        if(loc == null || setting == null) return;
        if(loc.getDays() == null || loc.getDays().size() <= 0) return;

        // Without a moon record for the first day, the section keeps its previous content.
        if(loc.getDays().get(0).getMoonRealm() != null){

            String moonPharse = loc.getDays().get(0).getMoonRealm().getMoonPharse();
            int moonAge = loc.getDays().get(0).getMoonRealm().getMoonAge();

            moonTodayPharse.setText(moonPharse);
            // The image follows the numeric moon age, not the phase text.
            moonViewToday.setImageResource(MoonPhases.getMoonImage(context, moonAge));
            // MoonPhases works out both dates from the context alone, not from the location's
            // data.
            fullMoonDate.setText(MoonPhases.getNextFullMoonDate(context));
            newMoonDate.setText(MoonPhases.getNextNewMoonDate(context));

        }

    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.section_moon, this, true);
        ButterKnife.bind(this,view);


    }

    private void loadData() {
        try {
            if(controller == null) return;

            LocationWeatherMapping locationWeather = controller.getLocation(pageId);
            SettingMapping setting = controller.getSetting();
            // A null location throws here and the exception is swallowed, which leaves the section
            // untouched.
            this.lastWeatherUpdate = locationWeather.getLastupdate();

            showMoon(locationWeather, setting);

        }catch (Exception e){
        }
    }

    // redraws when the weather is newer than the one loaded first
    private void refreshIfChanged() {
        try {

            if(controller == null) return;

            LocationWeatherMapping loc= controller.getLocation(pageId);

            if(lastWeatherUpdate < loc.getLastupdate()){
                showMoon(loc, controller.getSetting());
            }

        }catch (Exception e){
        }
    }

    /**
     * The fields are set first because loadData and the change callbacks read them.
     */
    public void bind(WeatherRepository controller, String pageId) {
        this.pageId = pageId;
        this.controller = controller;
        controller.getRealm().addChangeListener(this);
        loadData();

    }

    @Override
    protected void onDetachedFromWindow() {
        if(controller != null) {
            controller.getRealm().removeChangeListener(this);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        refreshIfChanged();
    }
}
