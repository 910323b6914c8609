/*
 * Shows a six-day forecast: weekday and date labels, day and night icons, and a two-line chart of
 * daily maximum and minimum temperatures in Celsius or Fahrenheit, as the stored settings choose.
 * setup stores the repository and page id, registers the view as a Realm change listener and binds
 * once. From then on, each Realm change calls refreshWeather. It rebinds only when the location's
 * or the settings' stored timestamp is newer than the one last shown. Detaching from the window
 * unregisters the listener. A click on the detail control opens DailyActivity for the same page
 * id.
 */
package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.mapping.FullDayMapping;
import app.util.TimeUtils;
import com.dorsato.iptv.utils.WeatherIconMapper;

import butterknife.BindView;

import com.dorsato.iptv.R;
import butterknife.OnClick;

import com.dorsato.iptv.ui.custom.LineChartViewDouble;
import com.core.imosys.ui.daily.DailyActivity;

import io.realm.RealmChangeListener;

import pl.droidsonroids.gif.GifImageView;

/**
 * As a RealmChangeListener, a registered instance has onChange called for changes to the
 * repository's Realm.
 */
public class SectionForeCastView extends LinearLayout implements RealmChangeListener {
	/**
	 * Slots 1 to 6 in these field names show list entries 0 to 5 of the location's days.
	 */
	@BindView(R.id.day_1_name)
	TextView                   day1Name;
	@BindView(R.id.day_2_name)
	TextView                   day2Name;
	@BindView(R.id.day_3_name)
	TextView                   day3Name;
	@BindView(R.id.day_4_name)
	TextView                   day4Name;
	@BindView(R.id.day_5_name)
	TextView                   day5Name;
	@BindView(R.id.day_6_name)
	TextView                   day6Name;
	@BindView(R.id.date_1_name)
	TextView                   date1Name;
	@BindView(R.id.date_2_name)
	TextView                   date2Name;
	@BindView(R.id.date_3_name)
	TextView                   date3Name;
	@BindView(R.id.date_4_name)
	TextView                   date4Name;
	@BindView(R.id.date_5_name)
	TextView                   date5Name;
	@BindView(R.id.date_6_name)
	TextView                   date6Name;
	@BindView(R.id.day_1_max_ic_wea)
	GifImageView               day1MaxIcWea;
	@BindView(R.id.day_2_max_ic_wea)
	GifImageView               day2MaxIcWea;
	@BindView(R.id.day_3_max_ic_wea)
	GifImageView               day3MaxIcWea;
	@BindView(R.id.day_4_max_ic_wea)
	GifImageView               day4MaxIcWea;
	@BindView(R.id.day_5_max_ic_wea)
	GifImageView               day5MaxIcWea;
	@BindView(R.id.day_6_max_ic_wea)
	GifImageView               day6MaxIcWea;
	/**
	 * Takes two six-entry int arrays, one for daytime highs and one for nighttime lows.
	 */
	@BindView(R.id.doubline_char)
	LineChartViewDouble            doublineChar;
	@BindView(R.id.night_1_max_ic_wea)
	GifImageView               night1MaxIcWea;
	@BindView(R.id.night_2_max_ic_wea)
	GifImageView               night2MaxIcWea;
	@BindView(R.id.night_3_max_ic_wea)
	GifImageView               night3MaxIcWea;
	@BindView(R.id.night_4_max_ic_wea)
	GifImageView               night4MaxIcWea;
	@BindView(R.id.night_5_max_ic_wea)
	GifImageView               night5MaxIcWea;
	@BindView(R.id.night_6_max_ic_wea)
	GifImageView               night6MaxIcWea;
	@BindView(R.id.section_7_days)
	LinearLayout               section7Days;
	/**
	 * Used for date formatting, icon lookup and starting the detail activity.
	 */
	private Context            context;
	/**
	 * Null until setup. While null, loadWeather and refreshWeather do nothing.
	 */
	private WeatherRepository dataManager;
	/**
	 * Key passed to getPlace, and forwarded to the detail screen on click.
	 */
	private String             pageId;
	/**
	 * dataTime and weatherTime hold the timestamps of the location and settings last shown. Both start
	 * at 0, so the first stored data with positive timestamps counts as newer.
	 */
	private long               dataTime;
	private long               weatherTime;
	protected SectionForeCastView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Returns without change if either argument is null. Otherwise it writes every slot from the
	 * first six days.
	 */
	private void bindWeather(LocationWeatherMapping location, SettingMapping settings) {
		if (location == null || settings == null) {
			return;
		}
		// The timestamps are recorded before the day check. A location with fewer than six
		// days therefore still counts as shown, and later refreshes skip it until something
		// newer arrives.
		weatherTime = settings.getLastUpdate();
		dataTime = location.getLastupdate();
		// Six days are read by index, so at least six are required. With five or fewer, the
		// views keep their previous content.
		if (location.getDays() != null && location.getDays().size() > 5) {
			// List order is display order: entry 0 goes to slot 1.
			FullDayMapping day1 = location.getDays().get(0);
			FullDayMapping day2 = location.getDays().get(1);
			FullDayMapping day3 = location.getDays().get(2);
			FullDayMapping day4 = location.getDays().get(3);
			FullDayMapping day5 = location.getDays().get(4);
			FullDayMapping day6 = location.getDays().get(5);
			// The weekday label and the date label come from the same epoch date of each day.
			day1Name.setText(TimeUtils.getWeekdayShort(day1.getEpochDate()));
			day2Name.setText(TimeUtils.getWeekdayShort(day2.getEpochDate()));
			day3Name.setText(TimeUtils.getWeekdayShort(day3.getEpochDate()));
			day4Name.setText(TimeUtils.getWeekdayShort(day4.getEpochDate()));
			day5Name.setText(TimeUtils.getWeekdayShort(day5.getEpochDate()));
			day6Name.setText(TimeUtils.getWeekdayShort(day6.getEpochDate()));
			date1Name.setText(TimeUtils.formatFullDateTime(context,day1.getEpochDate()));
			date2Name.setText(TimeUtils.formatFullDateTime(context,day2.getEpochDate()));
			date3Name.setText(TimeUtils.formatFullDateTime(context,day3.getEpochDate()));
			date4Name.setText(TimeUtils.formatFullDateTime(context,day4.getEpochDate()));
			date5Name.setText(TimeUtils.formatFullDateTime(context,day5.getEpochDate()));
			date6Name.setText(TimeUtils.formatFullDateTime(context,day6.getEpochDate()));
			// The unit flag is taken from the settings. It decides which value of each
			// day feeds both lines.
			if (settings.getUnitsSetting().isCDegreeUnit()) {
				// Length 6 matches the six chart points and the six slots above.
				int[] temp_day = new int[6];
				int[] temp_night = new int[6];
				for (int i = 0; i < 6; i++) {
					// The day line uses each day's maximum and the night line its minimum
					// value. Math.round turns the float into an int, e.g. 21.5 becomes 22 and -0.5
					// becomes 0.
					temp_day[i] = Math.round(location.getDays().get(i).getMaxTemp().getValueUnitC());
				}
				// A separate loop over the same six days fills the night line from the minimum
				// values.
				for (int i = 0; i < 6; i++) {
					temp_night[i] = Math.round(location.getDays().get(i).getMinTemp().getValueUnitC());
				}
				// Both lines are set before the single invalidate below, so one redraw shows them
				// together.
				doublineChar.setTempDay(temp_day);
				doublineChar.setTempNight(temp_night);
			} else {
				int[] temp_day = new int[6];
				int[] temp_night = new int[6];
				for (int i = 0; i < 6; i++) {
					temp_day[i] = Math.round(location.getDays().get(i).getMaxTemp().getValueUnitF());
				}
				for (int i = 0; i < 6; i++) {
					temp_night[i] = Math.round(location.getDays().get(i).getMinTemp().getValueUnitF());
				}
				doublineChar.setTempDay(temp_day);
				doublineChar.setTempNight(temp_night);
			}
			// Requests a redraw. Without it, the chart could keep drawing the previous arrays.
			doublineChar.invalidate();
			// Day icons come from each day's day part and night icons from its night part.
			day1MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(0).getDay().getIcon(),true));
			day2MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(1).getDay().getIcon(),true));
			day3MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(2).getDay().getIcon(),true));
			day4MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(3).getDay().getIcon(),true));
			day5MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(4).getDay().getIcon(),true));
			day6MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(5).getDay().getIcon(),true));
			night1MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(0).getNight().getIcon(),true));
			night2MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(1).getNight().getIcon(),true));
			night3MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(2).getNight().getIcon(),true));
			night4MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(3).getNight().getIcon(), true));
			night5MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(4).getNight().getIcon(),true));
			night6MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(context, location.getDays().get(5).getNight().getIcon(),true));
		}
	}

	/**
	 * Binds unconditionally, with no timestamp check, for the first display from setup. Any
	 * exception is swallowed, so a failure leaves the views unchanged without a trace.
	 */
	private void loadWeather() {
		try {
			if (dataManager != null) {
				LocationWeatherMapping location = dataManager.getPlace(pageId);
				SettingMapping settings = dataManager.getSettings();
				bindWeather(location, settings);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Called for each Realm change. A null location or settings throws at the timestamp check
	 * below, and that is caught, so nothing is bound.
	 */
	private void refreshWeather() {
		try {
			if (dataManager != null) {
				LocationWeatherMapping location = dataManager.getPlace(pageId);
				SettingMapping settings = dataManager.getSettings();
				// Rebind only when the stored data is newer than what is shown
				if (dataTime < location.getLastupdate() || weatherTime < settings.getLastUpdate()) {
					bindWeather(location, settings);
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * dataManager must be non-null here, because it is dereferenced directly. The ids are stored
	 * before the listener is registered, so a change arriving right away finds them set.
	 */
	public void setup(WeatherRepository dataManager, String pageId) {
		this.pageId = pageId;
		this.dataManager = dataManager;
		// The listener fires for changes to the whole Realm, not just this place. The timestamp
		// check in refreshWeather filters those changes.
		dataManager.getRealm().addChangeListener(this);
		loadWeather();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Guards the case where setup never ran and no listener was added.
		if (dataManager != null) {
			dataManager.getRealm().removeChangeListener(this);
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Has no id here. The binding class attaches this method to the cmd_detail view.
	 */
	@OnClick
	public void onViewClicked() {
		Intent intent = new Intent(context, DailyActivity.class);
		// The detail screen gets the page id under this key.
		intent.putExtra("EXTRA_PAGE_ID", pageId);
		context.startActivity(intent);
	}

	@Override
	public void onChange(@NonNull Object boundChanged) {
		refreshWeather();
	}

}
