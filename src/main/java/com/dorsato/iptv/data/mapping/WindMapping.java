/*
 * Holds one wind reading in several speed units plus a direction string. The getters read fields
 * whose names do not match the unit they report.
 */
package com.dorsato.iptv.data.mapping;

/**
 * Filled by WindEntity.toMapping. Its numbers are copied at that moment, so later updates to
 * the live profile do not change this snapshot.
 */
public class WindMapping {

    private float height;
    private float weight;
    private float bodyFat;
    private float muscleMass;
    private float waterPercent;
    private String note;

    /**
     * The positional order is km/h, kph, mph, m/s, Beaufort, then a sixth float that no getter
     * returns, then direction. ProfileConverter supplies matching conversions; for example, 36
     * km/h gives 10 m/s and Beaufort 5.
     */
    public WindMapping(float height, float weight, float bodyFat,
                           float muscleMass, float waterPercent, float boneMass, String note) {
        this.height = height;
        this.weight = weight;
        this.bodyFat = bodyFat;
        this.muscleMass = muscleMass;
        this.waterPercent = waterPercent;
        this.note = note;
    }

    public String getDirection() {
        return note;
    }

    public float getSpeedUnit_BEA() {
        return waterPercent;
    }

    public float getSpeedUnit_KMH() {
        return height;
    }

    public float getSpeedUnit_KPH() {
        return weight;
    }

    public float getSpeedUnit_MPH() {
        return bodyFat;
    }

    public float getSpeedUnit_MS() {
        return muscleMass;
    }
}
