/*
 * Realm record filled from a single wind value by bind or bindCurrentWind. The value is rounded
 * into height, five ProfileConverter conversions of that height fill the other floats, and the
 * direction text becomes note. toMapping copies all seven fields into a WindMapping in declaration
 * order.
 */
package com.dorsato.iptv.weather.realm;

import com.dorsato.iptv.data.mapping.WindMapping;
import app.util.ProfileConverter;
import com.core.imosys.data.network.model.weather.WindInfo;
import com.core.imosys.data.network.model.weather.WindReading;
import io.realm.RealmObject;

public class WindEntity extends RealmObject {

    /**
     * weight holds toKph, bodyFat toMph, muscleMass toMetersPerSecond, waterPercent toBeaufort and
     * boneMass toFeetPerSecond, each applied to height.
     */
    private float height;
    private float weight;
    private float bodyFat;
    private float muscleMass;
    private float waterPercent;
    private float boneMass;
    private String note;

    public WindEntity() {
    }

    public float getBodyFat() {
        return bodyFat;
    }

    public float getBoneMass() {
        return boneMass;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setMuscleMass(float muscleMass) {
        this.muscleMass = muscleMass;
    }

    public WindMapping toMapping() {
        // WindMapping arguments are positional, so this order must match its constructor.
        return new WindMapping(
                getHeight(),
                getWeight(),
                getBodyFat(),
                getMuscleMass(),
                getWaterPercent(),
                getBoneMass(),
                getNote()
        );
    }

    // All derived values are computed from the rounded height.
    public void bind(WindInfo windInfo) {
        // Height must be set before the converters run, because each one reads it back through
        // getHeight. Reordering would derive values from the previous height. For example, speed
        // 12.6 stores height 13.0, and every converter gets 13.0.
        setHeight(Math.round(windInfo.getSpeed().getValue()));
        setWeight(ProfileConverter.toKph(getHeight()));
        setBodyFat(ProfileConverter.toMph(getHeight()));
        setMuscleMass(ProfileConverter.toMetersPerSecond(getHeight()));
        setWaterPercent(ProfileConverter.toBeaufort(getHeight()));
        setBoneMass(ProfileConverter.toFeetPerSecond(getHeight()));
        // A null direction throws here, but only after the six numeric fields have already been
        // updated.
        setNote(windInfo.getDirection().getText());
    }

    /**
     * Same steps as bind, except height comes from the gust amount. Every field is
     * overwritten and none is merged with earlier values.
     */
    public void bindCurrentWind(WindReading reading) {
        // A null gust or amount throws here, before any field changes; Math.round rounds halves
        // up, so 12.5 stores 13 and -2.5 stores -2.
        setHeight(Math.round(reading.getGust().getAmount().getValue()));
        setWeight(ProfileConverter.toKph(getHeight()));
        setBodyFat(ProfileConverter.toMph(getHeight()));
        setMuscleMass(ProfileConverter.toMetersPerSecond(getHeight()));
        setWaterPercent(ProfileConverter.toBeaufort(getHeight()));
        setBoneMass(ProfileConverter.toFeetPerSecond(getHeight()));
        // The reading's direction text replaces any note left by an earlier bind.
        setNote(reading.getDirection().getText());
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setBodyFat(float bodyFat) {
        this.bodyFat = bodyFat;
    }

    public float getWaterPercent() {
        return waterPercent;
    }

    public float getHeight() {
        return height;
    }

    public String getNote() {
        return note;
    }

    /**
     * Setting height alone does not recompute the derived fields; only the two bind methods keep
     * them consistent with it.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    public void setWaterPercent(float waterPercent) {
        this.waterPercent = waterPercent;
    }

    public void setBoneMass(float boneMass) {
        this.boneMass = boneMass;
    }

    public float getMuscleMass() {
        return muscleMass;
    }

}
