/*
 * Abstract contract exposing one integer count, read by AlarmHolder's item.
 */
package com.core.imosys.data.network.model.aqi;

public abstract class AlarmItem2 {
    public abstract int getCount();
}
