/*
 * Dagger factory for a second String binding, filled from AppModule.provideAppId rather than from
 * the base URL that DefaultStringFactory supplies.
 */
package com.dorsato.iptv.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondStringFactory implements Factory<String> {
    private final AppModule module;

    public SecondStringFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideSecondString(module);
    }

    public static SecondStringFactory create(AppModule module) {
        return new SecondStringFactory(module);
    }

    public static String provideSecondString(AppModule instance) {
        // A null app id makes this throw NullPointerException with the Dagger message.
        return Preconditions.checkNotNull(instance.provideAppId(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
