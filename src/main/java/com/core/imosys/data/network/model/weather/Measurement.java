package com.core.imosys.data.network.model.weather;

/**
 * Pairs an Amount with a Speed. CurrentConditionResponse uses it for temperature, pressure and
 * visibility.
 */
public abstract class Measurement {
    public abstract Amount getAmount();
    public abstract Speed getSpeed();
}
