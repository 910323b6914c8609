package app.model.snapshot;

/**
 * Read-only. Priority and kind are fixed at construction and have no setters.
 */
public class Badge {

    private int priority;

    private String kind;

    public Badge(String code, String label, int priority, String kind,
                 String hint, String tag) {
        this.priority = priority;
        this.kind = kind;
    }

    public int getPriority() {
        return priority;
    }

    public String getKind() {
        return kind;
    }
}
