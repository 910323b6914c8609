package com.core.imosys.data.network.model.weather;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the daily forecast, mapped by Gson from capitalised JSON keys. A field stays null
 * when its key is absent.
 */
public class DailyDetail {
    @SerializedName("Date")
    private String date;
    @SerializedName("Sun")
    private Sun sun;
    @SerializedName("Moon")
    private MoonPhase moon;
    @SerializedName("Temperature")
    private TemperatureExtremes temperature;
    @SerializedName("Day")
    private DayPart day;
    @SerializedName("Night")
    private DayPart night;

    public MoonPhase getMoon() {
        return moon;
    }

    public DayPart getNight() {
        return night;
    }
    public DayPart getDay() {
        return day;
    }

    public Sun getSun() {
        return sun;
    }

    public TemperatureExtremes getTemperature() {
        return temperature;
    }

    public String getDate() {
        return date;
    }
}
