/*
 * Gson maps one current-conditions object into fields that the getters return unchanged. These are
 * the text and icon; temperature, real-feel, dew point, visibility and pressure as MetricImperial
 * pairs; humidity as a float; the wind; and the UV index.
 */
package com.dorsato.iptv.data.network.response;

import com.dorsato.iptv.data.network.model.accuweather.CurrentWind;
import com.dorsato.iptv.data.network.model.accuweather.MetricImperial;
import com.google.gson.annotations.SerializedName;

/**
 * Current conditions entry of the current conditions response.
 */
public class CurrentConditionResponse {

    /**
     * Stored as given, and null when the key is absent.
     */
    @SerializedName("WeatherText")
    private String weatherText;

    @SerializedName("WeatherIcon")
    private int weatherIcon;

    /**
     * MetricImperial fields and wind stay null when their keys are missing. Guard them before calling
     * their getters.
     */
    @SerializedName("Temperature")
    private MetricImperial temperature;

    @SerializedName("RealFeelTemperature")
    private MetricImperial realFeelTemperature;

    /**
     * A float primitive, so a missing key reads as 0, the same as a real reading of 0.
     */
    @SerializedName("RelativeHumidity")
    private float relativeHumidity;

    @SerializedName("DewPoint")
    private MetricImperial dewPoint;

    @SerializedName("Wind")
    private CurrentWind wind;

    /**
     * uvIndex and weatherIcon also default to 0 when absent, so a zero UV index is ambiguous.
     */
    @SerializedName("UVIndex")
    private int uvIndex;

    @SerializedName("Visibility")
    private MetricImperial visibility;

    @SerializedName("Pressure")
    private MetricImperial pressure;

    public MetricImperial getDewPoint() {
        return dewPoint;
    }

    public MetricImperial getPressure() {
        return pressure;
    }

    public MetricImperial getRealFeelTemperature() {
        return realFeelTemperature;
    }

    /**
     * Returned as a float, while LocationWeatherMapping keeps humidity as an int. Storing it there
     * needs a narrowing conversion, and a cast turns 67.9 into 67.
     */
    public float getRelativeHumidity() {
        return relativeHumidity;
    }

    public MetricImperial getTemperature() {
        return temperature;
    }

    public MetricImperial getVisibility() {
        return visibility;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    /**
     * CurrentWind's getGust returns its Speed pair, so the wind speed is read through that getter.
     */
    public CurrentWind getWind() {
        return wind;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public int getUvIndex() {
        return uvIndex;
    }


}
