/*
 * Exposes AppModule's snake-case Gson as a Factory; each get() builds a fresh Gson, since neither
 * this class nor the module method stores one.
 */
package app.di.provider;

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

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(AppModule instance) {
        Gson gson = instance.provideGson();
        // Rejects a null Gson with NullPointerException before it can reach the Retrofit
        // converter.
        return Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    }
}
