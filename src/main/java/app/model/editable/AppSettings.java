/*
 * Persisted app preferences for the unit flag, notifications and refresh period, stored as a Realm
 * object; toInfo exports the same three values as a mapping.
 */
package app.model.editable;

import com.dorsato.iptv.data.mapping.AlertsSettingMapping;

import io.realm.RealmObject;

public class AppSettings extends RealmObject {
	private boolean metric;
	private boolean notifications;
	private int refreshMinutes;
	
	/**
	 * A new instance starts with both flags off and a 60-minute refresh, so a freshly created
	 * record carries these values until a setter changes them.
	 */
	public AppSettings() {
		setMetric(false);
		setNotifications(false);
		setRefreshMinutes(60);
	}
	
	public boolean isMetric() {
		return metric;
	}
	
	public void setNotifications(boolean notifications) {
		this.notifications = notifications;
	}
	
	/**
	 * Arguments are passed by position, so their order must track the mapping's constructor:
	 * metric, notifications, refresh minutes.
	 */
	public AlertsSettingMapping toInfo() {
		return new AlertsSettingMapping(
				isMetric(),
				isNotifications(),
				getRefreshMinutes()
		);
	}
	
	public boolean isNotifications() {
		return notifications;
	}
	
	public void setMetric(boolean metric) {
		this.metric = metric;
	}
	
	public void setRefreshMinutes(int refreshMinutes) {
		this.refreshMinutes = refreshMinutes;
	}
	
	public int getRefreshMinutes() {
		return refreshMinutes;
	}
}
