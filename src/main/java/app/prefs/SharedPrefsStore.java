package app.prefs;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implements PrefsStore, which declares no members; construction is this class's only effect.
 */
@Singleton
public class SharedPrefsStore implements PrefsStore {

    @Inject
    public SharedPrefsStore(Context context, String prefName) {
        // Only opens the preferences file; the instance is not kept.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
}
