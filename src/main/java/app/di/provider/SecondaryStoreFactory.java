package app.di.provider;

import javax.inject.Provider;

import app.prefs.PrefsStore;
import app.prefs.SharedPrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() resolves the preferences store from its provider first. It gets a new instance on
 * every call unless that provider caches.
 */
public final class SecondaryStoreFactory implements Factory<PrefsStore> {
    private final AppModule module;
    private final Provider<SharedPrefsStore> sharedPrefsStoreProvider;

    public SecondaryStoreFactory(AppModule module, Provider<SharedPrefsStore> sharedPrefsStoreProvider) {
        this.module = module;
        this.sharedPrefsStoreProvider = sharedPrefsStoreProvider;
    }

    @Override
    public PrefsStore get() {
        return provideSecondaryStore(module, sharedPrefsStoreProvider.get());
    }

    public static SecondaryStoreFactory create(AppModule module, Provider<SharedPrefsStore> sharedPrefsStoreProvider) {
        return new SecondaryStoreFactory(module, sharedPrefsStoreProvider);
    }

    /**
     * The result is the argument, not the module's return value. A null store throws
     * NullPointerException before it can reach any caller.
     */
    public static PrefsStore provideSecondaryStore(AppModule instance, SharedPrefsStore sharedPrefsStore) {
        instance.provideSecondaryStore(sharedPrefsStore);
        return (PrefsStore) Preconditions.checkNotNull(sharedPrefsStore, "Cannot return null from a non-@Nullable @Provides method");
    }
}
