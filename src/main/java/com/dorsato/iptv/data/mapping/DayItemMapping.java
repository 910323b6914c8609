/*
 * Stores the icon number, long phrase and precipitation probability given at construction and
 * returns each one unchanged; nothing is computed or validated.
 */
package com.dorsato.iptv.data.mapping;

/**
 * Read-only view of the day or night half of a forecast day, built by DayWeatherEntity.toMapping.
 * Only the values that the screens read are kept.
 */
public class DayItemMapping {

    private int icon;
    private String longPhrase;
    private int precipitationProbability;

    public DayItemMapping(int icon, String iconPhrase, String longPhrase, int precipitationProbability,
                          int rainProbability, WindMapping wind) {
        this.icon = icon;
        this.longPhrase = longPhrase;
        // Any int is accepted, so there is no 0–100 range check.
        this.precipitationProbability = precipitationProbability;
    }

    public int getIcon() {
        return icon;
    }

    public String getLongPhrase() {
        return longPhrase;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }
}
