/*
 * Exposes AppModule's font configuration as a Provider. get() delegates to the static method,
 * which throws NullPointerException with a fixed message if the module returns null.
 */
package com.dorsato.iptv.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CalligraphyConfigFactory implements Factory<CalligraphyConfig> {
    private final AppModule module;

    public CalligraphyConfigFactory(AppModule module) {
        this.module = module;
    }

    // Builds a new config on every call; the component wraps this factory in DoubleCheck, so the
    // module method runs only once there.
    @Override
    public CalligraphyConfig get() {
        return provideCalligraphyConfig(module);
    }

    public static CalligraphyConfigFactory create(AppModule module) {
        return new CalligraphyConfigFactory(module);
    }

    public static CalligraphyConfig provideCalligraphyConfig(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideCalligraphyConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
