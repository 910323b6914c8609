package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogHelperFactory implements Factory<e.b.k.a_2> {
    /**
     * Calls the module each time, so every call yields a new helper. A null result throws
     * NullPointerException.
     */
    public static e.b.k.a_2 provideDialogHelper(ActivityModule instance) {
        e.b.k.a_2 helper = instance.provideDialogHelper();
        return (e.b.k.a_2) Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    }
}
