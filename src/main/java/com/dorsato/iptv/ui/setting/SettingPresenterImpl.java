/*
 * Presenter for the settings screen: it parses lang.json into a map from ISO code to localized
 * name, shows the name for the stored current code, and registers itself on the Realm so each
 * change repeats that lookup. The map is state shared by loadLanguages and onChange, and destroy
 * removes the listener.
 */
package com.dorsato.iptv.ui.setting;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.dorsato.iptv.data.network.model.lang.Language;
import com.dorsato.iptv.data.network.model.lang.LanguageData;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.ui.base.BasePresenter;
import com.dorsato.iptv.ui.base.BaseActivity;
import app.util.UiUtils;

import io.reactivex.disposables.CompositeDisposable;

import io.realm.RealmChangeListener;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

public class SettingPresenterImpl<V extends SettingView> extends BasePresenter<V> implements
        SettingPresenter<V>, RealmChangeListener {
    private LanguageData languageData;
    /**
     * Filled by loadLanguages and never cleared; a repeated load only overwrites entries with the
     * same ISO key, and a later duplicate code in the file wins.
     */
    private HashMap<String, String> languageNames = new HashMap<>();
    private BaseActivity activity;

    @Inject
    public SettingPresenterImpl(WeatherRepository weatherRepository, CompositeDisposable compositeDisposable) {
        super(weatherRepository, compositeDisposable);
    }


    @Override
    public void loadLanguages(BaseActivity view) {
        this.activity = view;
        String currentLangCode = getDataManager().getSetting().getLanguageSetting()
                .getCurrentLangCode();
        Gson gson = new Gson();
        try {
            languageData = gson.fromJson(UiUtils.readAssetText(activity, "lang.json"),
                    LanguageData.class);
            for (Language language : languageData.getDatas()) {
                languageNames.put(language.getISO(), language.getLocalizedName());
            }
            // Yields null when the stored code has no entry in lang.json.
            String currentLangName = languageNames.get(currentLangCode);
            getView().showCurrentLanguage(currentLangName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // From here on a stored change (a new language) relabels the screen through onChange.
        getDataManager().getRealm().addChangeListener(this);

    }


    @Override
    public void destroy() {
        getDataManager().getRealm().removeChangeListener(this);
        super.destroy();
    }

    @Override
    public void onChange(@NonNull Object object) {
        String currentLangCode = getDataManager().getSetting().getLanguageSetting()
                .getCurrentLangCode();
        // Reads from the map built in loadLanguages; the file is not parsed again.
        String currentLangName = languageNames.get(currentLangCode);
        getView().showCurrentLanguage(currentLangName);

    }
}
