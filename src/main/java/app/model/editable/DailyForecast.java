/*
 * updateFrom copies scalar values from an hourly forecast item and creates three managed children
 * in the supplied Realm, two temperature entities and a wind entity, each bound to part of the
 * item. toInfo reads everything back into an hour mapping. Because the children come from
 * createObject, updateFrom must run inside an open write transaction on that Realm.
 */
package app.model.editable;

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.weather.realm.TemperatureEntity;
import com.dorsato.iptv.weather.realm.WindEntity;

import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Persisted forecast for one hour, built from one HourlyForecastItem.
 */
public class DailyForecast extends RealmObject {
	private String description;
	private int tempHigh;
	private String icon;
	private long date;
	private TemperatureEntity dayPart;
	private TemperatureEntity nightPart;
	private WindEntity wind;
	private int humidity;
	
	public DailyForecast() {
	}
	
	public void setTempHigh(int tempHigh) {
		this.tempHigh = tempHigh;
	}
	
	/**
	 * Date goes first as the epoch value. Any child left null, as on a record that was never
	 * updated, yields a null slot in the mapping.
	 */
	public HourMapping toInfo() {
		return new HourMapping(
				getDate(),
				getTempHigh(),
				getIcon(),
				
				getDayPart() != null ? getDayPart().toMapping() : null,
				getNightPart() != null ? getNightPart().toMapping() : null,
				
				getWind() != null ? getWind().toMapping() : null,
				getHumidity(),
				getDescription()
		);
	}
	
	public TemperatureEntity getNightPart() {
		return nightPart;
	}
	
	public TemperatureEntity getDayPart() {
		return dayPart;
	}
	
	public WindEntity getWind() {
		return wind;
	}
	
	public void setNightPart(TemperatureEntity nightPart) {
		this.nightPart = nightPart;
	}
	
	public void setDayPart(TemperatureEntity dayPart) {
		this.dayPart = dayPart;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setWind(WindEntity wind) {
		this.wind = wind;
	}
	
	/**
	 * The date-time string goes into description and the epoch value into date. The weather icon
	 * number is stored in tempHigh and the icon phrase in icon.
	 */
	public void updateFrom(HourlyForecastItem hourlyForecast, Realm realm) {
		
		setDescription(hourlyForecast.getDateTime());
		setDate(hourlyForecast.getEpochDateTime());
		setTempHigh(hourlyForecast.getWeatherIcon());
		setIcon(hourlyForecast.getIconPhrase());
		
		// The measured temperature is bound to dayPart and the real-feel temperature to nightPart.
		setDayPart(realm.createObject(TemperatureEntity.class));
		getDayPart().bind(hourlyForecast.getTemperature());
		
		setNightPart(realm.createObject(TemperatureEntity.class));
		getNightPart().bind(hourlyForecast.getRealFeelTemperature());
		
		setWind(realm.createObject(WindEntity.class));
		getWind().bind(hourlyForecast.getWind());
		
		// Math.round resolves to its float overload here, which returns an int: for example, 49.5
		// becomes 50 and 49.4 becomes 49.
		setHumidity(Math.round(hourlyForecast.getPrecipitationProbability()));
	}
	
	public int getTempHigh() {
		return tempHigh;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}
	
	public int getHumidity() {
		return humidity;
	}
	
	public long getDate() {
		return date;
	}
	
	public void setDate(long date) {
		this.date = date;
	}
}
