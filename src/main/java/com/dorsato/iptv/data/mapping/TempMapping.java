/*
 * Two floats set once: getValueUnitC returns x and getValueUnitF returns y. Nothing converts
 * between them, so the pair must agree when it is constructed.
 */
package com.dorsato.iptv.data.mapping;

/**
 * Immutable. TemperatureEntity.toMapping puts lower (°C) in x and upper (°F) in y.
 */
public class TempMapping {

    private float x;
    private float y;

    public TempMapping(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getValueUnitC() {
        return x;
    }

    public float getValueUnitF() {
        return y;
    }

}
