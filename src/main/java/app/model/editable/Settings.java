package app.model.editable;

import app.model.snapshot.Record;
import io.realm.RealmObject;

public class Settings extends RealmObject {

    private AppSettings measurements;
    private DisplaySettings profile;
    private LanguageSetting preferences;
    private Preferences alerts;
    private Timeout goals;
    private UpdateSettings schedule;
    private long createdAt;
    private long updatedAt;

    /**
     * Every sub-object is created here, so the update methods below can dereference them without a
     * null check as long as no setter later stores null.
     */
    public Settings() {
        // createdAt is stamped before the sub-objects are built and updatedAt after them, so
        // updatedAt is normally equal to it or a few milliseconds later.
        setCreatedAt(System.currentTimeMillis());
        setMeasurements(new AppSettings());
        setProfile(new DisplaySettings());
        setPreferences(new LanguageSetting());
        setAlerts(new Preferences());
        setGoals(new Timeout());
        setSchedule(new UpdateSettings());
        setUpdatedAt(System.currentTimeMillis());
    }

    /**
     * A null sub-object becomes a null part of the Record instead of throwing. Arguments are
     * positional, so their order must match the Record constructor.
     */
    public Record toEntity() {
        return new Record(
                getCreatedAt(),
                getMeasurements() != null ? getMeasurements().toInfo() : null,
                getProfile() != null ? getProfile().toInfo() : null,
                getPreferences() != null ? getPreferences().toInfo() : null,
                getAlerts() != null ? getAlerts().toEntity() : null,
                getGoals() != null ? getGoals().toEntity() : null,
                getSchedule() != null ? getSchedule().toInfo() : null,
                getUpdatedAt()
        );
    }

    public AppSettings getMeasurements() {
        return measurements;
    }

    public DisplaySettings getProfile() {
        return profile;
    }

    public LanguageSetting getPreferences() {
        return preferences;
    }

    public UpdateSettings getSchedule() {
        return schedule;
    }

    public Preferences getAlerts() {
        return alerts;
    }

    public Timeout getGoals() {
        return goals;
    }

    public void setMeasurements(AppSettings measurements) {
        this.measurements = measurements;
    }

    public void setProfile(DisplaySettings profile) {
        this.profile = profile;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setPreferences(LanguageSetting preferences) {
        this.preferences = preferences;
    }

    public void setSchedule(UpdateSettings schedule) {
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
     * Unlike updateProfile, updatePreferenceLabel and updateAlerts, this leaves updatedAt
     * unchanged. setScheduleRepeat and updateGoalTimeout behave the same way.
     */
    public void setScheduleActive(boolean active) {
        getSchedule().enableAutoUpdate(active);
    }

    public void updateProfile(boolean showTemperature, boolean showWind, boolean showHumidity,
                              boolean showPressure, boolean showVisibility, boolean showUv,
                              boolean showAqi, boolean showSunTimes, boolean showAlerts, boolean showHourly) {
        getProfile().update(showTemperature, showWind, showHumidity, showPressure, showVisibility,
                showUv, showAqi, showSunTimes, showAlerts, showHourly);
        setUpdatedAt(System.currentTimeMillis());
    }

    public void updatePreferenceLabel(String value) {
        getPreferences().setLanguage(value);
        setUpdatedAt(System.currentTimeMillis());
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setScheduleRepeat(boolean repeat) {
        getSchedule().updateWifiOnly(repeat);
    }

    public void updateGoalTimeout(long seconds) {
        getGoals().updateTimeout(seconds);
    }

    public void updateAlerts(boolean enabled, boolean vibrate, boolean sound, int snoozeMinutes, boolean repeat, int volume) {
        getAlerts().applyUpdate(enabled, vibrate, sound, snoozeMinutes, repeat, volume);
        setUpdatedAt(System.currentTimeMillis());
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
