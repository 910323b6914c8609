/*
 * Exposes the Application held by AppModule as a Factory<Context>, so dependents receive the
 * process-wide context.
 */
package app.di.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule instance) {
        Context context = instance.provideContext();
        // A null Application passed to AppModule is caught here, at get() time, not when the
        // module is constructed.
        return Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    }
}
