package app.model.snapshot;

public class Toggles {

    public Toggles(boolean enabled, boolean vibrate, int volume) {

    }
}
