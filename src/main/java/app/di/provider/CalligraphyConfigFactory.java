/*
 * Wraps AppModule.provideCalligraphyConfig as a Factory; because the module method builds a new
 * CalligraphyConfig on each call and this factory stores none, two get() calls yield two separate
 * config objects.
 */
package app.di.provider;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalligraphyConfigFactory implements Factory<CalligraphyConfig> {
    private final AppModule module;

    public CalligraphyConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CalligraphyConfig get() {
        return provideCalligraphyConfig(module);
    }

    public static CalligraphyConfigFactory create(AppModule module) {
        return new CalligraphyConfigFactory(module);
    }

    public static CalligraphyConfig provideCalligraphyConfig(AppModule instance) {
        CalligraphyConfig config = instance.provideCalligraphyConfig();
        // Rejects a null config with NullPointerException before any caller can use it.
        return Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    }
}
