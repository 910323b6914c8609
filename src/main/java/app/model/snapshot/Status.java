package app.model.snapshot;

/**
 * Read-only. The active flag cannot change after construction.
 */
public class Status {

    private boolean active;

    public Status(boolean visible, long timestamp, boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
