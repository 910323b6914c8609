package app.prefs;

/**
 * Marker type with no members; holders can only inject or pass it.
 */
public interface PrefsStore {
}
