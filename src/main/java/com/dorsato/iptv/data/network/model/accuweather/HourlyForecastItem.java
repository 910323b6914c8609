package com.dorsato.iptv.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

/**
 * One hour of the 24-hour forecast.
 */
public class HourlyForecastItem {
    @SerializedName("DateTime")
    private String dateTime;

    @SerializedName("EpochDateTime")
    private long epochDateTime;

    @SerializedName("WeatherIcon")
    private int weatherIcon;

    @SerializedName("IconPhrase")
    private String iconPhrase;

    @SerializedName("Temperature")
    private Metric temperature;

    @SerializedName("RealFeelTemperature")
    private Metric realFeelTemperature;

    @SerializedName("Wind")
    private HourlyWind wind;

    @SerializedName("PrecipitationProbability")
    private float precipitationProbability;

    public String getDateTime() {
        return dateTime;
    }

    public long getEpochDateTime() {
        return epochDateTime;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public Metric getTemperature() {
        return temperature;
    }

    public Metric getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public HourlyWind getWind() {
        return wind;
    }

    public float getPrecipitationProbability() {
        return precipitationProbability;
    }
}
