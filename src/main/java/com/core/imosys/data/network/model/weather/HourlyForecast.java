package com.core.imosys.data.network.model.weather;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the hourly forecast response.
 */
public class HourlyForecast {
    @SerializedName("DateTime")
    private String dateTime;
    @SerializedName("EpochDateTime")
    private long epochDateTime;

    /**
     * Primitives stay 0 when their key is missing, so a weatherIcon or epochDateTime of 0 may mean
     * absent.
     */
    @SerializedName("WeatherIcon")
    private int weatherIcon;
    @SerializedName("IconPhrase")
    private String iconPhrase;
    /**
     * Object fields stay null when missing, so check them before reading values.
     */
    @SerializedName("Temperature")
    private Amount temperature;
    @SerializedName("RealFeelTemperature")
    private Amount realFeelTemperature;
    @SerializedName("Wind")
    private WindInfo wind;
    /**
     * Stored as a float, so fractional values are kept.
     */
    @SerializedName("PrecipitationProbability")
    private float precipitationProbability;

    public String getDateTime() {
        return dateTime;
    }

    public long getEpochDateTime() {
        return epochDateTime;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public float getPrecipitationProbability() {
        return precipitationProbability;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public Amount getTemperature() {
        return temperature;
    }

    public Amount getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public WindInfo getWind() {
        return wind;
    }
}
