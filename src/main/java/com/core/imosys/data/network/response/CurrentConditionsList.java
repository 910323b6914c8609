package com.core.imosys.data.network.response;

import com.dorsato.iptv.data.network.model.accuweather.DailyForcastItem;

import java.util.ArrayList;

/**
 * Return type of getDailyForecast. getItems yields one DailyForcastItem per day.
 */
public abstract class CurrentConditionsList {
    public abstract ArrayList<DailyForcastItem> getItems();
}
