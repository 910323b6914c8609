/*
 * Stores one pressure reading in five units. bind puts the metric value in the hectopascal field
 * and derives the other four through PressureUnitConverter, and toMapping returns all five in
 * field order.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.PreesureMapping;
import com.dorsato.iptv.data.network.model.accuweather.Metric;
import com.dorsato.iptv.util.PressureUnitConverter;

import io.realm.RealmObject;

public class PressureEntity extends RealmObject {
    private float hectopascal;
    private float inchesOfMercury;
    private float millimetersOfMercury;
    private float kilopascals;
    private float atmospheres;

    public PressureEntity() {
    }

    /**
     * Accessor pairs: y and T hectopascals, R0 and l inches of mercury, m and y0 millimetres of
     * mercury, o1 and h0 kilopascals, p0 and G2 atmospheres.
     */
    public void y(float hectopascal) {
        this.hectopascal = hectopascal;
    }

    public float T() {
        return hectopascal;
    }

    public void R0(float inchesOfMercury) {
        this.inchesOfMercury = inchesOfMercury;
    }

    public float l() {
        return inchesOfMercury;
    }

    public void m(float millimetersOfMercury) {
        this.millimetersOfMercury = millimetersOfMercury;
    }

    public float y0() {
        return millimetersOfMercury;
    }

    public void o1(float kilopascals) {
        this.kilopascals = kilopascals;
    }

    public float h0() {
        return kilopascals;
    }

    public void p0(float atmospheres) {
        this.atmospheres = atmospheres;
    }

    public float G2() {
        return atmospheres;
    }

    public PreesureMapping toMapping() {
        return new PreesureMapping(
                T(), l(), y0(), h0(), G2()
        );
    }

    /**
     * Each unit is rounded to the nearest whole number before it is stored, so fractions are lost:
     * a converter result of 29.92 is stored as 30.0 and one of 0.98 as 1.0. Each converter
     * receives the raw metric value cast to float, not the rounded hectopascal figure.
     */
    public void bind(Metric metric) {
        this.y(Math.round(metric.getValue()));
        this.R0(Math.round(PressureUnitConverter.toInchesOfMercury((float)metric.getValue())));
        this.m(Math.round(PressureUnitConverter.toMillimetersOfMercury((float)metric.getValue())));
        this.o1(Math.round(PressureUnitConverter.toKilopascals((float)metric.getValue())));
        this.p0(Math.round(PressureUnitConverter.toAtmospheres((float)metric.getValue())));
    }
}
