package com.core.imosys.data.network.model.weather;

/**
 * Used by HourlyForecastItem. Its speed is an Amount, while WindReading offers a Measurement gust.
 */
public abstract class WindInfo {
    public abstract Phrase getDirection();
    public abstract Amount getSpeed();
}
