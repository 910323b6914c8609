package com.core.imosys.data.network.response;

import com.core.imosys.data.network.model.weather.Measurement;
import com.core.imosys.data.network.model.weather.WindReading;
import com.google.gson.annotations.SerializedName;

/**
 * Current conditions entry of the current conditions response.
 */
public class CurrentConditions {

    @SerializedName("WeatherText")
    private String weatherText;

    @SerializedName("WeatherIcon")
    private int weatherIcon;

    /**
     * Measurement fields and wind stay null when their keys are missing. Guard them before calling
     * their getters.
     */
    @SerializedName("Temperature")
    private Measurement temperature;

    @SerializedName("RealFeelTemperature")
    private Measurement realFeelTemperature;

    /**
     * A float primitive, so a missing key reads as 0, the same as a real reading of 0.
     */
    @SerializedName("RelativeHumidity")
    private float relativeHumidity;

    @SerializedName("DewPoint")
    private Measurement dewPoint;

    @SerializedName("Wind")
    private WindReading wind;

    /**
     * uvIndex and weatherIcon also default to 0 when absent, so a zero UV index is ambiguous.
     */
    @SerializedName("UVIndex")
    private int uvIndex;

    @SerializedName("Visibility")
    private Measurement visibility;

    @SerializedName("Pressure")
    private Measurement pressure;

    public Measurement getDewPoint() {
        return dewPoint;
    }

    public Measurement getPressure() {
        return pressure;
    }

    public Measurement getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public float getRelativeHumidity() {
        return relativeHumidity;
    }

    public Measurement getTemperature() {
        return temperature;
    }

    public Measurement getVisibility() {
        return visibility;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public WindReading getWind() {
        return wind;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public int getUvIndex() {
        return uvIndex;
    }


}
