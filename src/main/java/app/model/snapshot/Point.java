package app.model.snapshot;

/**
 * Immutable. Bounds.toEntity puts lower in x and upper in y.
 */
public class Point {

    private float x;
    private float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

}
