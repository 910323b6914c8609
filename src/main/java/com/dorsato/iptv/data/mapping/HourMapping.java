/*
 * One forecast hour: icon number, phrase, temperature and real-feel temperature, wind,
 * precipitation probability and a date-time string, each set once and returned by a getter.
 */
package com.dorsato.iptv.data.mapping;

/**
 * Read-only once built. The Points and the WindMapping are held by reference, and index and
 * count accept any int, negatives included.
 */
public class HourMapping {

    private int index;

    private String label;

    private TempMapping from;

    private TempMapping to;

    private WindMapping body;

    private int count;

    private String note;

    /**
     * Arguments map to getters by position. index becomes getWeatherIcon, label getIconPhrase,
     * from getTemperature, to getRealFeelTemperature, count getPrecipitationProbability, and note
     * getDateTime.
     */
    public HourMapping(long timestamp, int index, String label, TempMapping from,
                    TempMapping to, WindMapping body, int count, String note) {
        this.index = index;
        this.label = label;
        this.from = from;
        this.to = to;
        this.body = body;
        this.count = count;
        this.note = note;
    }

    public String getDateTime() {
        return note;
    }

    public String getIconPhrase() {
        return label;
    }

    public int getPrecipitationProbability() {
        return count;
    }

    public TempMapping getRealFeelTemperature() {
        return to;
    }

    public TempMapping getTemperature() {
        return from;
    }

    public int getWeatherIcon() {
        return index;
    }

    public WindMapping getWindRealm() {
        return body;
    }
}
