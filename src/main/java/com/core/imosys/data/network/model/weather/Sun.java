/*
 * Declares no members and inherits only AirQuality's description and category.
 */
package com.core.imosys.data.network.model.weather;

public abstract class  Sun extends  AirQuality {
}
