/*
 * Static helper that asks an ActivityModule for a CompositeDisposable and throws
 * NullPointerException if the module returns null.
 */
package com.dorsato.iptv.injection;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppCompatDelegateFactory {
    // Each call yields a new container, since the module builds one per call.
    public static CompositeDisposable provideAppCompatDelegate(ActivityModule instance) {
        return Preconditions
                .checkNotNull(instance.provideAppCompatDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
