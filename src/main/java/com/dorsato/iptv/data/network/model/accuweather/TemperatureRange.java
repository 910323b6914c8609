/*
 * Holds Minimum and Maximum as Metric values, and the TemperatureExtremes overrides return them.
 * Either is null when its key is missing, so callers check before calling getValue.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.TemperatureExtremes;
import com.google.gson.annotations.SerializedName;

/**
 * A day's minimum and maximum temperature.
 */
public class TemperatureRange extends TemperatureExtremes {
    @SerializedName("Minimum")
    private Metric minimum;

    @SerializedName("Maximum")
    private Metric maximum;

    @Override
    public Metric getMinimum() {
        return minimum;
    }

    @Override
    public Metric getMaximum() {
        return maximum;
    }
}
