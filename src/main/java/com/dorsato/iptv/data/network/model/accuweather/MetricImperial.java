/*
 * Holds both unit forms of one reading. getMetric and the getAmount override return the same
 * Metric object, and the getSpeed override returns the Imperial one.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.Measurement;
import com.google.gson.annotations.SerializedName;

/**
 * One reading in both unit systems: {"Metric": {...}, "Imperial": {...}}.
 */
public class MetricImperial extends Measurement {
    @SerializedName("Metric")
    private Metric metric;

    @SerializedName("Imperial")
    private Imperial imperial;

    public Metric getMetric() {
        return metric;
    }

    @Override
    public Metric getAmount() {
        return metric;
    }

    @Override
    public Imperial getSpeed() {
        return imperial;
    }
}
