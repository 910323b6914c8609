/*
 * Dagger factory for ApiService that takes an ApiServiceImpl from its provider and returns it
 * typed as the interface. Each get() pulls a fresh value from the provider, with no caching in
 * this class.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.repository.local.ApiService;
import com.dorsato.iptv.repository.local.ApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
    private final AppModule module;

    private final Provider<ApiServiceImpl> apiServiceImplProvider;

    public ApiServiceFactory(AppModule module,
                             Provider<ApiServiceImpl> apiServiceImplProvider) {
        this.module = module;
        this.apiServiceImplProvider = apiServiceImplProvider;
    }

    @Override
    public ApiService get() {
        return provideApiService(module, apiServiceImplProvider.get());
    }

    public static ApiServiceFactory create(AppModule module,
                                           Provider<ApiServiceImpl> apiServiceImplProvider) {
        return new ApiServiceFactory(module, apiServiceImplProvider);
    }

    public static ApiService provideApiService(AppModule instance,
                                               ApiServiceImpl apiServiceImpl) {
        // The module method is called with the impl, but its return value is discarded; the impl
        // passed in is what gets null-checked and returned.
        instance.provideLocalDataSource(apiServiceImpl);
        return Preconditions.checkNotNull(apiServiceImpl, "Cannot return null from a non-@Nullable @Provides method");
    }
}
