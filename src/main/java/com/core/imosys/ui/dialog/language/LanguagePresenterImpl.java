/*
 * Reads the available languages from an asset file and the current language code from settings,
 * and passes both to the view. On confirmation it stores the checked language, starts the weather
 * service with the load-all command, and tells the view it is saved. loadLanguages must run before
 * confirmLanguage, because it stores the activity and the parsed list that confirmation uses.
 */
package com.core.imosys.ui.dialog.language;

import android.content.Intent;

import app.weather.data.WeatherRepository;
import com.dorsato.iptv.service.WeatherService;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;
import app.util.Logger;
import app.util.UiUtils;

import com.dorsato.iptv.data.network.model.lang.LanguageData;
import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

public class LanguagePresenterImpl<V extends LanguageView> extends NativePresenter<V>
        implements LanguagePresenter<V> {
    /**
     * Stays null until the asset is parsed, and confirmLanguage does nothing while it is null.
     */
    private LanguageData languageResponse;
    /**
     * Kept from loadLanguages so that confirmLanguage can later start the service from it.
     */
    private BaseActivity activity;

    @Inject public LanguagePresenterImpl(WeatherRepository dataManager,
            io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void startLoadAllService() {
        Intent weatherServiceIntent = new Intent(activity, WeatherService.class);
        weatherServiceIntent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");
        activity.startService(weatherServiceIntent);
    }

    @Override public void loadLanguages(BaseActivity activity) {
        this.activity = activity;
        String lang = getDataManager().getSettings().getLanguageSetting().getCurrentLangCode();
        Gson gson = new Gson();
        // Language list comes from lang.json
        try {
            languageResponse = gson.fromJson(UiUtils.readAssetText(activity, "lang.json"), LanguageData.class);
            getView().showLanguages(languageResponse.getDatas(), lang);
        } catch (IOException ex) {
            // On a read failure the list is not shown, and OK stays without effect if no earlier
            // load succeeded.
            ex.printStackTrace();
        }
    }

    @Override public void confirmLanguage() {
        int checkId = getView().getGroupLanguage().getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so nothing is saved then.
        // Otherwise the id equals the list index assigned in showLanguages.
        if (languageResponse != null && checkId >= 0) {
            Logger.logWarning("Update language = " + languageResponse.getDatas().get(checkId).getLocalizedName());
            // The language is stored before the load-all service is started and before the view is
            // told.
            getDataManager().setLanguage(languageResponse.getDatas().get(checkId).getISO());
            startLoadAllService();
            getView().onLanguageSaved();
        }
    }
}
