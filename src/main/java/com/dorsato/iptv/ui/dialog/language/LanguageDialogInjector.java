/*
 * Static helper that assigns a given presenter straight into a LanguageDialog's presenter field.
 */
package com.dorsato.iptv.ui.dialog.language;

public final class LanguageDialogInjector {
    public static void injectPresenter(LanguageDialog activity, LanguageDialogPresenter<LanguageDialogView> presenter) {
        activity.presenter = presenter;
    }

}
