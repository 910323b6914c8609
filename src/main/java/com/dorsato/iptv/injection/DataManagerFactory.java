/*
 * Dagger factory that binds the WeatherRepositoryImpl from the repository package to that
 * package's WeatherRepository interface. get() takes the impl from its provider and routes it
 * through provideDataManager on every call.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.repository.WeatherRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerFactory implements Factory<WeatherRepository> {
    private final AppModule module;

    private final Provider<WeatherRepositoryImpl> dataManagerImplProvider;

    public DataManagerFactory(AppModule module,
                              Provider<WeatherRepositoryImpl> dataManagerImplProvider) {
        this.module = module;
        this.dataManagerImplProvider = dataManagerImplProvider;
    }

    @Override
    public WeatherRepository get() {
        return provideDataManager(module, dataManagerImplProvider.get());
    }

    public static DataManagerFactory create(AppModule module,
                                            Provider<WeatherRepositoryImpl> dataManagerImplProvider) {
        return new DataManagerFactory(module, dataManagerImplProvider);
    }

    public static WeatherRepository provideDataManager(AppModule instance,
                                                       WeatherRepositoryImpl dataManagerImpl) {
        // AppModule.provideAppRepository is called with the impl, but its return value is dropped;
        // the impl argument is what is checked and returned, so the result is the provider's own
        // instance.
        instance.provideAppRepository(dataManagerImpl);
        return Preconditions.checkNotNull(dataManagerImpl, "Cannot return null from a non-@Nullable @Provides method");
    }
}
