/*
 * Static helper that gets the alert presenter from an ActivityModule and rejects a null result
 * with a NullPointerException carrying a fixed message.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.aleart.AlertsPresenter;
import com.dorsato.iptv.ui.aleart.AlertsPresenterImpl;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AlertFragmentFactory {
    // The module returns the object it receives, so this check only fails when presenter is null.
    public static AlertsPresenter<Object> provideAlert(ActivityModule instance,
                                                       AlertsPresenterImpl<Object> presenter) {
        return Preconditions
                .checkNotNull(instance.provideAlert(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
