/*
 * Stores eleven on/off switches for which weather sections are shown, as a Realm object. The
 * constructor turns every switch on, update rewrites all eleven in one call, and toInfo hands the
 * current values to a feature-setting mapping. The single setters remain available for changing
 * one switch at a time.
 */
package app.model.editable;

import com.dorsato.iptv.data.mapping.FeatureSettingMapping;

import io.realm.RealmObject;

public class DisplaySettings extends RealmObject {
	private boolean showTemperature;
	private boolean showWind;
	private boolean showHumidity;
	private boolean showVisibility;
	private boolean showUv;
	private boolean showAqi;
	private boolean showSunTimes;
	private boolean showAlerts;
	private boolean showHourly;
	private boolean showDaily;
	private boolean showPressure;
	
	/**
	 * Every section starts visible, so a record created before any user choice shows all of them.
	 */
	public DisplaySettings() {
		setShowTemperature(true);
		setShowWind(true);
		setShowHumidity(true);
		setShowVisibility(true);
		setShowPressure(true);
		setShowUv(true);
		setShowAqi(true);
		setShowSunTimes(true);
		setShowAlerts(true);
		setShowDaily(true);
		setShowHourly(true);
	}
	
	public void setShowPressure(boolean showPressure) {
		this.showPressure = showPressure;
	}
	
	public boolean isShowSunTimes() {
		return showSunTimes;
	}
	
	public void setShowHourly(boolean showHourly) {
		this.showHourly = showHourly;
	}
	
	public boolean isShowPressure() {
		return showPressure;
	}
	
	public boolean isShowAlerts() {
		return showAlerts;
	}
	
	public boolean isShowWind() {
		return showWind;
	}
	
	public void setShowAlerts(boolean showAlerts) {
		this.showAlerts = showAlerts;
	}
	
	/**
	 * The order here differs from the field order: pressure sits fourth, between humidity and
	 * visibility, and hourly comes before daily. Any change to the mapping's constructor must be
	 * matched here position by position.
	 */
	public FeatureSettingMapping toInfo() {
		return new FeatureSettingMapping(
				isShowTemperature(),
				isShowWind(),
				isShowHumidity(),
				isShowPressure(),
				isShowVisibility(),
				isShowUv(),
				isShowAqi(),
				isShowSunTimes(),
				isShowAlerts(),
				isShowHourly(),
				isShowDaily()
		);
	}
	
	/**
	 * Takes ten flags, one fewer than there are switches, in the order temperature, wind,
	 * humidity, visibility, pressure, uv, sun times, alerts, hourly, daily. All parameters are
	 * booleans, so a swapped argument still compiles, and callers must follow this exact order. It
	 * also differs from toInfo, where pressure precedes visibility.
	 */
	public void update(
			boolean showTemperature,
			boolean showWind,
			boolean showHumidity,
			boolean showVisibility,
			boolean showPressure,
			boolean showUv,
			boolean showSunTimes,
			boolean showAlerts,
			boolean showHourly,
			boolean showDaily
	) {
		setShowTemperature(showTemperature);
		setShowWind(showWind);
		setShowHumidity(showHumidity);
		setShowVisibility(showVisibility);
		setShowPressure(showPressure);
		setShowUv(showUv);
		// the AQI flag is always switched off on update
		setShowAqi(false);
		setShowSunTimes(showSunTimes);
		setShowAlerts(showAlerts);
		setShowHourly(showHourly);
		setShowDaily(showDaily);
	}
	
	public void setShowSunTimes(boolean showSunTimes) {
		this.showSunTimes = showSunTimes;
	}
	
	public void setShowDaily(boolean showDaily) {
		this.showDaily = showDaily;
	}
	
	public void setShowHumidity(boolean showHumidity) {
		this.showHumidity = showHumidity;
	}
	
	public void setShowTemperature(boolean showTemperature) {
		this.showTemperature = showTemperature;
	}
	
	public boolean isShowDaily() {
		return showDaily;
	}
	
	public boolean isShowAqi() {
		return showAqi;
	}
	
	public boolean isShowUv() {
		return showUv;
	}
	
	public void setShowWind(boolean showWind) {
		this.showWind = showWind;
	}
	
	public boolean isShowHourly() {
		return showHourly;
	}
	
	public boolean isShowTemperature() {
		return showTemperature;
	}
	
	public void setShowVisibility(boolean showVisibility) {
		this.showVisibility = showVisibility;
	}
	
	public void setShowAqi(boolean showAqi) {
		this.showAqi = showAqi;
	}
	
	public boolean isShowVisibility() {
		return showVisibility;
	}
	
	public void setShowUv(boolean showUv) {
		this.showUv = showUv;
	}
	
	public boolean isShowHumidity() {
		return showHumidity;
	}
}
