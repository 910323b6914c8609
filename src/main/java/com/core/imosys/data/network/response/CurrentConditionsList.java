package com.core.imosys.data.network.response;

import com.core.imosys.data.network.model.weather.DailyDetail;

import java.util.ArrayList;

/**
 * Return type of getDailyForecast. getItems yields one DailyDetail per day.
 */
public abstract class CurrentConditionsList {
    public abstract ArrayList<DailyDetail> getItems();
}
