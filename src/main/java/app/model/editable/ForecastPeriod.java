/*
 * Stores moon data for a forecast day as a Realm object. updateFrom copies the moon record's age,
 * description and phase into days, name and icon, and toInfo returns all six fields as a mapping.
 */
package app.model.editable;

import com.dorsato.iptv.data.mapping.MoonMapping;

import com.core.imosys.data.network.model.weather.MoonPhase;

import io.realm.RealmObject;

public class ForecastPeriod extends RealmObject {
	private String name;
	private String summary;
	private int days;
	private String icon;
	private String startDate;
	private String endDate;
	
	public ForecastPeriod() {
	}
	
	private void applyDays(int days) {
		setDays(days);
	}
	
	public String getStartDate() {
		return startDate;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	/**
	 * Argument order: name, summary, days, icon, start date, end date.
	 */
	public MoonMapping toInfo() {
		return new MoonMapping(
				getName(),
				getSummary(),
				getDays(),
				getIcon(),
				getStartDate(),
				getEndDate()
		);
	}
	
	/**
	 * summary is not written here, so it keeps its previous value, which is null on a fresh
	 * object. The moon record must be non-null, because its age is read first.
	 */
	public void updateFrom(MoonPhase moon) {
		applyDays(moon.getAge());
		
		// start and end dates are fixed values
		applyStartDate("2018-10-10");
		applyEndDate("2018-10-26");
		
		applyName(moon.getDescription());
		applyIcon(moon.getPhase());
	}
	
	public String getSummary() {
		return summary;
	}
	
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public int getDays() {
		return days;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public String getEndDate() {
		return endDate;
	}
	
	public String getName() {
		return name;
	}
	
	public void setDays(int days) {
		this.days = days;
	}
	
	private void applyStartDate(String startDate) {
		setStartDate(startDate);
	}
	
	private void applyEndDate(String endDate) {
		setEndDate(endDate);
	}
	
	private void applyName(String name) {
		setName(name);
	}
	
	private void applyIcon(String icon) {
		setIcon(icon);
	}
}
