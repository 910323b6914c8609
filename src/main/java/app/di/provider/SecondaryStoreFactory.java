/*
 * Supplies the ApiService by taking an ApiServiceImpl from its provider and passing it through
 * AppModule.provideSecondaryStore. The module marks that method @Singleton, but this class keeps
 * no instance, so each get() asks the provider again and sharing depends on that provider.
 */
package app.di.provider;

import javax.inject.Provider;

import com.dorsato.iptv.repository.local.ApiService;
import com.dorsato.iptv.repository.local.ApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryStoreFactory implements Factory<ApiService> {
    private final AppModule module;
    private final Provider<ApiServiceImpl> sharedPrefsStoreProvider;

    public SecondaryStoreFactory(AppModule module, Provider<ApiServiceImpl> sharedPrefsStoreProvider) {
        this.module = module;
        this.sharedPrefsStoreProvider = sharedPrefsStoreProvider;
    }

    @Override
    public ApiService get() {
        return provideSecondaryStore(module, sharedPrefsStoreProvider.get());
    }

    public static SecondaryStoreFactory create(AppModule module, Provider<ApiServiceImpl> sharedPrefsStoreProvider) {
        return new SecondaryStoreFactory(module, sharedPrefsStoreProvider);
    }

    public static ApiService provideSecondaryStore(AppModule instance, ApiServiceImpl sharedPrefsStore) {
        // The module's return value is discarded and the argument is null-checked instead; they
        // are the same object because provideSecondaryStore returns its parameter unchanged.
        instance.provideSecondaryStore(sharedPrefsStore);
        return Preconditions.checkNotNull(sharedPrefsStore, "Cannot return null from a non-@Nullable @Provides method");
    }
}
