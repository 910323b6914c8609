/*
 * Shows an hourly section: a horizontal list of hours from HourlyAdapter, and a status line made
 * of the today label and the first day's daytime phrase. setup stores the repository and page id,
 * registers the view as a Realm change listener, and loads once, creating the adapter on that
 * first load. Each Realm change calls refreshHourly. When the location's or the settings'
 * timestamp is newer than the one shown, it builds a new adapter and rebinds the status line.
 * Detaching from the window unregisters the listener, and a click on the detail control opens
 * HourlyActivity for the page id.
 */
package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.mapping.FullDayMapping;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.imosys.ui.adapter.HourlyAdapter;
import com.core.imosys.ui.hourly.HourlyActivity;
import com.dorsato.iptv.R;

import io.realm.RealmChangeListener;

public class SectionHourlyView extends LinearLayout implements RealmChangeListener {
	@BindView(R.id.title)
	TextView         title;
	@BindView(R.id.current_status)
	TextView         currentStatus;
	@BindView(R.id.recycleview_hourly)
	RecyclerView     recycleviewHourly;
	@BindView(R.id.section_hourly)
	LinearLayout     sectionHourly;
	private Context            context;
	private WeatherRepository  dataManager;
	private String             pageId;
	/**
	 * Created on the first load and replaced by a new instance on each refresh that passes the
	 * timestamp check.
	 */
	private HourlyAdapter      adapter;
	/**
	 * dataTime and viewTime are the location and settings timestamps last shown. Both start at 0.
	 */
	private long               dataTime;
	private long               viewTime;
	protected SectionHourlyView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Returns silently on null input. The timestamps are recorded even when there are no days to
	 * show.
	 */
	private void bindHourly(LocationWeatherMapping location, SettingMapping settings) {
		if (location == null || settings == null) {
			return;
		}
		viewTime = settings.getLastUpdate();
		dataTime = location.getLastupdate();
		// Only the first day is read, so one is enough. With no days, the status line
		// keeps its old text.
		if (location.getDays() != null && location.getDays().size() >0) {
			FullDayMapping day1 = location.getDays().get(0);
			// The text is the today label, a space, then the first day's daytime
			// description.
			currentStatus.setText(context.getString(R.string.today_label) + " " + day1.getDay().getLongPhrase());
		}
	}

	private void loadHourly() {
		try {
			if (dataManager != null) {
				LocationWeatherMapping location = dataManager.getPlace(pageId);
				SettingMapping settings = dataManager.getSettings();
				// A null location throws here, and the catch below swallows it, so no adapter is
				// created.
				dataTime = location.getLastupdate();
				// The layout manager and adapter are attached only once. A later call reuses the
				// existing adapter.
				if (adapter == null) {
					adapter = new HourlyAdapter(context, location.getHours(), settings);
					// Horizontal, not reversed: the first hour sits at the start edge.
					recycleviewHourly.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
					recycleviewHourly.setAdapter(adapter);
				}
				bindHourly(location, settings);
			}
		} catch (Exception ex) {
		}
	}

	private void refreshHourly() {
		try {
			if (dataManager != null) {
				LocationWeatherMapping location = dataManager.getPlace(pageId);
				SettingMapping settings = dataManager.getSettings();
				// Rebuild only when the stored data is newer than what is shown
				if (dataTime < location.getLastupdate() || viewTime < settings.getLastUpdate()) {
					// A fresh adapter built with the current settings picks up both new hours and
					// changed settings.
					adapter = new HourlyAdapter(context, location.getHours(), settings);
					recycleviewHourly.setAdapter(adapter);
					bindHourly(location, settings);
				}
			}
		} catch (Exception ignored) {
		}
	}

	public void setup(WeatherRepository dataManager, String pageId) {
		this.pageId = pageId;
		this.dataManager = dataManager;
		// dataManager must be non-null here. Changes anywhere in the Realm reach onChange and are
		// filtered by the timestamps.
		dataManager.getRealm().addChangeListener(this);
		loadHourly();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (dataManager != null) {
			dataManager.getRealm().removeChangeListener(this);
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Attached to the cmd_detail view by the binding class.
	 */
	@OnClick
	public void onViewClicked() {
		Intent intent = new Intent(context, HourlyActivity.class);
		intent.putExtra("EXTRA_PAGE_ID", pageId);
		context.startActivity(intent);
	}

	@Override
	public void onChange(@NonNull Object boundChanged) {
		refreshHourly();
	}
}
