/*
 * Gson binds the DailyForecasts array, and getDailyForecasts and the getItems override return the
 * same list. The list is null when the key is missing and empty for an empty array.
 */
package com.dorsato.iptv.data.network.response;

import com.core.imosys.data.network.response.CurrentConditionsList;
import com.dorsato.iptv.data.network.model.accuweather.DailyForcastItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The daily forecast answer: one item per day.
 */
public class DailyForecastResponse extends CurrentConditionsList {
    @SerializedName("DailyForecasts")
    private ArrayList<DailyForcastItem> dailyForecasts;

    public ArrayList<DailyForcastItem> getDailyForecasts() {
        return dailyForecasts;
    }

    @Override
    public ArrayList<DailyForcastItem> getItems() {
        return dailyForecasts;
    }
}
