package app.model.editable;

import app.model.snapshot.Segment;

import com.core.imosys.data.network.model.weather.DailyDetail;

import io.realm.RealmObject;

/**
 * Persisted forecast for one day, with separate objects for day and night, moon, sun and the
 * temperature range.
 */
public class CityWeather extends RealmObject {
	private String name;
	private Bounds highTemp;
	private Bounds lowTemp;
	private CurrentWeather currentWeather;
	private CurrentWeather previousWeather;
	private Identity airQuality;
	private ForecastPeriod period;
	
	public CityWeather() {
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Any nested object may be null, and it maps to null in the snapshot.
	 */
	public Segment toInfo() {
		return new Segment(
				getName(),
				getHighTemp() != null ? getHighTemp().toEntity() : null,
				getLowTemp() != null ? getLowTemp().toEntity() : null,
				getCurrentWeather() != null ? getCurrentWeather().toInfo() : null,
				getPreviousWeather() != null ? getPreviousWeather().toInfo() : null,
				
				getAirQuality() != null ? getAirQuality().toEntity() : null,
				
				getPeriod() != null ? getPeriod().toInfo() : null
		);
	}
	
	public CurrentWeather getCurrentWeather() {
		return currentWeather;
	}
	
	public Bounds getLowTemp() {
		return lowTemp;
	}
	
	public Bounds getHighTemp() {
		return highTemp;
	}
	
	public ForecastPeriod getPeriod() {
		return period;
	}
	
	public CurrentWeather getPreviousWeather() {
		return previousWeather;
	}
	
	public Identity getAirQuality() {
		return airQuality;
	}
	
	public void setCurrentWeather(CurrentWeather currentWeather) {
		this.currentWeather = currentWeather;
	}
	
	public void setLowTemp(Bounds lowTemp) {
		this.lowTemp = lowTemp;
	}
	
	public void setHighTemp(Bounds highTemp) {
		this.highTemp = highTemp;
	}
	
	public void setPeriod(ForecastPeriod period) {
		this.period = period;
	}
	
	public void setPreviousWeather(CurrentWeather previousWeather) {
		this.previousWeather = previousWeather;
	}
	
	public void setAirQuality(Identity airQuality) {
		this.airQuality = airQuality;
	}
	
	/**
	 * Rebuilds every child from scratch and drops the references to the previous ones. The
	 * children are made with new, not through the Realm as in DailyForecast. dailyDetail and its
	 * temperature must be non-null.
	 */
	public void updateFrom(DailyDetail dailyDetail) {
		
		// The date string is stored as the name.
		setName(dailyDetail.getDate());
		
		setCurrentWeather(new CurrentWeather());
		getCurrentWeather().updateFrom(dailyDetail.getDay());
		
		setPeriod(new ForecastPeriod());
		getPeriod().updateFrom(dailyDetail.getMoon());
		setAirQuality(new Identity());
		getAirQuality().applyUpdate(dailyDetail.getSun());
		
		setPreviousWeather(new CurrentWeather());
		getPreviousWeather().updateFrom(dailyDetail.getNight());
		
		setHighTemp(new Bounds());
		getHighTemp().applyUpdate(dailyDetail.getTemperature().getMaximum());
		setLowTemp(new Bounds());
		getLowTemp().applyUpdate(dailyDetail.getTemperature().getMinimum());
	}
	
	public void setName(String date) {
		this.name = date;
	}
}
