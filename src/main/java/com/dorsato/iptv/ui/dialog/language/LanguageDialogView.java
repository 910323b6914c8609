/*
 * Contract between the language presenter and its dialog: expose the radio group, render the
 * language list and close.
 */
package com.dorsato.iptv.ui.dialog.language;

import android.widget.RadioGroup;

import com.dorsato.iptv.data.network.model.lang.Language;
import com.dorsato.iptv.ui.base.MvpView;

import java.util.ArrayList;

public interface LanguageDialogView extends MvpView {
    RadioGroup getLanguageGroup();

    void closeDialog();

    void showLanguages(ArrayList<Language> languages, String currentLanguage);

}
