package com.dorsato.iptv.data.mapping;

/**
 * Immutable. Bounds.toEntity puts lower in x and upper in y.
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
