/*
 * Dagger factory that binds the WeatherRepositoryImpl from the db.repository package to its
 * interface, apart from the same-named types in the repository package that DataManagerFactory
 * binds. The impl flows from localStoreImplProvider into provideRepository, where the module is
 * called before the impl is returned.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.db.repository.WeatherRepository;
import com.dorsato.iptv.db.repository.WeatherRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that exposes WeatherRepositoryImpl as WeatherRepository. The impl is taken from its
 * provider on each get(), with no caching in this class.
 */
public final class RepositoryFactory implements Factory<WeatherRepository> {
    private final AppModule module;

    private final Provider<WeatherRepositoryImpl> localStoreImplProvider;

    public RepositoryFactory(AppModule module,
                             Provider<WeatherRepositoryImpl> localStoreImplProvider) {
        this.module = module;
        this.localStoreImplProvider = localStoreImplProvider;
    }

    @Override
    public WeatherRepository get() {
        return provideRepository(module, localStoreImplProvider.get());
    }

    public static RepositoryFactory create(AppModule module,
                                           Provider<WeatherRepositoryImpl> localStoreImplProvider) {
        return new RepositoryFactory(module, localStoreImplProvider);
    }

    public static WeatherRepository provideRepository(AppModule instance,
                                                 WeatherRepositoryImpl localStoreImpl) {
        // provideRemoteRepository is called with the impl, but its result is ignored; the null
        // check and the return apply to the impl argument.
        instance.provideRemoteRepository(localStoreImpl);
        return Preconditions.checkNotNull(localStoreImpl, "Cannot return null from a non-@Nullable @Provides method");
    }
}
