/*
 * Abstract holder whose coordinates come back as a DoubleRange of maximum and minimum.
 */
package com.core.imosys.data.network.response;

import com.core.imosys.data.network.model.weather.DoubleRange;

abstract public class IpLocation {
    public abstract  DoubleRange getCoordinates();
}
