/*
 * Abstract wrapper for a single text string, used for wind directions.
 */
package com.core.imosys.data.network.model.weather;

public abstract class  Phrase {
    public abstract String getText();
}
