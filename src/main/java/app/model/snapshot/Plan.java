package app.model.snapshot;

import java.util.ArrayList;

/**
 * Read-only apart from the two lists. getEntries and getSegments return the same ArrayList
 * instances that were passed in, so changes made through them are visible to every holder.
 */
public class Plan {
    private String id;
    private String title;
    private Point start;
    private String subtitle;
    private double latitude;
    private double longitude;
    private String category;
    private ArrayList<LogEntry> entries;
    private ArrayList<Segment> segments;
    private int level;
    private int rank;
    private Size dimensions;
    private Point end;
    private Margins ratios;
    private Point owner;
    private ProfileSnapshot profile;
    private int count;
    private long timestamp;
    private String notes;
    private int revision;

    /**
     * All arguments are positional and several share a type (three Points, four ints, six
     * Strings), so a swap compiles silently. Latitude and longitude are stored without range
     * checks.
     */
    public Plan(String id, String title, Point start, String subtitle, String note, double latitude, double longitude,
                long timestamp, String category, ArrayList<LogEntry> entries, ArrayList<Segment> segments,
                int level, int rank, Size dimensions, Point end, Margins ratios, Point owner, ProfileSnapshot profile,
                int count, long createdAt, String notes, int revision) {
        this.id = id;
        this.title = title;
        this.start = start;
        this.subtitle = subtitle;
        this.latitude = latitude;
        this.longitude = longitude;
        this.category = category;
        this.entries = entries;
        this.segments = segments;
        this.level = level;
        this.rank = rank;
        this.dimensions = dimensions;
        this.end = end;
        this.ratios = ratios;
        this.owner = owner;
        this.profile = profile;
        this.count = count;
        this.timestamp = createdAt;
        this.notes = notes;
        this.revision = revision;
    }

    public int getCount() {
        return count;
    }

    public Point getStart() {
        return start;
    }

    public int getRevision() {
        return revision;
    }

    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public Point getEnd() {
        return end;
    }

    public ArrayList<LogEntry> getEntries() {
        return entries;
    }

    public int getLevel() {
        return level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCategory() {
        return category;
    }

    public Margins getRatios() {
        return ratios;
    }

    public Point getOwner() {
        return owner;
    }

    public int getRank() {
        return rank;
    }

    public Size getDimensions() {
        return dimensions;
    }

    public String getNotes() {
        return notes;
    }

    public ProfileSnapshot getProfile() {
        return profile;
    }
}
