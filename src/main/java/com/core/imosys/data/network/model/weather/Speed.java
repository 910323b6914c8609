/*
 * Abstract holder of one double value, which Measurement pairs with an Amount.
 */
package com.core.imosys.data.network.model.weather;

public abstract class Speed {
    public abstract double getValue();
}
