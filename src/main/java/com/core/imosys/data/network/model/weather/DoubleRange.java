/*
 * Abstract pair of boxed Doubles, so implementations may return null for either.
 */
package com.core.imosys.data.network.model.weather;

public abstract class DoubleRange {
    public abstract Double getMaximum();
    public abstract  Double getMinimum();
}
