/*
 * Holds a timeout in seconds as a Realm record, defaulting to 30, which toEntity copies into a
 * Duration.
 */
package app.model.editable;

import app.model.snapshot.Duration;
import io.realm.RealmObject;

public class Timeout extends RealmObject {

    private long seconds;

    public Timeout() {
        setSeconds(30);
    }

    public Duration toEntity() {
        return new Duration(getSeconds());
    }

    public long getSeconds() {
        return seconds;
    }

    /**
     * The value is stored as given, so zero or negative seconds are accepted.
     */
    public void updateTimeout(long seconds) {
        setSeconds(seconds);
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

}
