/*
 * Exposes AppModule's app key string as a Factory<String>, asking the module on every get() and
 * failing with NullPointerException if it returns null.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppKeyFactory implements Factory<String> {
    private final AppModule module;

    public AppKeyFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideAppKey(module);
    }

    public static AppKeyFactory create(AppModule module) {
        return new AppKeyFactory(module);
    }

    /**
     * The static form lets a caller obtain the key without creating a factory instance.
     */
    public static String provideAppKey(AppModule instance) {
        String appKey = instance.provideAppKey();
        return Preconditions.checkNotNull(appKey, "Cannot return null from a non-@Nullable @Provides method");
    }
}
