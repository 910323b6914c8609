package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogHelperFactory {
    /**
     * Calls the module each time, so every call yields a new helper. A null result throws
     * NullPointerException.
     */
    public static io.reactivex.disposables.CompositeDisposable provideDialogHelper(ActivityModule instance) {
        io.reactivex.disposables.CompositeDisposable helper = instance.provideDialogHelper();
        return (io.reactivex.disposables.CompositeDisposable) Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    }
}
