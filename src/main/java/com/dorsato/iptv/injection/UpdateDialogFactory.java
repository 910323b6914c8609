/*
 * Static helper that obtains the update dialog presenter from an ActivityModule, typed as its
 * interface, and rejects null with a NullPointerException carrying a fixed message.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.dialog.update.UpdateDialogPresenter;
import com.dorsato.iptv.ui.dialog.update.UpdateDialogPresenterImpl;
import com.dorsato.iptv.ui.dialog.update.UpdateDialogView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UpdateDialogFactory {
    // The module returns the implementation unchanged, so a null presenter argument is the only
    // case that makes this check fail.
    public static UpdateDialogPresenter<UpdateDialogView> provideUpdate(
            ActivityModule instance, UpdateDialogPresenterImpl<UpdateDialogView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideUpdate(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
