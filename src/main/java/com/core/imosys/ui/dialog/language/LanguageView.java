/*
 * View contract for the language picker: it exposes the radio group for reading the choice, fills
 * it from a list, and reacts once the choice is saved.
 */
package com.core.imosys.ui.dialog.language;

import android.widget.RadioGroup;

import app.ui.base.MvpView;

import com.dorsato.iptv.data.network.model.lang.Language;

import java.util.ArrayList;

public interface LanguageView extends MvpView {

    RadioGroup getGroupLanguage();

    void showLanguages(ArrayList<Language> languages, String selectedId);

    void onLanguageSaved();
}
