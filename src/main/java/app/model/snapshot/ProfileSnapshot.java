package app.model.snapshot;

/**
 * Filled by MutableProfile.toEntity. Its numbers are copied at that moment, so later updates to
 * the live profile do not change this snapshot.
 */
public class ProfileSnapshot {

    private float height;
    private float weight;
    private float bodyFat;
    private float muscleMass;
    private float waterPercent;
    private String note;

    public ProfileSnapshot(float height, float weight, float bodyFat,
                           float muscleMass, float waterPercent, float boneMass, String note) {
        this.height = height;
        this.weight = weight;
        this.bodyFat = bodyFat;
        this.muscleMass = muscleMass;
        this.waterPercent = waterPercent;
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public float getWaterPercent() {
        return waterPercent;
    }

    public float getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

    public float getBodyFat() {
        return bodyFat;
    }

    public float getMuscleMass() {
        return muscleMass;
    }
}
