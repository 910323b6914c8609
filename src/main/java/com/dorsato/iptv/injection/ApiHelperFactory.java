/*
 * Dagger factory that builds the ApiHelper by passing a Retrofit, taken from its provider, to
 * AppModule.provideApiHelper. get() asks the provider and the module again on every call, so any
 * reuse of one ApiHelper depends on how the providers are wired.
 */
package com.dorsato.iptv.injection;

import com.core.imosys.data.network.ApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiHelperFactory implements Factory<ApiHelper> {
    private final AppModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiHelperFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiHelper get() {
        return provideApiHelper(module, retrofitProvider.get());
    }

    public static ApiHelperFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiHelperFactory(module, retrofitProvider);
    }

    public static ApiHelper provideApiHelper(AppModule instance, Retrofit retrofit) {
        // A null from the module throws NullPointerException here with the given message instead
        // of being injected.
        return Preconditions.checkNotNull(instance.provideApiHelper(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
