package app.model.snapshot;

/**
 * Read-only once built. The Points and the ProfileSnapshot are held by reference, and index and
 * count accept any int, negatives included.
 */
public class LogEntry {

    private int index;

    private String label;

    private Point from;

    private Point to;

    private ProfileSnapshot body;

    private int count;

    private String note;

    public LogEntry(long timestamp, int index, String label, Point from,
                    Point to, ProfileSnapshot body, int count, String note) {
        this.index = index;
        this.label = label;
        this.from = from;
        this.to = to;
        this.body = body;
        this.count = count;
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public Point getTo() {
        return to;
    }

    public Point getFrom() {
        return from;
    }

    public int getIndex() {
        return index;
    }

    public ProfileSnapshot getBody() {
        return body;
    }
}
