/*
 * Only Value is bound, so the unit string is dropped. getValue, the Speed override, returns 0 when
 * the key is absent.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.Speed;
import com.google.gson.annotations.SerializedName;

/**
 * A value in imperial units, e.g. {"Value": 70.7, "Unit": "F"}.
 */
public class Imperial extends Speed {
    @SerializedName("Value")
    private double value;

    @Override
    public double getValue() {
        return value;
    }
}
