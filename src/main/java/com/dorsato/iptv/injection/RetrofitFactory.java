/*
 * Dagger factory that assembles a Retrofit from three injected inputs: a Gson, an OkHttpClient and
 * a String base URL. On each get() it pulls one value from each provider and passes them to
 * AppModule.provideRetrofit, so all three bindings must resolve before a Retrofit can be built.
 */
package com.dorsato.iptv.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final AppModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Supplies the base URL string; which String binding feeds it is decided by the component
     * wiring, not in this class.
     */
    private final Provider<String> baseUrlProvider;

    public RetrofitFactory(AppModule module, Provider<Gson> gsonProvider,
                           Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // The providers are queried in argument order: Gson first, then OkHttpClient, then the
        // base URL.
        return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
    }

    public static RetrofitFactory create(AppModule module, Provider<Gson> gsonProvider,
                                         Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new RetrofitFactory(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
    }

    public static Retrofit provideRetrofit(AppModule instance, Gson gson,
                                           OkHttpClient okHttpClient, String baseUrl) {
        return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
