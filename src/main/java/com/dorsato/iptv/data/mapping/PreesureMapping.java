/*
 * Holds four pressure readings in different units, each returned by its own getter. getPsi is the
 * only derived value.
 */
package com.dorsato.iptv.data.mapping;

/**
 * Immutable. PressureEntity.toMapping fills left, top, right and bottom with hPa (mBar), inHg,
 * mmHg and atm; the kPa argument is not kept.
 */
public class PreesureMapping {

    private float left;
    private float top;
    private float right;
    private float bottom;

    public PreesureMapping(float left, float top, float right, float thigh, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getInHg() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }

    public float getMmhg() {
        return right;
    }

    public float getmBar() {
        return left;
    }

    /**
     * Pounds per square inch, from the mBar value (1 mBar = 0.0145038 psi).
     */
    public float getPsi() {
        // Example: 1013.25 mBar × 0.0145038 ≈ 14.70 psi.
        return left * 0.0145038f;
    }

}
