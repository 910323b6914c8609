/*
 * Holds a seconds value copied out of a Timeout record.
 */
package app.model.snapshot;

public class Duration {

    private long seconds;

    public Duration(long seconds) {
        this.seconds = seconds;
    }

    public long getUpdateTime() {
        return seconds;
    }

}
