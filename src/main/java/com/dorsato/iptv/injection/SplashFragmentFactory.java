/*
 * Static helper that routes the splash presenter through ActivityModule, typed as SplashPresenter,
 * and rejects a null result with NullPointerException.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.splash.SplashPresenter;
import com.dorsato.iptv.ui.splash.SplashPresenterImpl;
import com.dorsato.iptv.ui.splash.SplashView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SplashFragmentFactory {
    // Since the module hands back its argument unchanged, only a null presenter trips the check.
    public static SplashPresenter<SplashView> provideSplash(ActivityModule instance,
                                                            SplashPresenterImpl<SplashView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideSplash(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
