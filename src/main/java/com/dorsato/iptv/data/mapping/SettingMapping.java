/*
 * Groups the settings: feature switches, language, units, update setting and notification setting,
 * plus a last-update time, each returned by a getter.
 */
package com.dorsato.iptv.data.mapping;

import app.model.snapshot.Options;
import app.model.snapshot.Duration;

/**
 * Built by SettingEntity.toMapping, which passes null for any missing sub-object. Every reference field
 * here may therefore be null, and callers must check.
 */
public class SettingMapping {

    private FeatureSettingMapping profile;

    private LanguageSettingMapping preferences;

    private Options alerts;

    private Duration goals;

    private NotificationSettingMapping schedule;

    private long createdAt;

    /**
     * Only createdAt, the last argument, becomes getLastUpdate; the leading timestamp and the
     * AlertsSettingMapping reach no getter. Field names differ from getters: profile holds the
     * feature switches, preferences the language, alerts the units Options, goals the update
     * Duration, and schedule the notification setting.
     */
    public SettingMapping(long timestamp, AlertsSettingMapping measurements, FeatureSettingMapping profile, LanguageSettingMapping preferences, Options alerts,
                  Duration goals, NotificationSettingMapping schedule, long createdAt) {
        this.profile = profile;
        this.preferences = preferences;
        this.alerts = alerts;
        this.goals = goals;
        this.schedule = schedule;
        this.createdAt = createdAt;
    }

    public FeatureSettingMapping getFeatureSetting() {
        return profile;
    }

    public LanguageSettingMapping getLanguageSetting() {
        return preferences;
    }

    public Options getUnitsSetting() {
        return alerts;
    }

    public Duration getUpdateSetting() {
        return goals;
    }

    public NotificationSettingMapping getNotificationSetting() {
        return schedule;
    }

    public long getLastUpdate() {
        return createdAt;
    }

}
