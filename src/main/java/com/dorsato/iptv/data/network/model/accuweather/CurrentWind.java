/*
 * Gson binds the Direction and Speed objects, and the WindReading overrides expose them. getGust
 * returns the Speed pair, not a separate gust reading.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.WindReading;
import com.google.gson.annotations.SerializedName;

/**
 * Wind of the current conditions: {"Direction": {...}, "Speed": {"Metric": .., "Imperial": ..}}.
 */
public class CurrentWind extends WindReading {
    @SerializedName("Direction")
    private Direction direction;

    @SerializedName("Speed")
    private MetricImperial speed;

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public MetricImperial getGust() {
        return speed;
    }
}
