/*
 * Gson maps one forecast hour into plain fields that the getters read back unchanged. These are a
 * date-time string and an epoch value, the icon number and phrase, temperature and real-feel as
 * Metric values, wind, and precipitation probability.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the hourly forecast response.
 */
public class HourlyForecastItem {
    /**
     * Both date forms are kept as the response gives them; nothing here checks that they agree.
     */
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
    private Metric temperature;
    @SerializedName("RealFeelTemperature")
    private Metric realFeelTemperature;
    @SerializedName("Wind")
    private HourlyWind wind;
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

    /**
     * Returned as a float, while HourMapping stores precipitation probability as an int. Building
     * one from this value therefore needs a narrowing conversion, and a cast turns 45.7 into 45.
     */
    public float getPrecipitationProbability() {
        return precipitationProbability;
    }

    public int getWeatherIcon() {
        return weatherIcon;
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
}
