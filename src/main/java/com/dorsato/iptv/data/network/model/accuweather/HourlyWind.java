/*
 * Gson binds Speed as a single Metric value, together with Direction, and the WindInfo overrides
 * return them. CurrentWind differs: its Speed holds both unit systems.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.WindInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Wind of an hourly forecast: {"Speed": {"Value": ..}, "Direction": {...}}, speed in km/h.
 */
public class HourlyWind extends WindInfo {
    @SerializedName("Speed")
    private Metric speed;

    @SerializedName("Direction")
    private Direction direction;

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public Metric getSpeed() {
        return speed;
    }
}
