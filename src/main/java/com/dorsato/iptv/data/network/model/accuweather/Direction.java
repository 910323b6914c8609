/*
 * Gson fills degrees and the localized name. getText, the Phrase override, returns the Localized
 * string, and the English key is bound to no field.
 */
package com.dorsato.iptv.data.network.model.accuweather;

import com.core.imosys.data.network.model.weather.Phrase;
import com.google.gson.annotations.SerializedName;

/**
 * Wind direction: {"Degrees": 225, "Localized": "SW", "English": "SW"}.
 */
public class Direction extends Phrase {
    @SerializedName("Degrees")
    private int degrees;

    @SerializedName("Localized")
    private String localized;

    @Override
    public String getText() {
        return localized;
    }
}
