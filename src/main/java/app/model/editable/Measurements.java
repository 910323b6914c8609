package app.model.editable;

import com.dorsato.iptv.data.mapping.PreesureMapping;
import com.dorsato.iptv.util.PressureUnitConverter;
import com.core.imosys.data.network.model.weather.Amount;
import io.realm.RealmObject;

/**
 * Persisted pressure, one field per unit. After applyMeasurements all five float fields hold whole
 * numbers.
 */
public class Measurements extends RealmObject {

    private float chest;
    private float waist;
    private float hips;
    private float thigh;
    private float calf;

    public Measurements() {
    }

    /**
     * PreesureMapping takes the values by position, so chest, waist, hips, thigh and calf fill its
     * parameters in that order.
     */
    public PreesureMapping toEntity() {
        return new PreesureMapping(
                getChest(),
                getWaist(),
                getHips(),
                getThigh(),
                getCalf()
        );
    }

    // The other values are all derived from the single incoming amount.
    public void applyMeasurements(Amount amount) {
        // Chest is rounded from the raw amount. Each converter below also gets the unrounded
        // amount, not the rounded chest. For example, 92.6 stores chest 93.0.
        setChest(Math.round(amount.getValue()));
        setWaist(Math.round(PressureUnitConverter.toInchesOfMercury((float) amount.getValue())));
        setHips(Math.round(PressureUnitConverter.toMillimetersOfMercury((float) amount.getValue())));
        setThigh(Math.round(PressureUnitConverter.toKilopascals((float) amount.getValue())));
        setCalf(Math.round(PressureUnitConverter.toAtmospheres((float) amount.getValue())));
    }

    public float getCalf() {
        return calf;
    }

    public float getChest() {
        return chest;
    }

    public float getWaist() {
        return waist;
    }

    public float getHips() {
        return hips;
    }

    public float getThigh() {
        return thigh;
    }

    public void setWaist(float waist) {
        this.waist = waist;
    }

    public void setHips(float hips) {
        this.hips = hips;
    }

    public void setThigh(float thigh) {
        this.thigh = thigh;
    }

    public void setCalf(float calf) {
        this.calf = calf;
    }

    public void setChest(float chest) {
        this.chest = chest;
    }

}
