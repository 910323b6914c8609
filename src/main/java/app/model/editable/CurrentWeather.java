/*
 * Holds one part of a day's weather as a Realm object. updateFrom copies five values from a
 * day-part record through the private apply helpers, and toInfo flattens the result into a
 * mapping. updateFrom does not touch wind, and toInfo passes null for it while it is unset.
 */
package app.model.editable;

import com.dorsato.iptv.data.mapping.DayItemMapping;
import com.dorsato.iptv.weather.realm.WindEntity;

import com.core.imosys.data.network.model.weather.DayPart;

import io.realm.RealmObject;

public class CurrentWeather extends RealmObject {
	private int temperature;
	private int pressure;
	private String summary;
	private String icon;
	private int humidity;
	private WindEntity wind;
	
	public CurrentWeather() {
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	/**
	 * Argument order must match the mapping constructor: temperature, summary, icon, humidity,
	 * pressure, then wind.
	 */
	public DayItemMapping toInfo() {
		return new DayItemMapping(
				getTemperature(),
				getSummary(),
				getIcon(),
				getHumidity(),
				getPressure(),
				getWind() != null ? getWind().toMapping() : null
		);
	}
	
	public WindEntity getWind() {
		return wind;
	}
	
	public String getSummary() {
		return summary;
	}
	
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	public int getTemperature() {
		return temperature;
	}
	
	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}
	
	public int getPressure() {
		return pressure;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public int getHumidity() {
		return humidity;
	}
	
	/**
	 * Values are copied by position: the day part's icon number fills temperature, its text fills
	 * summary, its phrase fills icon, and its rain and snow probabilities fill humidity and
	 * pressure. A null day part throws on the first read, before any field is written.
	 */
	public void updateFrom(DayPart day) {
		applyTemperature(day.getWeatherIcon());
		applySummary(day.getWeatherText());
		applyIcon(day.getPhrase());
		applyHumidity(day.getRainProbability());
		applyPressure(day.getSnowProbability());
	}
	
	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}
	
	public void setPressure(int pressure) {
		this.pressure = pressure;
	}
	
	private void applyTemperature(int temperatureValue) {
		setTemperature(temperatureValue);
	}
	
	private void applySummary(String summaryValue) {
		setSummary(summaryValue);
	}
	
	private void applyIcon(String iconValue) {
		setIcon(iconValue);
	}
	
	private void applyHumidity(int humidityValue) {
		setHumidity(humidityValue);
	}
	
	private void applyPressure(int pressureValue) {
		setPressure(pressureValue);
	}
}
