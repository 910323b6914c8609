/*
 * Each method applies a fixed factor to hectopascals; for example 1013.25 hPa gives about 29.92
 * inHg, 760.0 mmHg, 101.325 kPa and exactly 1 atm.
 */
package com.dorsato.iptv.util;

/**
 * Pressure conversions from hectopascals (mBar).
 */
public class PressureUnitConverter {

    public static float toInchesOfMercury(float hPa) {
        return hPa * 0.0295300f;
    }

    public static float toMillimetersOfMercury(float hPa) {
        return hPa * 0.750062f;
    }

    public static float toKilopascals(float hPa) {
        return hPa / 10f;
    }

    public static float toAtmospheres(float hPa) {
        return hPa / 1013.25f;
    }
}
