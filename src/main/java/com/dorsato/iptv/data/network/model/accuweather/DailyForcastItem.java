package com.dorsato.iptv.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the daily forecast.
 */
public class DailyForcastItem {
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

    public String getDate() {
        return date;
    }

    public SunTime getSun() {
        return sun;
    }

    public Moon getMoon() {
        return moon;
    }

    public TemperatureRange getTemperature() {
        return temperature;
    }

    public DayWeatherBase getDay() {
        return day;
    }

    public DayWeatherBase getNight() {
        return night;
    }
}
