package app.model.snapshot;

/**
 * Read-only wrapper. The value is stored as given, null included.
 */
public class Label {

    private String value;

    public Label(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
