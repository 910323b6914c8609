/*
 * Keeps six alarm-style settings as a Realm record and turns them into an Options snapshot. The
 * constructor fills in defaults, applyUpdate replaces every field at once, and toEntity copies the
 * current values out by position, so readers of the snapshot do not touch the persisted object.
 */
package app.model.editable;

import app.model.snapshot.Options;
import io.realm.RealmObject;

public class Preferences extends RealmObject {

    private boolean enabled;
    private boolean vibrate;
    private boolean sound;
    private int snoozeMinutes;
    private boolean repeat;
    private int volume;

    /**
     * The defaults set all four flags to true and both snoozeMinutes and volume to 1, so a record
     * saved before any applyUpdate gives these values from toEntity.
     */
    public Preferences() {
        setEnabled(true);
        setVibrate(true);
        setSound(true);
        setSnoozeMinutes(1);
        setVolume(1);
        setRepeat(true);
    }

    public int getVolume() {
        return volume;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public boolean isSound() {
        return sound;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The arguments follow the Options constructor order: enabled, vibrate, sound, snoozeMinutes,
     * repeat, volume. Neighbouring parameters share a type, so swapping two of them would still
     * compile but would mix up the values.
     */
    public Options toEntity() {
        return new Options(
                isEnabled(),
                isVibrate(),
                isSound(),
                getSnoozeMinutes(),
                isRepeat(),
                getVolume()
        );
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Every field is overwritten as given, with no range check on snoozeMinutes or volume.
     */
    public void applyUpdate(boolean enabled, boolean vibrate, boolean sound,
                            int snoozeMinutes, boolean repeat, int volume) {
        setEnabled(enabled);
        setVibrate(vibrate);
        setSound(sound);
        setSnoozeMinutes(snoozeMinutes);
        setRepeat(repeat);
        setVolume(volume);
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getSnoozeMinutes() {
        return snoozeMinutes;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setSnoozeMinutes(int snoozeMinutes) {
        this.snoozeMinutes = snoozeMinutes;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

}
