/*
 * Holds the date string and five nested objects: sun times, moon, temperature range, and the day
 * and night halves. Each is read back by a plain getter with no conversion.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the daily forecast, mapped by Gson from capitalised JSON keys. A field stays null
 * when its key is absent.
 */
public class DailyForcastItem {
    /**
     * The date is kept as the raw string from the response; nothing here parses it.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Sun")
    private SunTime sun;
    @SerializedName("Moon")
    private Moon moon;
    @SerializedName("Temperature")
    private TemperatureRange temperature;
    @SerializedName("Day")
    private DayWeatherBase day;
    @SerializedName("Night")
    private DayWeatherBase night;

    public Moon getMoon() {
        return moon;
    }

    public DayWeatherBase getNight() {
        return night;
    }
    public DayWeatherBase getDay() {
        return day;
    }

    public SunTime getSun() {
        return sun;
    }

    public TemperatureRange getTemperature() {
        return temperature;
    }

    public String getDate() {
        return date;
    }
}
