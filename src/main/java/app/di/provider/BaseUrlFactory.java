/*
 * Exposes AppModule's base URL string as a Factory<String>, which RetrofitFactory can take as its
 * base URL provider.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
    private final AppModule module;

    public BaseUrlFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideBaseUrl(module);
    }

    public static BaseUrlFactory create(AppModule module) {
        return new BaseUrlFactory(module);
    }

    public static String provideBaseUrl(AppModule instance) {
        // The module is asked again on every call, and a null result raises NullPointerException
        // with this message.
        String baseUrl = instance.provideBaseUrl();
        return Preconditions.checkNotNull(baseUrl, "Cannot return null from a non-@Nullable @Provides method");
    }
}
