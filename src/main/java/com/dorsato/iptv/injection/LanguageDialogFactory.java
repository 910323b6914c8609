/*
 * Static helper that gets the language dialog presenter from an ActivityModule, typed as its
 * interface, and rejects a null result with NullPointerException.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.dialog.language.LanguageDialogPresenter;
import com.dorsato.iptv.ui.dialog.language.LanguageDialogPresenterImpl;
import com.dorsato.iptv.ui.dialog.language.LanguageDialogView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LanguageDialogFactory {
    // The module returns the given implementation unchanged, so the check fails only for a null
    // presenter.
    public static LanguageDialogPresenter<LanguageDialogView> provideLanguage(
            ActivityModule instance, LanguageDialogPresenterImpl<LanguageDialogView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideLanguage(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
