/*
 * Exposes AppModule's OkHttp client, with body logging and 30-second timeouts, as a Factory. Each
 * get() runs the module's builder again, so calling it twice yields two separate clients.
 */
package app.di.provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    public OkHttpClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module);
    }

    public static OkHttpClientFactory create(AppModule module) {
        return new OkHttpClientFactory(module);
    }

    public static OkHttpClient provideOkHttpClient(AppModule instance) {
        OkHttpClient client = instance.provideOkHttpClient();
        // Rejects a null client with NullPointerException before Retrofit is built on it.
        return Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    }
}
