package com.dorsato.iptv.ui.dialog.language;

import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpPresenter;

/**
 * Loads the language list in loadLanguages and saves the checked entry on confirm.
 */
public interface LanguageDialogPresenter<V extends LanguageDialogView> extends MvpPresenter<V> {
    void loadLanguages(BaseActivity activity);

    void confirmLanguage();

}
