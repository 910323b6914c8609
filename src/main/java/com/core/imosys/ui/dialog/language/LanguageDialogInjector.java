/*
 * Sets the presenter field of a language dialog directly, for dependency injection.
 */
package com.core.imosys.ui.dialog.language;

public final class LanguageDialogInjector {
    public static void injectPresenter(LanguageDialog activity, LanguagePresenter<LanguageView> presenter) {
        activity.presenter = presenter;
    }
}
