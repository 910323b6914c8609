/*
 * Realm record of two floats, filled from one Amount by bind and copied into a TempMapping by
 * toMapping.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.TempMapping;
import app.util.BoundsConverter;
import com.core.imosys.data.network.model.weather.Amount;
import io.realm.RealmObject;

public class TemperatureEntity extends RealmObject {

    /**
     * lower holds the amount as received; upper holds BoundsConverter.toFahrenheit of it.
     */
    private float lower;
    private float upper;

    public TemperatureEntity() {
    }

    private void applyLower(float lower) {
        setLower(lower);
    }

    private void applyUpper(float upper) {
        setUpper(upper);
    }

    public float getLower() {
        return lower;
    }

    public TempMapping toMapping() {
        // TempMapping takes lower, then upper.
        return new TempMapping(getLower(), getUpper());
    }

    // The upper value is converted from the same incoming amount.
    public void bind(Amount amount) {
        // Narrowing to float can lose precision. The converter receives the same narrowed value,
        // so lower and upper always come from one reading.
        applyLower((float) amount.getValue());
        // If amount is null, the line above has already thrown and neither field changed;
        // otherwise lower is written before upper.
        applyUpper(BoundsConverter.toFahrenheit((float) amount.getValue()));
    }

    public void setLower(float lower) {
        this.lower = lower;
    }

    public void setUpper(float upper) {
        this.upper = upper;
    }

    public float getUpper() {
        return upper;
    }
}
