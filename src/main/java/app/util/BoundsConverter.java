/*
 * One static formula, F = C × 9/5 + 32; for example, 20 °C gives 68 °F.
 */
package app.util;

/**
 * Temperature conversion for TemperatureEntity: the upper value is the Fahrenheit reading of a
 * Celsius one.
 */
public class BoundsConverter {

    public static float toFahrenheit(float celsius) {
        return celsius * 9f / 5f + 32f;
    }
}
