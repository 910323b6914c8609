package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.data.WeatherRepository;
import app.model.snapshot.Plan;
import app.model.snapshot.Record;
import app.model.snapshot.Segment;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.imosys.ui.adapter.HourlyAdapter;
import com.core.imosys.ui.hourly.HourlyActivity;
import com.dorsato.iptv.R;

import io.realm.RealmChangeListener;

/**
 * Shows today's status line and a horizontal list of hourly entries. It redraws on Realm changes
 * only when newer data is stored.
 */
public class SectionHourlyView extends LinearLayout implements RealmChangeListener {
	@BindView
	TextView         title;
	@BindView
	TextView         currentStatus;
	@BindView
	RecyclerView     recycleviewHourly;
	@BindView
	LinearLayout     sectionHourly;
	private Context            context;
	private WeatherRepository  dataManager;
	private String             pageId;
	private HourlyAdapter      adapter;
	private long               dataTime;
	private long               viewTime;
	protected SectionHourlyView() {
		super(null);
	}

	private void bindHourly(Plan plan, Record weather) {
		if (plan == null || weather == null) {
			return;
		}
		viewTime = weather.getCreatedAt();
		dataTime = plan.getTimestamp();
		// Only the first segment is read, so one is enough. With no segments, the status line
		// keeps its old text.
		if (plan.getSegments() != null && plan.getSegments().size() >0) {
			Segment day1 = plan.getSegments().get(0);
			// The text is the today label, a space, then the first segment's start-alert
			// description.
			currentStatus.setText(context.getString(R.string.today_label) + " " + day1.getStartAlert().getDescription());
		}
	}

	private void loadHourly() {
		try {
			if (dataManager != null) {
				Plan plan = dataManager.getPlan(pageId);
				Record weather = dataManager.getRecord();
				dataTime = plan.getTimestamp();
				// The adapter and layout manager are created only once. Later loads reuse them and
				// only rebind the status line.
				if (adapter == null) {
					adapter = new HourlyAdapter(context, plan.getEntries(), weather);
					recycleviewHourly.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
					recycleviewHourly.setAdapter(adapter);
				}
				bindHourly(plan, weather);
			}
		} catch (Exception ex) {
		}
	}

	private void refreshHourly() {
		try {
			if (dataManager != null) {
				Plan plan = dataManager.getPlan(pageId);
				Record weather = dataManager.getRecord();
				// Rebuild only when the stored data is newer than what is shown
				if (dataTime < plan.getTimestamp() || viewTime < weather.getCreatedAt()) {
					// A new adapter replaces the old one, so the whole list is rebuilt from the
					// current entries. The layout manager set in loadHourly is kept.
					adapter = new HourlyAdapter(context, plan.getEntries(), weather);
					recycleviewHourly.setAdapter(adapter);
					bindHourly(plan, weather);
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * The Realm listener is added before the first load and is removed when the view is detached.
	 */
	public void setup(WeatherRepository dataManager, String pageId) {
		this.pageId = pageId;
		this.dataManager = dataManager;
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
