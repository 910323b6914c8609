/*
 * Shows an hourly strip for one location: a horizontal list of hours fed by an adapter, plus a
 * status line that joins a localized today label with the long phrase of day zero. bind stores the
 * repository and page id, registers for Realm changes and loads once, creating the adapter at that
 * point. On each change the location and settings are reread. If either has a newer last-update
 * timestamp, the adapter is rebuilt and the status line rewritten. The listener is removed on
 * detach, and the detail button opens an hourly screen for the same page id.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.ui.adapter.HourlyAdapter;
import com.dorsato.iptv.ui.hourly.HourlyActivity;

import io.realm.RealmChangeListener;

public class SectionHourlyView extends LinearLayout implements RealmChangeListener
{
    private Context context;
    private String pageId;


    private WeatherRepository controller;
    /**
     * Timestamps of the data last drawn; they start at 0, so any real data counts as newer.
     */
    private long lastSettingUpdate;
    private long lastWeatherUpdate;
    /**
     * Created in loadData or in refreshIfChanged, and replaced whole on each refresh.
     */
    private HourlyAdapter hourlyAdapter;

    @BindView(R.id.title) TextView title;
    @BindView(R.id.current_status) TextView currentStatus;
    @BindView(R.id.recycleview_hourly) RecyclerView recycleviewHourly;
    @BindView(R.id.section_hourly) LinearLayout sectionHourly;


    public SectionHourlyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The layout manager is set after binding because the list field is null before then; the list
     * scrolls horizontally and is not reversed.
     */
    private void initView(Context context){
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.section_hourly, this, true);
        ButterKnife.bind(this,view);
        recycleviewHourly.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Writes only the status line; the hour list is left to the adapter.
     */
    private void showWeather(LocationWeatherMapping locationWeather, SettingMapping setting) {

        if(locationWeather == null || setting == null) return;

        this.lastSettingUpdate = setting.getLastUpdate();
        this.lastWeatherUpdate = locationWeather.getLastupdate();

        // The timestamps are already stored at this point, so a location with no days still counts
        // as shown.
        if(locationWeather.getDays() == null || locationWeather.getDays().size() <= 0) return;
        // The label and the phrase are joined with a single space, and only the first day is read.
        currentStatus.setText(context.getString(R.string.today_label) + " " + locationWeather.getDays().get(0).getDay().getLongPhrase());

    }

    private void loadData() {
        try {
            if(controller == null) return;

            LocationWeatherMapping locationWeather = controller.getLocation(pageId);
            SettingMapping setting = controller.getSetting();
            // A null location throws here and the exception is swallowed, so no adapter is
            // created; a later refresh that finds data creates it, because the stored timestamp is
            // still 0.
            this.lastWeatherUpdate = locationWeather.getLastupdate();

            // the adapter is set up once here; later data arrives through refreshIfChanged
            if(hourlyAdapter == null) {
                hourlyAdapter = new HourlyAdapter(context,locationWeather.getHours(), setting);
                recycleviewHourly.setAdapter(hourlyAdapter);
            }

            showWeather(locationWeather, setting);
        }catch (Exception e){
        }
    }

    // rebuilds the list only when the weather or the settings are newer than what is shown
    private void refreshIfChanged() {
        try {

            if(controller == null) return;

            LocationWeatherMapping loc= controller.getLocation(pageId);
            SettingMapping setting = controller.getSetting();

            if(lastWeatherUpdate < loc.getLastupdate() || lastSettingUpdate < setting.getLastUpdate()){
                // a fresh adapter replaces the old one instead of updating it, while the layout
                // manager set when the view was built is kept
                hourlyAdapter = new HourlyAdapter(context,loc.getHours(), setting);
                recycleviewHourly.setAdapter(hourlyAdapter);

                showWeather(loc, setting);
            }

        }catch (Exception e){
        }
    }

    /**
     * The fields are set before registering and loading because both of those read them. Call bind
     * again after the view is reattached to resume updates.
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

    /**
     * Opens the hourly screen with this view's page id, which is null if bind has not run.
     */
    @OnClick(R.id.cmd_detail)
    public void onViewClicked() {
        Intent intent = new Intent(context, HourlyActivity.class);
        intent.putExtra("EXTRA_PAGE_ID", pageId);
        context.startActivity(intent);
    }

    /**
     * Runs on every Realm change; the timestamp check in refreshIfChanged skips changes that do
     * not make this data newer.
     */
    @Override
    public void onChange(@NonNull Object o) {
        refreshIfChanged();
    }
}
