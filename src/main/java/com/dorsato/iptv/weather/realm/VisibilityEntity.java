/*
 * Realm record of a min/max float pair, filled from a Measurement by bind and copied into a Size
 * by toMapping.
 */
package com.dorsato.iptv.weather.realm;

import app.model.snapshot.Size;
import com.core.imosys.data.network.model.weather.Measurement;
import io.realm.RealmObject;

public class VisibilityEntity extends RealmObject {

    private float min;
    private float max;

    public VisibilityEntity() {
    }

    public float getMin() {
        return min;
    }

    public Size toMapping() {
        // Size takes min, then max.
        return new Size(getMin(), getMax());
    }

    /**
     * min comes from the amount and max from the speed. Nothing enforces min <= max, and both are
     * narrowed to float.
     */
    public void bind(Measurement measurement) {
        // A null amount throws before either field changes; a null speed throws after min has
        // already been written.
        setMin((float) measurement.getAmount().getValue());
        setMax((float) measurement.getSpeed().getValue());
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

}
