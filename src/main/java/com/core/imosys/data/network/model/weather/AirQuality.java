/*
 * Abstract description and category strings, extended by MoonPhase and Sun.
 */
package com.core.imosys.data.network.model.weather;

public abstract class AirQuality {
    public abstract String getDescription();
    public abstract String getCategory();
};
