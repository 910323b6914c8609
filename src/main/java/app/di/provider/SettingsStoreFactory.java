/*
 * Supplies the PlaceStore by taking a RealmPlaceStore from its provider and passing it through
 * AppModule.provideSettingsStore. The @Singleton mark on that module method is not applied here:
 * each get() asks the provider again, so whether callers share one store depends on what that
 * provider returns.
 */
package app.di.provider;

import javax.inject.Provider;

import app.repository.PlaceStore;
import app.repository.RealmPlaceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsStoreFactory implements Factory<PlaceStore> {
    private final AppModule module;
    private final Provider<RealmPlaceStore> realmPlaceStoreProvider;

    public SettingsStoreFactory(AppModule module, Provider<RealmPlaceStore> realmPlaceStoreProvider) {
        this.module = module;
        this.realmPlaceStoreProvider = realmPlaceStoreProvider;
    }

    @Override
    public PlaceStore get() {
        return provideSettingsStore(module, realmPlaceStoreProvider.get());
    }

    public static SettingsStoreFactory create(AppModule module, Provider<RealmPlaceStore> realmPlaceStoreProvider) {
        return new SettingsStoreFactory(module, realmPlaceStoreProvider);
    }

    public static PlaceStore provideSettingsStore(AppModule instance, RealmPlaceStore realmPlaceStore) {
        // The module's result is dropped and the argument is null-checked; the two match because
        // provideSettingsStore returns its parameter.
        instance.provideSettingsStore(realmPlaceStore);
        return Preconditions.checkNotNull(realmPlaceStore, "Cannot return null from a non-@Nullable @Provides method");
    }
}
