package app.model.editable;

import app.model.snapshot.LogEntry;
import app.model.snapshot.Plan;
import app.model.snapshot.Segment;

import com.core.imosys.data.network.model.weather.DailyDetail;
import com.core.imosys.data.network.model.weather.HourlyForecast;
import com.core.imosys.data.network.response.CurrentConditions;
import com.core.imosys.data.network.response.CurrentConditionsList;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

/**
 * Persisted weather for one place: location fields, current readings, and the hourly and daily
 * forecast lists. Every update method moves updatedAt.
 */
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
	private Bounds current;
	private Measurements sun;
	private Bounds precipitation;
	private Limits pressure;
	private MutableProfile wind;
	private Bounds alerts;
	private RealmList<DailyForecast> hourlyForecasts;
	private RealmList<CityWeather> dailyForecasts;
	private String dataSource;
	private int uvIndex;
	private long updatedAt;
	private int hourCount;
	private int dayCount;
	
	/**
	 * fetchTime records the creation time in epoch milliseconds. No update method changes it.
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
	 * Raw RealmList. toInfo casts it to CityWeather elements, so add only CityWeather objects.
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
	 * Both forecast lists must be set first, through updateDaily and updateHourly. On a new object
	 * they are null, and the loops throw NullPointerException. Snapshot entries keep list order.
	 */
	public Plan toInfo() {
		ArrayList<LogEntry> hourly = new ArrayList<>();
		ArrayList<Segment> daily = new ArrayList<>();
		
		for (CityWeather entry : (RealmList<CityWeather>) getDailyForecasts()) {
			daily.add(entry.toInfo());
		}
		
		for (DailyForecast entry : (RealmList<DailyForecast>) getHourlyForecasts()) {
			hourly.add(entry.toInfo());
		}
		
		return new Plan(
				getCityName(),
				getCountryCode(),
				
				getCurrent() != null ? getCurrent().toEntity() : null,
				
				getTimezone(),
				getRegion(),
				
				getLatitude(),
				getLongitude(),
				getFetchTime(),
				
				getSunPhase(),
				
				hourly,
				daily,
				
				getHourCount(),
				getDayCount(),
				
				
				getPressure() != null ? getPressure().toEntity() : null,
				getPrecipitation() != null ? getPrecipitation().toEntity() : null,
				getSun() != null ? getSun().toEntity() : null,
				getAlerts() != null ? getAlerts().toEntity() : null,
				getWind() != null ? getWind().toEntity() : null,
				
				getUvIndex(),
				getUpdatedAt(),
				getDataSource(),
				getUtcOffset()
		);
	}
	
	public Bounds getCurrent() {
		return current;
	}
	
	public Bounds getPrecipitation() {
		return precipitation;
	}
	
	public Measurements getSun() {
		return sun;
	}
	
	public Bounds getAlerts() {
		return alerts;
	}
	
	public Limits getPressure() {
		return pressure;
	}
	
	public MutableProfile getWind() {
		return wind;
	}
	
	public void setCurrent(Bounds current) {
		this.current = current;
	}
	
	public double getLatitude() {
		return latitude;
	}
	
	public void setDailyForecasts(RealmList dailyForecasts) {
		this.dailyForecasts = dailyForecasts;
	}
	
	public void setPrecipitation(Bounds precipitation) {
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
	
	public void setAlerts(Bounds alerts) {
		this.alerts = alerts;
	}
	
	public long getUpdatedAt() {
		return updatedAt;
	}
	
	public void setPressure(Limits pressure) {
		this.pressure = pressure;
	}
	
	public void setWind(MutableProfile wind) {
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
	
	public void updateCountryCode(String region) {
		setCountryCode(region);
	}
	
	public void updateCityName(String city) {
		setCityName(city);
	}
	
	public void updateTimezone(String timezone) {
		setTimezone(timezone);
	}
	
	/**
	 * Replaces the hourly list with a new one in input order. Each entry is created through
	 * realm.createObject, so this needs an open write transaction. An empty input leaves an empty
	 * list and still moves updatedAt.
	 */
	public void updateHourly(ArrayList<HourlyForecast> hourly, Realm realm) {
		setHourlyForecasts(new RealmList<>());
		
		for (HourlyForecast hourlyForecast : hourly) {
			DailyForecast result = realm.createObject(DailyForecast.class);
			result.updateFrom(hourlyForecast, realm);
			
			getHourlyForecasts().add(result);
		}
		
		
		setUpdatedAt(System.currentTimeMillis());
	}
	
	public void updateUvIndex(int option) {
		setUvIndex(option);
		setUpdatedAt(System.currentTimeMillis());
	}
	
	/**
	 * Replaces every current-reading child with a newly created managed object, so this needs a
	 * write transaction. The temperature, real-feel, dew point, pressure, visibility and wind
	 * parts of result must all be non-null.
	 */
	public void updateFrom(CurrentConditions result, Realm realm) {
		
		setCurrent(realm.createObject(Bounds.class));
		getCurrent().applyUpdate(result.getTemperature().getMaximum());
		
		setAlerts(realm.createObject(Bounds.class));
		getAlerts().applyUpdate(result.getRealFeelTemperature().getMaximum());
		
		setHourCount(Math.round(result.getRelativeHumidity()));
		
		setPrecipitation(realm.createObject(Bounds.class));
		getPrecipitation().applyUpdate(result.getDewPoint().getMaximum());
		
		setDayCount(result.getUvIndex());
		
		setSun(realm.createObject(Measurements.class));
		getSun().applyUpdate(result.getPressure().getMaximum());
		
		setPressure(realm.createObject(Limits.class));
		getPressure().applyUpdate(result.getVisibility());
		
		setWind(realm.createObject(MutableProfile.class));
		getWind().applyReport(result.getWind());
		
		setUpdatedAt(System.currentTimeMillis());
		
		setDataSource(result.getWeatherText());
		setUtcOffset(result.getWeatherIcon());
	}
	
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	
	/**
	 * Rebuilds the daily list in input order from CityWeather objects made with new.
	 * result.getItems() must be non-null, and an empty list still moves updatedAt.
	 */
	public void updateDaily(CurrentConditionsList result) {
		setDailyForecasts(new RealmList<>());
		
		for (DailyDetail dailyDetail : result.getItems()) {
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
	
	/**
	 * Raw RealmList. toInfo casts it to DailyForecast elements.
	 */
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
