package com.core.imosys.data.network.model.weather;

/**
 * Maximum and minimum as separate Amounts. DailyForcastItem holds one per day.
 */
public abstract  class TemperatureExtremes {
    public abstract  Amount getMaximum();
    public abstract Amount getMinimum();
}
