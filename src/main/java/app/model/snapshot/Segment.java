package app.model.snapshot;

/**
 * Fields are set once by the constructor and there are no setters. Objects passed in are kept by
 * reference, not copied, and null arguments are stored unchanged.
 */
public class Segment {

    private String title;

    private Point start;

    private Point end;

    private CurrentWeatherInfo startAlert;

    private CurrentWeatherInfo endAlert;

    private Contact range;

    private Badge status;

    public Segment(String title, Point start, Point end,
                   CurrentWeatherInfo startAlert, CurrentWeatherInfo endAlert, Contact range, Badge status) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.startAlert = startAlert;
        this.endAlert = endAlert;
        this.range = range;
        this.status = status;
    }

    public CurrentWeatherInfo getStartAlert() {
        return startAlert;
    }

    public String getTitle() {
        return title;
    }

    public Point getEnd() {
        return end;
    }

    public Point getStart() {
        return start;
    }

    public Badge getStatus() {
        return status;
    }

    public CurrentWeatherInfo getEndAlert() {
        return endAlert;
    }

    public Contact getRange() {
        return range;
    }

}
