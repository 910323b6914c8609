package app.model.snapshot;

/**
 * Immutable. Measurements.toEntity fills left, top, right and bottom from chest, waist, hips and
 * calf.
 */
public class Margins {

    private float left;
    private float top;
    private float right;
    private float bottom;

    public Margins(float left, float top, float right, float thigh, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }

    public float getRight() {
        return right;
    }

    public float getLeft() {
        return left;
    }

}
