/*
 * Static helper that obtains the notification presenter from an ActivityModule, typed as
 * NotiPresenter, and rejects null with a NullPointerException carrying a fixed message.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.notification.NotiPresenter;
import com.dorsato.iptv.ui.notification.NotiPresenterImpl;
import com.dorsato.iptv.ui.notification.NotiView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NotificationFragmentFactory {
    // The module returns its argument unchanged, so only a null presenter makes this check fail.
    public static NotiPresenter<NotiView> provideNotification(ActivityModule instance,
                                                              NotiPresenterImpl<NotiView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideNotification(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
