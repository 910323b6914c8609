/*
 * Static helper that asks an ActivityModule for a CompositeDisposable and passes the result
 * through Dagger's Preconditions.checkNotNull before returning it.
 */
package app.di.provider;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompositeDisposableFactory {
    /**
     * Calls the module each time, so every call yields a new instance. A null result throws
     * NullPointerException.
     */
    public static CompositeDisposable provideCompositeDisposable(ActivityModule instance) {
        CompositeDisposable compositeDisposable = instance.provideCompositeDisposable();
        // checkNotNull returns its argument unchanged when it is not null, and the message names
        // the @Provides contract.
        return Preconditions.checkNotNull(compositeDisposable, "Cannot return null from a non-@Nullable @Provides method");
    }
}
