/*
 * Presenter behind the language dialog. loadLanguages parses the bundled lang.json asset with Gson
 * and hands the entries, plus the saved language code, to the view, keeping the list and the
 * activity. confirmLanguage maps the checked radio id back to an entry, stores its ISO code,
 * starts WeatherService with the load-all command and closes the view. loadLanguages must run
 * first, since confirm does nothing while the list is null.
 */
package com.dorsato.iptv.ui.dialog.language;

import android.content.Intent;

import com.google.gson.Gson;
import com.dorsato.iptv.data.network.model.lang.LanguageData;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.BasePresenter;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.service.WeatherService;
import app.util.UiUtils;
import app.util.Logger;

import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class LanguageDialogPresenterImpl<V extends LanguageDialogView>
        extends BasePresenter<V> implements LanguageDialogPresenter<V> {
    private BaseActivity activity;
    /**
     * Kept so confirmLanguage can look up the entry behind the checked button.
     */
    private LanguageData languageData;

    @Inject
    public LanguageDialogPresenterImpl(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    private void loadAllData() {
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");
        // The activity from loadLanguages is the context, so this needs loadLanguages to have run.
        activity.startService(intent);
    }

    @Override
    public void loadLanguages(BaseActivity activity) {
        this.activity = activity;

        String currentLanguage = getDataManager().getSetting().getLanguageSetting().getCurrentLangCode();
        Gson gson = new Gson();
        try {
            languageData = gson.fromJson(
                    UiUtils.readAssetText(
                            activity,
                            "lang.json"),
                    LanguageData.class);
            getView().showLanguages(languageData.getDatas(), currentLanguage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void confirmLanguage() {
        int position = getView().getLanguageGroup().getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so this test also covers an
        // empty group.
        if (languageData != null && position >= 0) {
            Logger.log("Update language = " + languageData.getDatas().get(position).getDisplayName());
            getDataManager().setLanguage(languageData.getDatas().get(position).getISO());
            loadAllData();
            getView().closeDialog();
        }
    }

}
