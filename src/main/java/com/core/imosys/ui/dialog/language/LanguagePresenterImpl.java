package com.core.imosys.ui.dialog.language;

import android.content.Intent;

import app.weather.data.WeatherRepository;
import app.weather.service.OngoingWeatherService;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;
import app.util.Logger;
import app.util.UiUtils;

import com.core.imosys.data.network.model.language.LanguageResponse;
import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

public class LanguagePresenterImpl<V extends LanguageView> extends NativePresenter<V>
        implements LanguagePresenter<V> {
    private LanguageResponse languageResponse;
    private BaseActivity view2;

    @Inject public LanguagePresenterImpl(WeatherRepository dataManager,
            e.b.k.a_2 compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void startLoadAllService() {
        Intent weatherServiceIntent = new Intent(view2, OngoingWeatherService.class);
        weatherServiceIntent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");
        view2.startService(weatherServiceIntent);
    }

    /**
     * The activity is kept for starting the service after a language is confirmed.
     */
    @Override public void loadLanguages(BaseActivity view) {
        this.view2 = view;
        String lang = getDataManager().getPreferences().getLanguage().get();
        Gson gson = new Gson();
        // Language list comes from lang.json
        try {
            languageResponse = gson.fromJson(UiUtils.readAssetText(view, "lang.json"), LanguageResponse.class);
            getView().showLanguages(languageResponse.getData(), lang);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override public void confirmLanguage() {
        int checkId = getView().getGroupLanguage().getCheckedRadioButtonId();
        // getCheckedRadioButtonId gives -1 when nothing is checked, so confirming with no choice
        // is ignored and the screen stays open.
        if (languageResponse != null && checkId >= 0) {
            Logger.logWarning("Update language = " + languageResponse.getData().get(checkId).getName());
            getDataManager().setLanguage(languageResponse.getData().get(checkId).getCode());
            // The new code is stored first, then the service is started, then the view closes.
            startLoadAllService();
            getView().onLanguageSaved();
        }
    }
}
