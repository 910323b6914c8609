package app.model.snapshot;

/**
 * VisibilityEntity.toMapping puts min in width and max in height.
 */
public class Size {

    private float width;
    private float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getVisibilityUnit_KM() {
        return width;
    }

    public float getVisibilityUnit_MI() {
        return height;
    }
}
