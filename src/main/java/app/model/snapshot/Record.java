package app.model.snapshot;

/**
 * Built by Settings.toEntity, which passes null for any missing sub-object. Every reference field
 * here may therefore be null, and callers must check.
 */
public class Record {

    private DisplaySettingsInfo profile;

    private Label preferences;

    private Options alerts;

    private Duration goals;

    private Status schedule;

    private long createdAt;

    public Record(long timestamp, Toggles measurements, DisplaySettingsInfo profile, Label preferences, Options alerts,
                  Duration goals, Status schedule, long createdAt) {
        this.profile = profile;
        this.preferences = preferences;
        this.alerts = alerts;
        this.goals = goals;
        this.schedule = schedule;
        this.createdAt = createdAt;
    }

    public DisplaySettingsInfo getProfile() {
        return profile;
    }

    public Label getPreferences() {
        return preferences;
    }

    public Options getCreatedAt() {
        return alerts;
    }

    public Duration getSchedule() {
        return goals;
    }

    public Status getAlerts() {
        return schedule;
    }

    public long getGoals() {
        return createdAt;
    }

}
