/*
 * Stores one forecast day as a Realm object. updateFrom fills it from a daily forecast item,
 * creating new children for the day and night parts, moon data, sun data and the high and low
 * temperatures. toInfo flattens it back into a mapping. Every child field is replaced on each
 * update rather than edited, and toInfo turns any child that is still null into a null slot, so an
 * object that was never updated still converts.
 */
package app.model.editable;

import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.weather.realm.SunEntity;
import com.dorsato.iptv.weather.realm.TemperatureEntity;

import com.dorsato.iptv.data.network.model.accuweather.DailyForcastItem;

import io.realm.RealmObject;

public class CityWeather extends RealmObject {
	private String name;
	private TemperatureEntity highTemp;
	private TemperatureEntity lowTemp;
	private CurrentWeather currentWeather;
	private CurrentWeather previousWeather;
	private SunEntity airQuality;
	private ForecastPeriod period;
	
	public CityWeather() {
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * The mapping takes low before high and current before previous; each null check lets a partly
	 * filled record convert, with null for each missing child.
	 */
	public FullDayMapping toInfo() {
		return new FullDayMapping(
				getName(),
				getLowTemp() != null ? getLowTemp().toMapping() : null,
				getHighTemp() != null ? getHighTemp().toMapping() : null,
				getCurrentWeather() != null ? getCurrentWeather().toInfo() : null,
				getPreviousWeather() != null ? getPreviousWeather().toInfo() : null,
				
				getAirQuality() != null ? getAirQuality().toMapping() : null,
				
				getPeriod() != null ? getPeriod().toInfo() : null
		);
	}
	
	public CurrentWeather getCurrentWeather() {
		return currentWeather;
	}
	
	public TemperatureEntity getLowTemp() {
		return lowTemp;
	}
	
	public TemperatureEntity getHighTemp() {
		return highTemp;
	}
	
	public ForecastPeriod getPeriod() {
		return period;
	}
	
	public CurrentWeather getPreviousWeather() {
		return previousWeather;
	}
	
	public SunEntity getAirQuality() {
		return airQuality;
	}
	
	public void setCurrentWeather(CurrentWeather currentWeather) {
		this.currentWeather = currentWeather;
	}
	
	public void setLowTemp(TemperatureEntity lowTemp) {
		this.lowTemp = lowTemp;
	}
	
	public void setHighTemp(TemperatureEntity highTemp) {
		this.highTemp = highTemp;
	}
	
	public void setPeriod(ForecastPeriod period) {
		this.period = period;
	}
	
	public void setPreviousWeather(CurrentWeather previousWeather) {
		this.previousWeather = previousWeather;
	}
	
	public void setAirQuality(SunEntity airQuality) {
		this.airQuality = airQuality;
	}
	
	/**
	 * Each call swaps in new child objects built with plain constructors, so this path takes no
	 * Realm, unlike the hourly forecast path. The item's date string becomes the name. The item
	 * and its temperature must be non-null, because the maximum and minimum are read without a
	 * check.
	 */
	public void updateFrom(DailyForcastItem dailyDetail) {
		
		setName(dailyDetail.getDate());
		
		setCurrentWeather(new CurrentWeather());
		getCurrentWeather().updateFrom(dailyDetail.getDay());
		
		setPeriod(new ForecastPeriod());
		getPeriod().updateFrom(dailyDetail.getMoon());
		setAirQuality(new SunEntity());
		getAirQuality().bind(dailyDetail.getSun());
		
		// The night part goes into the previousWeather slot and is built the same way as the day
		// part above.
		setPreviousWeather(new CurrentWeather());
		getPreviousWeather().updateFrom(dailyDetail.getNight());
		
		setHighTemp(new TemperatureEntity());
		getHighTemp().bind(dailyDetail.getTemperature().getMaximum());
		setLowTemp(new TemperatureEntity());
		getLowTemp().bind(dailyDetail.getTemperature().getMinimum());
	}
	
	public void setName(String date) {
		this.name = date;
	}
}
