package com.dorsato.iptv.ui.dialog.language;

import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpPresenter;

/**
 * Loads the language list on attach and saves the checked entry on confirm.
 */
public interface LanguageDialogPresenter<V extends LanguageDialogView> extends MvpPresenter<V> {
    void attachView(BaseActivity activity);

    void confirmLanguage();

}
