/*
 * Binds only Value. getValue, the Amount override, returns it as a double, or 0 when the key is
 * missing.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.Amount;
import com.google.gson.annotations.SerializedName;

/**
 * A value in metric units, e.g. {"Value": 21.5, "Unit": "C"}.
 */
public class Metric extends Amount {
    @SerializedName("Value")
    private double value;

    @Override
    public double getValue() {
        return value;
    }
}
