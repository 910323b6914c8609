/*
 * Static helper that gets the main screen presenter from an ActivityModule and throws
 * NullPointerException if the module returns null.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.main.MainPresenter;
import com.dorsato.iptv.ui.main.MainPresenterImpl;
import com.dorsato.iptv.ui.main.MainView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainFragmentFactory {
    // The module passes the presenter through, so a null presenter argument is what trips the
    // check.
    public static MainPresenter<MainView> provideMain(ActivityModule instance,
                                                      MainPresenterImpl<MainView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideMain(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
