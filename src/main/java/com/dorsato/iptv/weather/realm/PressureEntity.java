package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.PreesureMapping;
import com.dorsato.iptv.data.network.model.accuweather.Metric;
import com.dorsato.iptv.util.PressureUnitConverter;

import io.realm.RealmObject;
import io.realm.d1;

/**
 * Air pressure stored in five units, all derived from one reading.
 */
public class PressureEntity extends RealmObject implements d1 {
    private float hectopascal;
    private float inchesOfMercury;
    private float millimetersOfMercury;
    private float kilopascals;
    private float atmospheres;

    public PressureEntity() {
    }

    @Override
    public void y(float hectopascal) {
        this.hectopascal = hectopascal;
    }

    @Override
    public float T() {
        return hectopascal;
    }

    @Override
    public void R0(float inchesOfMercury) {
        this.inchesOfMercury = inchesOfMercury;
    }

    @Override
    public float l() {
        return inchesOfMercury;
    }

    @Override
    public void m(float millimetersOfMercury) {
        this.millimetersOfMercury = millimetersOfMercury;
    }

    @Override
    public float y0() {
        return millimetersOfMercury;
    }

    @Override
    public void o1(float kilopascals) {
        this.kilopascals = kilopascals;
    }

    @Override
    public float h0() {
        return kilopascals;
    }

    @Override
    public void p0(float atmospheres) {
        this.atmospheres = atmospheres;
    }

    @Override
    public float G2() {
        return atmospheres;
    }

    public PreesureMapping toMapping() {
        return new PreesureMapping(
                T(), l(), y0(), h0(), G2()
        );
    }

    /**
     * Every unit comes from the same metric value and is stored rounded to a whole number, e.g. a
     * reading of 1013.4 is stored as 1013 in the hectopascal field. The other four go through
     * PressureUnitConverter before rounding.
     */
    public void bind(Metric metric) {
        this.y(Math.round(metric.getValue()));
        this.R0(Math.round(PressureUnitConverter.toInchesOfMercury((float)metric.getValue())));
        this.m(Math.round(PressureUnitConverter.toMillimetersOfMercury((float)metric.getValue())));
        this.o1(Math.round(PressureUnitConverter.toKilopascals((float)metric.getValue())));
        this.p0(Math.round(PressureUnitConverter.toAtmospheres((float)metric.getValue())));
    }
}
