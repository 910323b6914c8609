package com.dorsato.iptv.injection;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppCompatDelegateFactory {
    // Returns a new instance per call. A null from the module throws NullPointerException here.
    public static e.b.k.a_2 provideAppCompatDelegate(ActivityModule instance) {
        return Preconditions
                .checkNotNull(instance.provideAppCompatDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
