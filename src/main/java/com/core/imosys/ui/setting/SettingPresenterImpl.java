/*
 * Finds the display name of the current language for the settings menu. setActivity reads the text
 * named lang.json through UiUtils, parses it with Gson and fills languageMap from ISO code to
 * localized name. It then looks up the current language code from the repository settings and
 * sends the matching name to the view. onChange repeats only the lookup and reuses the map, so it
 * depends on setActivity having filled it.
 */
package com.core.imosys.ui.setting;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;
import app.util.UiUtils;

import com.dorsato.iptv.data.network.model.lang.Language;
import com.dorsato.iptv.data.network.model.lang.LanguageData;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import io.realm.RealmChangeListener;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

public class SettingPresenterImpl<V extends SettingView> extends NativePresenter<V> implements SettingPresenter<V>, RealmChangeListener {
    private BaseActivity activity;
    private LanguageData languageResponse;
    /**
     * When an ISO code repeats, the later entry replaces the earlier one.
     */
    private HashMap<String, String> languageMap = new HashMap<>();
    @Inject
    public SettingPresenterImpl(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
        final String lang = getDataManager().getSettings().getLanguageSetting().getCurrentLangCode();
        Gson gson = new Gson();
        // If the text cannot be read, the IOException is printed, the map stays as it was and the
        // view is not updated.
        try {
            String languageJson = UiUtils.readAssetText(this.activity,"lang.json");
            languageResponse = gson.fromJson(languageJson, LanguageData.class);
            for(Language item : languageResponse.getDatas()) {
                languageMap.put(item.getISO(), item.getLocalizedName());
            }
            // A code that is absent from the list yields null, which is passed on unchanged.
            String languageName = languageMap.get(lang);
            getView().showLanguage(languageName);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // Shows the language again when the stored settings change.
    @Override
    public void onChange(@NonNull Object o) {
        final String lang = getDataManager().getSettings().getLanguageSetting().getCurrentLangCode();
        String languageName = languageMap.get(lang);
        getView().showLanguage(languageName);
    }
}
