/*
 * Gson fills the two time strings. Besides their own getters, the Sun overrides return them again:
 * getDescription gives the rise and getCategory gives the set.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.Sun;
import com.google.gson.annotations.SerializedName;

/**
 * Sunrise and sunset of a day as local ISO date-times.
 */
public class SunTime extends Sun {
    @SerializedName("Rise")
    private String rise;

    @SerializedName("Set")
    private String set;

    public String getRise() {
        return rise;
    }

    public String getSet() {
        return set;
    }

    @Override
    public String getDescription() {
        return rise;
    }

    @Override
    public String getCategory() {
        return set;
    }
}
