/*
 * Abstract holder of one double value, read through getValue.
 */
package com.core.imosys.data.network.model.weather;

public abstract class Amount {
    public abstract double getValue();
}
