/*
 * Abstract base giving an integer icon code and text, which DayPart extends.
 */
package com.core.imosys.data.network.model.weather;

public abstract class WeatherSummary {
    public abstract int getWeatherIcon();
    public abstract String getWeatherText();
}
