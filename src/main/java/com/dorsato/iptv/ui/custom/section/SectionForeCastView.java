/*
 * Shows a six-day forecast section: weekday and date labels, a two-line temperature chart, and day
 * and night weather icons for the first six entries of a location's day list. A caller passes a
 * repository and a page id through bind. bind registers the view as a Realm change listener and
 * draws once. Each later change notification rereads the location and settings, and redraws only
 * if either has a newer last-update timestamp than the pair recorded at the last draw. The
 * listener is removed when the view leaves the window, and the detail button opens a daily screen
 * for the same page id.
 */
package com.dorsato.iptv.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.TimeUtils;
import com.dorsato.iptv.utils.WeatherIconMapper;
import com.dorsato.iptv.ui.custom.LineChartViewDouble;
import com.dorsato.iptv.ui.daily.DailyActivity;

import io.realm.RealmChangeListener;

import pl.droidsonroids.gif.GifImageView;

public class SectionForeCastView extends LinearLayout implements RealmChangeListener
{
    /**
     * Kept from the constructor for date formatting, icon lookup and starting the detail screen.
     */
    private Context context;
    /**
     * Key of the location to show. It is null until bind runs, and it is passed as is to the
     * repository and to the detail intent.
     */
    private String pageId;

    /**
     * Source of the location and settings data and of the Realm this view listens to; while it is
     * null, loading and refreshing do nothing.
     */
    private WeatherRepository controller;
    /**
     * Last-update timestamps of the weather and settings last handed to showForecast. Both start
     * at 0, so any positive timestamp counts as newer before the first draw.
     */
    private long lastWeatherUpdate;
    private long lastSettingUpdate;

    @BindView(R.id.day_1_name)               TextView day1Name;
    @BindView(R.id.day_2_name)               TextView day2Name;
    @BindView(R.id.day_3_name)               TextView day3Name;
    @BindView(R.id.day_4_name)               TextView day4Name;
    @BindView(R.id.day_5_name)               TextView day5Name;
    @BindView(R.id.day_6_name)               TextView day6Name;
    @BindView(R.id.date_1_name)              TextView date1Name;
    @BindView(R.id.date_2_name)              TextView date2Name;
    @BindView(R.id.date_3_name)              TextView date3Name;
    @BindView(R.id.date_4_name)              TextView date4Name;
    @BindView(R.id.date_5_name)              TextView date5Name;
    @BindView(R.id.date_6_name)              TextView date6Name;
    @BindView(R.id.day_1_max_ic_wea)         GifImageView day1MaxIcWea;
    @BindView(R.id.day_2_max_ic_wea)         GifImageView day2MaxIcWea;
    @BindView(R.id.day_3_max_ic_wea)         GifImageView day3MaxIcWea;
    @BindView(R.id.day_4_max_ic_wea)         GifImageView day4MaxIcWea;
    @BindView(R.id.day_5_max_ic_wea)         GifImageView day5MaxIcWea;
    @BindView(R.id.day_6_max_ic_wea)         GifImageView day6MaxIcWea;
    /**
     * Draws the maximum temperatures as the day line and the minimum temperatures as the night
     * line.
     */
    @BindView(R.id.doubline_char)            LineChartViewDouble doublineChar;
    @BindView(R.id.night_1_max_ic_wea)       GifImageView night1MaxIcWea;
    @BindView(R.id.night_2_max_ic_wea)       GifImageView night2MaxIcWea;
    @BindView(R.id.night_3_max_ic_wea)       GifImageView night3MaxIcWea;
    @BindView(R.id.night_4_max_ic_wea)       GifImageView night4MaxIcWea;
    @BindView(R.id.night_5_max_ic_wea)       GifImageView night5MaxIcWea;
    @BindView(R.id.night_6_max_ic_wea)       GifImageView night6MaxIcWea;
    @BindView(R.id.section_7_days)           LinearLayout section7Days;


    /**
     * Used when the view is inflated from XML; the child layout is built at once, so the bound
     * fields are ready before bind is called.
     */
    public SectionForeCastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Fills every label, the chart and all twelve icons from the first six days, and reads the
     * unit choice from the settings.
     */
    private void showForecast(LocationWeatherMapping locationWeather, SettingMapping setting) {
        if(locationWeather == null || setting == null) return;

        // The timestamps are stored before the day-count check, so a location with too few days
        // still counts as shown and is redrawn only once a newer timestamp arrives.
        lastSettingUpdate = setting.getLastUpdate();
        lastWeatherUpdate = locationWeather.getLastupdate();

        // six days are shown, so fewer than six leaves the section untouched
        if(locationWeather.getDays() == null || locationWeather.getDays().size() <= 5) return;

        // Index i in the day list feeds column i+1; entries after the sixth are ignored.
        day1Name.setText(TimeUtils.getWeekdayShort(locationWeather.getDays().get(0).getEpochDate()));
        day2Name.setText(TimeUtils.getWeekdayShort(locationWeather.getDays().get(1).getEpochDate()));
        day3Name.setText(TimeUtils.getWeekdayShort(locationWeather.getDays().get(2).getEpochDate()));
        day4Name.setText(TimeUtils.getWeekdayShort(locationWeather.getDays().get(3).getEpochDate()));
        day5Name.setText(TimeUtils.getWeekdayShort(locationWeather.getDays().get(4).getEpochDate()));
        day6Name.setText(TimeUtils.getWeekdayShort(locationWeather.getDays().get(5).getEpochDate()));
        date1Name.setText(TimeUtils.formatDateTime(context, locationWeather.getDays().get(0).getEpochDate()));
        date2Name.setText(TimeUtils.formatDateTime(context, locationWeather.getDays().get(1).getEpochDate()));
        date3Name.setText(TimeUtils.formatDateTime(context, locationWeather.getDays().get(2).getEpochDate()));
        date4Name.setText(TimeUtils.formatDateTime(context, locationWeather.getDays().get(3).getEpochDate()));
        date5Name.setText(TimeUtils.formatDateTime(context, locationWeather.getDays().get(4).getEpochDate()));
        date6Name.setText(TimeUtils.formatDateTime(context, locationWeather.getDays().get(5).getEpochDate()));

        // Celsius or Fahrenheit values are chosen for the whole chart at once; both branches fill
        // the same two six-slot arrays.
        if(setting.getUnitsSetting().isCDegreeUnit()){

            int[] maxs = new int[6];
            int[] mins = new int[6];

            for(int i = 0 ; i < 6; i ++){
                // Math.round rounds halves upward, so 21.5 becomes 22 and -3.5 becomes -3.
                maxs[i] = Math.round(locationWeather.getDays().get(i).getMaxTemp().getValueUnitC());
            }

            for(int i = 0 ; i < 6; i ++){
                mins[i] = Math.round(locationWeather.getDays().get(i).getMinTemp().getValueUnitC());
            }

            doublineChar.setTempDay(maxs);
            doublineChar.setTempNight(mins);

        }else{
            int[] maxs = new int[6];
            int[] mins = new int[6];

            for(int i = 0 ; i < 6; i ++){
                maxs[i] = Math.round(locationWeather.getDays().get(i).getMaxTemp().getValueUnitF());
            }

            for(int i = 0 ; i < 6; i ++){
                mins[i] = Math.round(locationWeather.getDays().get(i).getMinTemp().getValueUnitF());
            }

            doublineChar.setTempDay(maxs);
            doublineChar.setTempNight(mins);

        }

        // Setting the arrays alone does not repaint the chart; invalidate asks for a redraw with
        // the new values.
        doublineChar.invalidate();

        // Day slots use each day's day icon and night slots use its night icon, and both are
        // looked up with the same flag.
        day1MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(0).getDay().getIcon(), true));
        day2MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(1).getDay().getIcon(), true));
        day3MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(2).getDay().getIcon(), true));
        day4MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(3).getDay().getIcon(), true));
        day5MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(4).getDay().getIcon(), true));
        day6MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(5).getDay().getIcon(), true));
        night1MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(0).getNight().getIcon(), true));
        night2MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(1).getNight().getIcon(), true));
        night3MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(2).getNight().getIcon(), true));
        night4MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(3).getNight().getIcon(), true));
        night5MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(4).getNight().getIcon(), true));
        night6MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, locationWeather.getDays().get(5).getNight().getIcon(), true));

    }

    /**
     * Inflates the layout into this view itself, then binds the annotated fields and the click
     * handler; the bound fields are null until this returns.
     */
    private void initView(Context context){
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.section_7days, this, true);
        ButterKnife.bind(this,view);
    }

    /**
     * Draws whatever the repository holds now, without comparing timestamps. Any exception, such
     * as one from a null location, is swallowed and leaves the section as it was.
     */
    private void loadForecast(){
        try {
            if(controller == null) return;
            LocationWeatherMapping locationWeather = controller.getLocation(pageId);
            SettingMapping setting = controller.getSetting();
            showForecast(locationWeather, setting);
        }catch (Exception e){
        }
    }

    // redraws only when the weather or the settings are newer than what is shown
    private void refreshIfChanged(){
        try {
            if(controller == null) return;

            LocationWeatherMapping loc = controller.getLocation(pageId);
            SettingMapping setting = controller.getSetting();

            // A null location or null settings throws here and the exception is swallowed, so
            // nothing changes until valid data appears.
            if(lastWeatherUpdate < loc.getLastupdate() || lastSettingUpdate < setting.getLastUpdate()){
                showForecast(loc, setting);
            }

        }catch (Exception e){
        }
    }
    /**
     * pageId and controller are set before the listener is registered and data is loaded, because
     * loadForecast and later change callbacks read both. The listener is added here and not on
     * attach, so a view reattached after detaching gets no updates until bind is called again.
     */
    public void bind(WeatherRepository controller, String pageId) {
        this.pageId = pageId;
        this.controller = controller;
        controller.getRealm().addChangeListener(this);
        loadForecast();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Skipped when bind never ran, since no listener was added in that case.
        if(controller != null) {
            controller.getRealm().removeChangeListener(this);
        }

        super.onDetachedFromWindow();

    }

    /**
     * Opens the daily screen for this page id; the id is null if bind has not run.
     */
    @OnClick(R.id.cmd_detail)
    public void onViewClicked() {
        Intent intent = new Intent(context, DailyActivity.class);
        intent.putExtra("EXTRA_PAGE_ID", pageId);
        context.startActivity(intent);
    }

    /**
     * Called for any change in the Realm, not only for this location, so the timestamp check
     * decides whether to redraw.
     */
    @Override
    public void onChange(@NonNull Object o) {
        refreshIfChanged();
    }
}
