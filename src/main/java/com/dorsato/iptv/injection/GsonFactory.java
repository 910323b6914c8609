/*
 * Dagger factory that returns the Gson from AppModule.provideGson on each get(), with a null
 * result rejected by NullPointerException.
 */
package com.dorsato.iptv.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    /**
     * Equivalent to the constructor; it only stores the module, and nothing is built until get()
     * runs.
     */
    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
