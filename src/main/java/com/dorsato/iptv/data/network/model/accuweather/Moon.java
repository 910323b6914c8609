/*
 * Gson fills rise, set, phase and age, and the MoonPhase overrides reuse them: getDescription
 * returns the rise string and getCategory returns the set string.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.MoonPhase;
import com.google.gson.annotations.SerializedName;

/**
 * The moon of a day: rise and set as local ISO date-times, phase name and age in days.
 */
public class Moon extends MoonPhase {
    @SerializedName("Rise")
    private String rise;

    @SerializedName("Set")
    private String set;

    @SerializedName("Phase")
    private String phase;

    /**
     * The age is an int, so a missing key leaves 0, the same as a new moon's age.
     */
    @SerializedName("Age")
    private int age;

    public String getRise() {
        return rise;
    }

    @Override
    public String getPhase() {
        return phase;
    }

    @Override
    public int getAge() {
        return age;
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
