/*
 * Stores an auto-update switch, a Wi-Fi-only switch and an interval as a Realm object, starting
 * with both switches off and an interval of 8. enableAutoUpdate and updateWifiOnly just call the
 * plain setters, and toInfo passes the three values on.
 */
package app.model.editable;

import com.dorsato.iptv.data.mapping.NotificationSettingMapping;

import io.realm.RealmObject;

public class UpdateSettings extends RealmObject {
	private boolean autoUpdate;
	private boolean wifiOnly;
	private long intervalHours;
	
	public UpdateSettings() {
		setAutoUpdate(false);
		setIntervalHours(8);
		setWifiOnly(false);
	}
	
	public boolean isAutoUpdate() {
		return autoUpdate;
	}
	
	public long getIntervalHours() {
		return intervalHours;
	}
	
	/**
	 * Order: auto-update, interval, Wi-Fi only.
	 */
	public NotificationSettingMapping toInfo() {
		return new NotificationSettingMapping(
				isAutoUpdate(),
				getIntervalHours(),
				isWifiOnly()
		);
	}
	
	public void enableAutoUpdate(boolean autoUpdate) {
		setAutoUpdate(autoUpdate);
	}
	
	public void updateWifiOnly(boolean wifiOnly) {
		setWifiOnly(wifiOnly);
	}
	
	public void setIntervalHours(long intervalHours) {
		this.intervalHours = intervalHours;
	}
	
	public boolean isWifiOnly() {
		return wifiOnly;
	}
	
	public void setWifiOnly(boolean wifiOnly) {
		this.wifiOnly = wifiOnly;
	}
	
	public void setAutoUpdate(boolean autoUpdate) {
		this.autoUpdate = autoUpdate;
	}
}
