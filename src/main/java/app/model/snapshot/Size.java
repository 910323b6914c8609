package app.model.snapshot;

/**
 * Limits.toEntity puts min in width and max in height.
 */
public class Size {

    private float width;
    private float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
