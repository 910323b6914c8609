/*
 * Realm record of the app's settings: six sub-objects made in the constructor, a createdAt primary
 * key and an updatedAt stamp. Each update method forwards to one sub-object. Those that touch
 * profile, preferences or alerts restamp updatedAt, and those that touch measurements, schedule or
 * goals leave it unchanged. toMapping copies the whole record into a SettingMapping.
 */
package com.dorsato.iptv.weather.realm;

import app.model.editable.Preferences;
import app.model.editable.Timeout;
import com.dorsato.iptv.data.mapping.SettingMapping;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SettingEntity extends RealmObject {

    private AlertsSettingEntity measurements;
    private FeatureSettingEntity profile;
    private LanguageSettingEntity preferences;
    private Preferences alerts;
    private Timeout goals;
    private NotificationSettingEntity schedule;
    /**
     * Serves as the Realm primary key; the constructor stamps it once with the creation time.
     */
    @PrimaryKey
    private long createdAt;
    private long updatedAt;

    /**
     * Every sub-object is created here, so the update methods below can dereference them without a
     * null check as long as no setter later stores null.
     */
    public SettingEntity() {
        // createdAt is stamped before the sub-objects are built and updatedAt after them, so
        // updatedAt is normally equal to it or a few milliseconds later.
        setCreatedAt(System.currentTimeMillis());
        setMeasurements(new AlertsSettingEntity());
        setProfile(new FeatureSettingEntity());
        setPreferences(new LanguageSettingEntity());
        setAlerts(new Preferences());
        setGoals(new Timeout());
        setSchedule(new NotificationSettingEntity());
        setUpdatedAt(System.currentTimeMillis());
    }

    /**
     * A null sub-object becomes a null part of the SettingMapping instead of throwing. Arguments are
     * positional, so their order must match the SettingMapping constructor.
     */
    public SettingMapping toMapping() {
        // alerts and goals are converted with toEntity and the other four sub-objects with
        // toMapping.
        return new SettingMapping(
                getCreatedAt(),
                getMeasurements() != null ? getMeasurements().toMapping() : null,
                getProfile() != null ? getProfile().toMapping() : null,
                getPreferences() != null ? getPreferences().toMapping() : null,
                getAlerts() != null ? getAlerts().toEntity() : null,
                getGoals() != null ? getGoals().toEntity() : null,
                getSchedule() != null ? getSchedule().toMapping() : null,
                getUpdatedAt()
        );
    }

    public AlertsSettingEntity getMeasurements() {
        return measurements;
    }

    public FeatureSettingEntity getProfile() {
        return profile;
    }

    public LanguageSettingEntity getPreferences() {
        return preferences;
    }

    public NotificationSettingEntity getSchedule() {
        return schedule;
    }

    public Preferences getAlerts() {
        return alerts;
    }

    public Timeout getGoals() {
        return goals;
    }

    /**
     * On a managed instance these setters, like every field write on a RealmObject, must run
     * inside a Realm write transaction.
     */
    public void setMeasurements(AlertsSettingEntity measurements) {
        this.measurements = measurements;
    }

    public void setProfile(FeatureSettingEntity profile) {
        this.profile = profile;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setPreferences(LanguageSettingEntity preferences) {
        this.preferences = preferences;
    }

    public void setSchedule(NotificationSettingEntity schedule) {
        this.schedule = schedule;
    }

    public void setAlerts(Preferences alerts) {
        this.alerts = alerts;
    }

    public void setGoals(Timeout goals) {
        this.goals = goals;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Unlike setAllFeatures, setLanguage, setHour24Format and setFeatures, this leaves updatedAt
     * unchanged. setLastUpdateTime behaves the same way.
     */
    public void setShowClock(boolean active) {
        getMeasurements().setEnabled(active);
    }

    public void setDailyReminderEnabled(boolean enabled) {
        // Writes the schedule's enabled flag and, like setShowClock, leaves updatedAt unchanged;
        // setOnGoingStatus does the same.
        getSchedule().setEnabled(enabled);
    }

    public void setOnGoingStatus(boolean onGoing) {
        // onGoing is stored as the schedule's sound flag.
        getSchedule().setSound(onGoing);
    }

    public void setAllFeatures(boolean showTemperature, boolean showWind, boolean showHumidity,
                              boolean showPressure, boolean showVisibility, boolean showUv,
                              boolean showAqi, boolean showSunTimes, boolean showAlerts, boolean showHourly) {
        // The ten flags are passed on in the same order, so reordering either parameter list
        // shifts every flag.
        getProfile().setFeatures(showTemperature, showWind, showHumidity, showPressure, showVisibility,
                showUv, showAqi, showSunTimes, showAlerts, showHourly);
        // Stamped after the sub-object changes, so an exception from setFeatures leaves updatedAt
        // at its old value.
        setUpdatedAt(System.currentTimeMillis());
    }

    public void setLanguage(String value) {
        getPreferences().setLanguage(value);
        setUpdatedAt(System.currentTimeMillis());
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setHour24Format(boolean hour24) {
        // Stores the inverse: hour24 true writes vibrate false, so the 24-hour flag comes back by
        // negating vibrate.
        getAlerts().setVibrate(!hour24);
        setUpdatedAt(System.currentTimeMillis());
    }

    public void setLastUpdateTime(long seconds) {
        // seconds goes to updateTimeout as given, with no conversion.
        getGoals().updateTimeout(seconds);
    }

    public void setFeatures(boolean enabled, boolean vibrate, boolean sound, int snoozeMinutes, boolean repeat, int volume) {
        // The six arguments go to applyUpdate by position, in the same order.
        getAlerts().applyUpdate(enabled, vibrate, sound, snoozeMinutes, repeat, volume);
        setUpdatedAt(System.currentTimeMillis());
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
