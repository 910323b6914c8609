package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import app.model.snapshot.Plan;
import app.model.snapshot.Record;
import app.model.snapshot.Segment;
import app.util.TimeUtils;
import app.util.WeatherIcons;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.imosys.ui.custom.DoubleLineChart;
import com.core.imosys.ui.daily.DailyActivity;

import io.realm.RealmChangeListener;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows a six-day forecast: weekday and date labels, day and night icons, and a day line and a
 * night line in the chart. It listens to Realm and redraws only when newer data is stored.
 */
public class SectionForeCastView extends LinearLayout implements RealmChangeListener {
	@BindView
	TextView                   day1Name;
	@BindView
	TextView                   day2Name;
	@BindView
	TextView                   day3Name;
	@BindView
	TextView                   day4Name;
	@BindView
	TextView                   day5Name;
	@BindView
	TextView                   day6Name;
	@BindView
	TextView                   date1Name;
	@BindView
	TextView                   date2Name;
	@BindView
	TextView                   date3Name;
	@BindView
	TextView                   date4Name;
	@BindView
	TextView                   date5Name;
	@BindView
	TextView                   date6Name;
	@BindView
	GifImageView               day1MaxIcWea;
	@BindView
	GifImageView               day2MaxIcWea;
	@BindView
	GifImageView               day3MaxIcWea;
	@BindView
	GifImageView               day4MaxIcWea;
	@BindView
	GifImageView               day5MaxIcWea;
	@BindView
	GifImageView               day6MaxIcWea;
	@BindView
	DoubleLineChart            doublineChar;
	@BindView
	GifImageView               night1MaxIcWea;
	@BindView
	GifImageView               night2MaxIcWea;
	@BindView
	GifImageView               night3MaxIcWea;
	@BindView
	GifImageView               night4MaxIcWea;
	@BindView
	GifImageView               night5MaxIcWea;
	@BindView
	GifImageView               night6MaxIcWea;
	@BindView
	LinearLayout               section7Days;
	private Context            context;
	private WeatherRepository dataManager;
	private String             pageId;
	/**
	 * dataTime and weatherTime hold the timestamps of the plan and record last shown. Both start
	 * at 0, so the first stored data with positive timestamps counts as newer.
	 */
	private long               dataTime;
	private long               weatherTime;
	protected SectionForeCastView() {
		super(null);
	}

	private void bindWeather(Plan plan, Record weather) {
		if (plan == null || weather == null) {
			return;
		}
		// The timestamps are recorded before the segment check. A plan with fewer than six
		// segments therefore still counts as shown, and later refreshes skip it until something
		// newer arrives.
		weatherTime = weather.getCreatedAt();
		dataTime = plan.getTimestamp();
		// Six segments are read by index, so at least six are required. With five or fewer, the
		// views keep their previous content.
		if (plan.getSegments() != null && plan.getSegments().size() > 5) {
			Segment day1 = plan.getSegments().get(0);
			Segment day2 = plan.getSegments().get(1);
			Segment day3 = plan.getSegments().get(2);
			Segment day4 = plan.getSegments().get(3);
			Segment day5 = plan.getSegments().get(4);
			Segment day6 = plan.getSegments().get(5);
			day1Name.setText(TimeUtils.getWeekdayShort(day1.getTitle()));
			day2Name.setText(TimeUtils.getWeekdayShort(day2.getTitle()));
			day3Name.setText(TimeUtils.getWeekdayShort(day3.getTitle()));
			day4Name.setText(TimeUtils.getWeekdayShort(day4.getTitle()));
			day5Name.setText(TimeUtils.getWeekdayShort(day5.getTitle()));
			day6Name.setText(TimeUtils.getWeekdayShort(day6.getTitle()));
			date1Name.setText(TimeUtils.formatFullDateTime(context,day1.getTitle()));
			date2Name.setText(TimeUtils.formatFullDateTime(context,day2.getTitle()));
			date3Name.setText(TimeUtils.formatFullDateTime(context,day3.getTitle()));
			date4Name.setText(TimeUtils.formatFullDateTime(context,day4.getTitle()));
			date5Name.setText(TimeUtils.formatFullDateTime(context,day5.getTitle()));
			date6Name.setText(TimeUtils.formatFullDateTime(context,day6.getTitle()));
			// The unit flag is taken from the record's alerts. It decides which value of each
			// segment feeds both lines.
			if (weather.getAlerts().isMetric()) {
				int[] temp_day = new int[6];
				int[] temp_night = new int[6];
				for (int i = 0; i < 6; i++) {
					// The day line uses each segment's end value and the night line its start
					// value. Math.round turns the float into an int, e.g. 21.5 becomes 22 and -0.5
					// becomes 0.
					temp_day[i] = Math.round(plan.getSegments().get(i).getEnd().getMetricValue());
				}
				for (int i = 0; i < 6; i++) {
					temp_night[i] = Math.round(plan.getSegments().get(i).getStart().getMetricValue());
				}
				doublineChar.setTempDay(temp_day);
				doublineChar.setTempNight(temp_night);
			} else {
				int[] temp_day = new int[6];
				int[] temp_night = new int[6];
				for (int i = 0; i < 6; i++) {
					temp_day[i] = Math.round(plan.getSegments().get(i).getEnd().getImperialValue());
				}
				for (int i = 0; i < 6; i++) {
					temp_night[i] = Math.round(plan.getSegments().get(i).getStart().getImperialValue());
				}
				doublineChar.setTempDay(temp_day);
				doublineChar.setTempNight(temp_night);
			}
			// Requests a redraw only after both arrays have been replaced.
			doublineChar.invalidate();
			// Day icons come from the start alert and night icons from the end alert, which is the
			// reverse of the temperature pairing above.
			day1MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(0).getStartAlert().getIconCode(),true));
			day2MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(1).getStartAlert().getIconCode(),true));
			day3MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(2).getStartAlert().getIconCode(),true));
			day4MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(3).getStartAlert().getIconCode(),true));
			day5MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(4).getStartAlert().getIconCode(),true));
			day6MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(5).getStartAlert().getIconCode(),true));
			night1MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(0).getEndAlert().getIconCode(),true));
			night2MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(1).getEndAlert().getIconCode(),true));
			night3MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(2).getEndAlert().getIconCode(),true));
			night4MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(3).getEndAlert().getIconCode(), true));
			night5MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(4).getEndAlert().getIconCode(),true));
			night6MaxIcWea.setImageResource(WeatherIcons.getIconResource(context, plan.getSegments().get(5).getEndAlert().getIconCode(),true));
		}
	}

	private void loadWeather() {
		// Any exception while reading or binding is swallowed, leaving what is already on screen.
		try {
			if (dataManager != null) {
				Plan plan = dataManager.getPlan(pageId);
				Record weather = dataManager.getRecord();
				bindWeather(plan, weather);
			}
		} catch (Exception ignored) {
		}
	}

	private void refreshWeather() {
		try {
			if (dataManager != null) {
				Plan plan = dataManager.getPlan(pageId);
				Record weather = dataManager.getRecord();
				// Rebind only when the stored data is newer than what is shown
				if (dataTime < plan.getTimestamp() || weatherTime < weather.getCreatedAt()) {
					bindWeather(plan, weather);
				}
			}
		} catch (Exception ignored) {
		}
	}

	public void setup(WeatherRepository dataManager, String pageId) {
		this.pageId = pageId;
		this.dataManager = dataManager;
		// The listener is registered before the first load, so writes made afterwards also reach
		// refreshWeather. It stays registered until the view is detached.
		dataManager.getRealm().addChangeListener(this);
		loadWeather();
	}

	@Override
	protected void onDetachedFromWindow() {
		// dataManager is null when setup never ran, and then no listener was added.
		if (dataManager != null) {
			dataManager.getRealm().removeChangeListener(this);
		}
		super.onDetachedFromWindow();
	}

	@OnClick
	public void onViewClicked() {
		Intent intent = new Intent(context, DailyActivity.class);
		// The page id travels under the key EXTRA_PAGE_ID, the same key SectionHourlyView uses for
		// HourlyActivity.
		intent.putExtra("EXTRA_PAGE_ID", pageId);
		context.startActivity(intent);
	}

	@Override
	public void onChange(@NonNull Object boundChanged) {
		refreshWeather();
	}

}
