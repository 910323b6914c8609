/*
 * Dagger factory for a String that comes from AppModule.provideBaseUrl, so any injection point
 * served by this binding receives the module's base URL value.
 */
package com.dorsato.iptv.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultStringFactory implements Factory<String> {
    private final AppModule module;

    public DefaultStringFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideDefaultString(module);
    }

    public static DefaultStringFactory create(AppModule module) {
        return new DefaultStringFactory(module);
    }

    public static String provideDefaultString(AppModule instance) {
        // A null base URL fails here with NullPointerException rather than being injected.
        return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
