/*
 * Extends AirQuality's description and category with a phase string and integer age.
 */
package com.core.imosys.data.network.model.weather;

public abstract class MoonPhase extends AirQuality {
    public abstract  String getPhase();
    public abstract int getAge();
}
