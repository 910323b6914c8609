package com.dorsato.iptv.data.network.response;

import com.dorsato.iptv.data.network.model.accuweather.CurrentWind;
import com.dorsato.iptv.data.network.model.accuweather.MetricImperial;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the current conditions answer.
 */
public class CurrentConditionResponse {
    @SerializedName("WeatherText")
    private String weatherText;

    @SerializedName("WeatherIcon")
    private int weatherIcon;

    @SerializedName("Temperature")
    private MetricImperial temperature;

    @SerializedName("RealFeelTemperature")
    private MetricImperial realFeelTemperature;

    @SerializedName("RelativeHumidity")
    private float relativeHumidity;

    @SerializedName("DewPoint")
    private MetricImperial dewPoint;

    @SerializedName("Wind")
    private CurrentWind wind;

    @SerializedName("UVIndex")
    private int uVIndex;

    @SerializedName("Visibility")
    private MetricImperial visibility;

    @SerializedName("Pressure")
    private MetricImperial pressure;

    public String getWeatherText() {
        return weatherText;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public MetricImperial getTemperature() {
        return temperature;
    }

    public MetricImperial getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public float getRelativeHumidity() {
        return relativeHumidity;
    }

    public MetricImperial getDewPoint() {
        return dewPoint;
    }

    public CurrentWind getWind() {
        return wind;
    }

    public int getuVIndex() {
        return uVIndex;
    }

    public MetricImperial getVisibility() {
        return visibility;
    }

    public MetricImperial getPressure() {
        return pressure;
    }
}
