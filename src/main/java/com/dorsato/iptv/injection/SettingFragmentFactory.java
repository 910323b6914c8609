/*
 * Static helper that gets the settings presenter from an ActivityModule and throws
 * NullPointerException with a fixed message if it is null.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.setting.SettingPresenter;
import com.dorsato.iptv.ui.setting.SettingPresenterImpl;
import com.dorsato.iptv.ui.setting.SettingView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SettingFragmentFactory {
    // The module returns the presenter it receives, so a null argument is what makes this check
    // fail.
    public static SettingPresenter<SettingView> provideSetting(
            ActivityModule instance, SettingPresenterImpl<SettingView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideSetting(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
