/*
 * Builds the Retrofit instance by drawing a Gson, an OkHttpClient and a base URL string from three
 * providers and handing them to AppModule.provideRetrofit. Nothing is cached: every get() resolves
 * all three inputs again and builds a new Retrofit, so ApiHelperFactory's calls into this factory
 * each produce a separate instance unless its provider is wrapped.
 */
package app.di.provider;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final AppModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Any Provider<String> fits this field, so the wiring must hand in the base URL provider and
     * not the app key provider, which has the same type.
     */
    private final Provider<String> baseUrlProvider;

    public RetrofitFactory(AppModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;

    }

    @Override
    public Retrofit get() {
        // Inputs are resolved in argument order, Gson, then client, then base URL, and a failure
        // in any provider stops the build before Retrofit is touched.
        return provideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
    }

    public static RetrofitFactory create(AppModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new RetrofitFactory(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
    }

    public static Retrofit provideRetrofit(AppModule instance, Gson gson, OkHttpClient okHttpClient, String baseUrl) {
        Retrofit retrofit = instance.provideRetrofit(gson, okHttpClient, baseUrl);
        // A null Retrofit raises NullPointerException with this message.
        return Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    }
}
