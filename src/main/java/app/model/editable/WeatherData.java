/*
 * Aggregates everything stored for one place as a Realm object: location fields, current
 * conditions held in child entities, and lists of hourly and daily forecast records. updateFrom
 * and updateHourly rebuild their parts from network results with children created in a given
 * Realm, so they need an open write transaction on it. updateDaily builds its records with
 * constructors instead. Each update stamps updatedAt with the current time. toInfo walks both
 * lists and the children to produce one location mapping.
 */
package app.model.editable;

import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.weather.realm.TemperatureEntity;
import com.dorsato.iptv.weather.realm.VisibilityEntity;
import com.dorsato.iptv.weather.realm.WindEntity;

import com.dorsato.iptv.data.network.model.accuweather.DailyForcastItem;
import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.core.imosys.data.network.response.CurrentConditionsList;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class WeatherData extends RealmObject {
	private String cityName;
	private long fetchTime;
	private String countryCode;
	private double latitude;
	private double longitude;
	private int utcOffset;
	private String sunPhase;
	private String timezone;
	private String region;
	private TemperatureEntity current;
	private Measurements sun;
	private TemperatureEntity precipitation;
	private VisibilityEntity pressure;
	private WindEntity wind;
	private TemperatureEntity alerts;
	/**
	 * Filled by updateHourly; each entry is built from one hourly forecast item.
	 */
	private RealmList<DailyForecast> hourlyForecasts;
	/**
	 * Filled by updateDaily; each entry is a CityWeather built from one daily item.
	 */
	private RealmList<CityWeather> dailyForecasts;
	private String dataSource;
	private int uvIndex;
	private long updatedAt;
	private int hourCount;
	private int dayCount;
	
	/**
	 * fetchTime is set once, at construction, to the current time in milliseconds; the update
	 * methods change updatedAt instead.
	 */
	public WeatherData() {
		setFetchTime(System.currentTimeMillis());
	}
	
	public String getSunPhase() {
		return sunPhase;
	}
	
	public void setFetchTime(long fetchTime) {
		this.fetchTime = fetchTime;
	}
	
	public String getRegion() {
		return region;
	}
	
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
	
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}
	
	/**
	 * Returns the raw list type, so callers such as toInfo cast it to the element type.
	 */
	public RealmList getDailyForecasts() {
		return dailyForecasts;
	}
	
	public void setHourCount(int hourCount) {
		this.hourCount = hourCount;
	}
	
	public String getTimezone() {
		return timezone;
	}
	
	/**
	 * Both lists must be non-null before this runs, because iterating a null list throws. A record
	 * needs updateDaily and updateHourly, or the list setters, to have been called first.
	 */
	public LocationWeatherMapping toInfo() {
		ArrayList<HourMapping> hourly = new ArrayList<>();
		ArrayList<FullDayMapping> daily = new ArrayList<>();
		
		for (CityWeather entry : (RealmList<CityWeather>) getDailyForecasts()) {
			daily.add(entry.toInfo());
		}
		
		for (DailyForecast entry : (RealmList<DailyForecast>) getHourlyForecasts()) {
			hourly.add(entry.toInfo());
		}
		
		// The mapping is built by position: hourly is passed before daily, and the sun child is
		// converted with toEntity while the other children use toMapping.
		return new LocationWeatherMapping(
				getCityName(),
				getCountryCode(),
				
				getCurrent() != null ? getCurrent().toMapping() : null,
				
				getTimezone(),
				getRegion(),
				
				getLatitude(),
				longitude,
				getFetchTime(),
				
				getSunPhase(),
				
				hourly,
				daily,
				
				getHourCount(),
				getDayCount(),
				
				
				getPressure() != null ? getPressure().toMapping() : null,
				getPrecipitation() != null ? getPrecipitation().toMapping() : null,
				getSun() != null ? getSun().toEntity() : null,
				getAlerts() != null ? getAlerts().toMapping() : null,
				getWind() != null ? getWind().toMapping() : null,
				
				getUvIndex(),
				getUpdatedAt(),
				getDataSource(),
				getUtcOffset()
		);
	}
	
	public TemperatureEntity getCurrent() {
		return current;
	}
	
	public TemperatureEntity getPrecipitation() {
		return precipitation;
	}
	
	public Measurements getSun() {
		return sun;
	}
	
	public TemperatureEntity getAlerts() {
		return alerts;
	}
	
	public VisibilityEntity getPressure() {
		return pressure;
	}
	
	public WindEntity getWind() {
		return wind;
	}
	
	public void setCurrent(TemperatureEntity current) {
		this.current = current;
	}
	
	public double getLatitude() {
		return latitude;
	}
	
	public void setDailyForecasts(RealmList dailyForecasts) {
		this.dailyForecasts = dailyForecasts;
	}
	
	public void setPrecipitation(TemperatureEntity precipitation) {
		this.precipitation = precipitation;
	}
	
	public void setHourlyForecasts(RealmList hourlyForecasts) {
		this.hourlyForecasts = hourlyForecasts;
	}
	
	public String getDataSource() {
		return dataSource;
	}
	
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
	public String getCityName() {
		return cityName;
	}
	
	public void setUtcOffset(int utcOffset) {
		this.utcOffset = utcOffset;
	}
	
	public void setSun(Measurements sun) {
		this.sun = sun;
	}
	
	public String getCountryCode() {
		return countryCode;
	}
	
	public int getUvIndex() {
		return uvIndex;
	}
	
	public void setAlerts(TemperatureEntity alerts) {
		this.alerts = alerts;
	}
	
	public long getUpdatedAt() {
		return updatedAt;
	}
	
	public void setPressure(VisibilityEntity pressure) {
		this.pressure = pressure;
	}
	
	public void setWind(WindEntity wind) {
		this.wind = wind;
	}
	
	public int getHourCount() {
		return hourCount;
	}
	
	public void updateLatitude(double latitude) {
		setLatitude(latitude);
	}
	
	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}
	
	public void updateLongitude(double longitude) {
		setLongitude(longitude);
	}
	
	public int getUtcOffset() {
		return utcOffset;
	}
	
	public void updateCountryCode(String countryCode) {
		setCountryCode(countryCode);
	}
	
	public void updateCityName(String city) {
		setCityName(city);
	}
	
	public void updateTimezone(String timezone) {
		setTimezone(timezone);
	}
	
	/**
	 * Replaces the whole hourly list and creates one managed record per item, in input order. An
	 * empty input leaves an empty list but still refreshes updatedAt; a null input throws before
	 * the timestamp is set.
	 */
	public void updateHourly(ArrayList<HourlyForecastItem> hourly, Realm realm) {
		setHourlyForecasts(new RealmList<>());
		
		for (HourlyForecastItem hourlyForecast : hourly) {
			// The record is created in the Realm first, so its updateFrom can create managed
			// children in the same transaction.
			DailyForecast result = realm.createObject(DailyForecast.class);
			result.updateFrom(hourlyForecast, realm);
			
			getHourlyForecasts().add(result);
		}
		
		
		setUpdatedAt(System.currentTimeMillis());
	}
	
	/**
	 * Unlike the plain setter, this also refreshes updatedAt.
	 */
	public void updateUvIndex(int uvIndex) {
		setUvIndex(uvIndex);
		setUpdatedAt(System.currentTimeMillis());
	}
	
	/**
	 * Each measurement is stored in a new child of the given Realm, by position: temperature to
	 * current, real-feel temperature to alerts, dew point to precipitation, pressure to sun,
	 * visibility to pressure, and wind to wind. Every nested value must be non-null, because its
	 * amount is read without checks.
	 */
	public void updateFrom(CurrentConditionResponse result, Realm realm) {
		
		setCurrent(realm.createObject(TemperatureEntity.class));
		getCurrent().bind(result.getTemperature().getAmount());
		
		setAlerts(realm.createObject(TemperatureEntity.class));
		getAlerts().bind(result.getRealFeelTemperature().getAmount());
		
		// Math.round returns an int here, so a humidity of 64.5 is stored in hourCount as 65.
		setHourCount(Math.round(result.getRelativeHumidity()));
		
		setPrecipitation(realm.createObject(TemperatureEntity.class));
		getPrecipitation().bind(result.getDewPoint().getAmount());
		
		// The UV index from current conditions is stored in dayCount, not in uvIndex.
		setDayCount(result.getUvIndex());
		
		setSun(realm.createObject(Measurements.class));
		getSun().applyMeasurements(result.getPressure().getAmount());
		
		setPressure(realm.createObject(VisibilityEntity.class));
		getPressure().bind(result.getVisibility());
		
		setWind(realm.createObject(WindEntity.class));
		getWind().bindCurrentWind(result.getWind());
		
		setUpdatedAt(System.currentTimeMillis());
		
		setDataSource(result.getWeatherText());
		// The weather text is stored as dataSource and the weather icon number as utcOffset.
		setUtcOffset(result.getWeatherIcon());
	}
	
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	
	/**
	 * Builds the daily list from the response's items, in order. Each CityWeather is made with its
	 * constructor and filled through updateFrom, so this method takes no Realm. The response and
	 * its item list must be non-null.
	 */
	public void updateDaily(CurrentConditionsList result) {
		setDailyForecasts(new RealmList<>());
		
		for (DailyForcastItem dailyDetail : result.getItems()) {
			CityWeather dailyObject = new CityWeather();
			dailyObject.updateFrom(dailyDetail);
			
			getDailyForecasts().add(dailyObject);
		}
		
		setUpdatedAt(System.currentTimeMillis());
	}
	
	public long getFetchTime() {
		return fetchTime;
	}
	
	public int getDayCount() {
		return dayCount;
	}
	
	public void setUvIndex(int uvIndex) {
		this.uvIndex = uvIndex;
	}
	
	public RealmList getHourlyForecasts() {
		return hourlyForecasts;
	}
	
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
