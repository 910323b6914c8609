package com.core.imosys.data.network.model.weather;

/**
 * Used by CurrentConditionResponse. It gives direction and gust but no plain speed.
 */
public abstract class WindReading {
    public abstract  Phrase getDirection();
    public abstract  Measurement getGust();
}
