/*
 * Read-only snapshot of Preferences, filled once through its constructor, with no setters. Its
 * getters return the fields under other names.
 */
package app.model.snapshot;

public class Options {

    private boolean enabled;
    private boolean vibrate;
    private boolean sound;
    private int snoozeMinutes;
    private boolean repeat;
    private int volume;

    public Options(boolean enabled, boolean vibrate, boolean sound,
                   int snoozeMinutes, boolean repeat, int volume) {
        this.enabled = enabled;
        this.vibrate = vibrate;
        this.sound = sound;
        this.snoozeMinutes = snoozeMinutes;
        this.repeat = repeat;
        this.volume = volume;
    }

    /**
     * The getters map to fields as follows: getPressure returns volume, getSpeed returns
     * snoozeMinutes, is12HFormat returns vibrate, isCDegreeUnit returns enabled and isKmh returns
     * repeat.
     */
    public int getPressure() {
        return volume;
    }

    public int getSpeed() {
        return snoozeMinutes;
    }

    public boolean is12HFormat() {
        return vibrate;
    }

    public boolean isCDegreeUnit() {
        return enabled;
    }

    public boolean isKmh() {
        return repeat;
    }

    public boolean isSound() {
        return sound;
    }

}
