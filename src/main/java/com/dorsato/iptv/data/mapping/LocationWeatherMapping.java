/*
 * Snapshot of one location's weather for the screens. It holds identifiers and the place name, the
 * position, current readings, and the hourly and daily lists. Every value is stored in the
 * constructor and returned by a getter without conversion.
 */
package com.dorsato.iptv.data.mapping;

import app.model.snapshot.Size;

import java.util.ArrayList;

/**
 * Read-only apart from the two lists. getHours and getDays return the same ArrayList
 * instances that were passed in, so changes made through them are visible to every holder.
 */
public class LocationWeatherMapping {
    private String id;
    private String title;
    private TempMapping start;
    private String subtitle;
    private double latitude;
    private double longitude;
    private String category;
    private ArrayList<HourMapping> entries;
    private ArrayList<FullDayMapping> segments;
    private int level;
    private int rank;
    private Size dimensions;
    private TempMapping end;
    private PreesureMapping ratios;
    private TempMapping owner;
    private WindMapping profile;
    private int count;
    private long timestamp;
    private String notes;
    private int revision;

    /**
     * All arguments are positional and several share a type (three Points, four ints, six
     * Strings), so a swap compiles silently. Latitude and longitude are stored without range
     * checks.
     */
    public LocationWeatherMapping(String id, String title, TempMapping start, String subtitle, String note, double latitude, double longitude,
                long timestamp, String category, ArrayList<HourMapping> entries, ArrayList<FullDayMapping> segments,
                int level, int rank, Size dimensions, TempMapping end, PreesureMapping ratios, TempMapping owner, WindMapping profile,
                int count, long createdAt, String notes, int revision) {
        // Getter names differ from field names. id is the page id, title the location key,
        // subtitle the place, start the current temperature, end the dew point, and owner the
        // real-feel temperature.
        this.id = id;
        this.title = title;
        this.start = start;
        this.subtitle = subtitle;
        this.latitude = latitude;
        this.longitude = longitude;
        this.category = category;
        // A null list is kept as null, so getHours or getDays may return null.
        this.entries = entries;
        this.segments = segments;
        // level is read back as humidity and rank as UV index. count, the second-last int
        // argument, is read as AQI, and revision, the last argument, as the current weather icon.
        this.level = level;
        this.rank = rank;
        this.dimensions = dimensions;
        this.end = end;
        this.ratios = ratios;
        this.owner = owner;
        this.profile = profile;
        this.count = count;
        // The field takes createdAt, so getLastupdate reports that argument rather than the
        // timestamp passed after longitude.
        this.timestamp = createdAt;
        this.notes = notes;
        this.revision = revision;
    }

    public int getAqiIndex() {
        return count;
    }

    public TempMapping getCurrentTemp() {
        return start;
    }

    public int getCurrentWeatherIcon() {
        return revision;
    }

    public ArrayList<FullDayMapping> getDays() {
        return segments;
    }

    public TempMapping getDewPoint() {
        return end;
    }

    public ArrayList<HourMapping> getHours() {
        return entries;
    }

    public int getHumidity() {
        return level;
    }

    public long getLastupdate() {
        return timestamp;
    }

    public double getLat() {
        return latitude;
    }

    public double getLng() {
        return longitude;
    }

    public String getLocationKey() {
        return title;
    }

    public String getPageId() {
        return id;
    }

    public String getPlace() {
        return subtitle;
    }

    public String getCategory() {
        return category;
    }

    public PreesureMapping getPreesure() {
        return ratios;
    }

    public TempMapping getRealFeelTemp() {
        return owner;
    }

    public int getUvIndex() {
        return rank;
    }

    public Size getVisibility() {
        return dimensions;
    }

    public String getWeatherCurrentText() {
        return notes;
    }

    public WindMapping getWind() {
        return profile;
    }
}
