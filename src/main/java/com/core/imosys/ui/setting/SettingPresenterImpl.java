package com.core.imosys.ui.setting;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;
import app.util.UiUtils;

import com.core.imosys.data.network.model.wrapper.AlarmResponse;
import com.core.imosys.data.network.model.response.LanguageItem;
import com.google.gson.Gson;

import e.b.k.a_2;

import io.realm.RealmChangeListener;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Maps language codes to names read from lang.json in assets. It shows the name for the language
 * stored in settings.
 */
public class SettingPresenterImpl<V extends SettingView> extends NativePresenter<V> implements SettingPresenter<V>, RealmChangeListener {
    private BaseActivity activity;
    private AlarmResponse languageResponse;
    private HashMap<String, String> languageMap = new HashMap<>();
    @Inject
    public SettingPresenterImpl(WeatherRepository dataManager, a_2 schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    @Override
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
        // The file is read on every call and the map is never cleared. When a code repeats, the
        // later entry wins.
        final String lang = getDataManager().getSettingsStore().getSettings().getLanguage();
        Gson gson = new Gson();
        try {
            String languageJson = UiUtils.readAssetText(this.activity,"lang.json");
            languageResponse = gson.fromJson(languageJson, AlarmResponse.class);
            for(LanguageItem item : languageResponse.getData()) {
                languageMap.put(item.getCode(), item.getName());
            }
            // This holds the display name, not a code. It is null when lang is not in the file.
            String langCode = languageMap.get(lang);
            ((SettingView) getView()).showLanguage(langCode);
        } catch (IOException e) {
            // If the file cannot be read, the map stays empty and no language is shown.
            e.printStackTrace();
        }

    }

    // Shows the language again when the stored settings change.
    @Override
    public void onChange(@NonNull Object o) {
        // This relies on the map built in setActivity. Before that the map is empty and null is
        // shown.
        final String lang = getDataManager().getSettingsStore().getSettings().getLanguage();
        String langCode = languageMap.get(lang);
        ((SettingView) getView()).showLanguage(langCode);
    }
}
