/*
 * Presenter contract for the language picker: load the list into the view, then save the checked
 * choice.
 */
package com.core.imosys.ui.dialog.language;

import app.ui.base.BaseActivity;
import app.ui.base.Presenter;

public interface LanguagePresenter<V extends LanguageView> extends Presenter<V> {
    void loadLanguages(BaseActivity activity);

    void confirmLanguage();
}
