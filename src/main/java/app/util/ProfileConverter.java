/*
 * Stateless static conversions from km/h. Each one divides by a fixed factor, except toKph, which
 * returns its input, and toBeaufort.
 */
package app.util;

/**
 * Wind speed conversions for WindEntity, each from a speed in km/h.
 */
public class ProfileConverter {

    /** kph: the same scale as km/h. */
    public static float toKph(float kmh) {
        return kmh;
    }

    /** Miles per hour. */
    public static float toMph(float kmh) {
        return kmh / 1.609344f;
    }

    /** Metres per second. */
    public static float toMetersPerSecond(float kmh) {
        return kmh / 3.6f;
    }

    /** Beaufort force, 0 to 12: B = (v / 0.836)^(2/3) with v in m/s. */
    public static float toBeaufort(float kmh) {
        // Example: 36 km/h is 10 m/s, and 10 / 0.836 ≈ 11.96, whose 2/3 power ≈ 5.23, which rounds
        // to 5. The min caps the force at 12.
        return Math.min(12, Math.round(Math.pow(kmh / 3.6 / 0.836, 2.0 / 3.0)));
    }

    /** Feet per second. */
    public static float toFeetPerSecond(float kmh) {
        return kmh / 1.09728f;
    }
}
