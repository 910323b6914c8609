package com.core.imosys.ui.feature;

import app.ui.base.NativePresenter;
import app.weather.data.WeatherRepository;
import app.model.snapshot.DisplaySettingsInfo;

import common.rx.scheduler.SchedulerProvider;

import javax.inject.Inject;

public  class FeaturePresenterImpl<V extends FeatureView> extends NativePresenter<V> implements FeaturePresenter<V> {

    @Inject
    public FeaturePresenterImpl(WeatherRepository dataManager,
                                SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);

    }


    /**
     * getView() is used without a check, so this must only run while a view is attached.
     */
    @Override
    public void loadSettings() {
        DisplaySettingsInfo snap = getDataManager().getPreferencesHelper().getFeatureSettings();
        getView().setSwitches(snap.isPhotoEnabled(), snap.isDetailEnabled(), snap.isNext24Enabled(),
            snap.isDailyEnabled(), snap.isPrecipEnabled(), snap.isAirEnabled(), snap.isSunEnabled(),
            snap.isMoonEnabled(), snap.isRadarEnabled(), snap.isWindEnabled());
    }

    /**
     * Every save ends the screen: settings are written first, then closeScreen finishes the
     * activity.
     */
    @Override
    public void saveSettings(boolean swPhoto, boolean swDetail, boolean swNext24, boolean swDaily, boolean swPrecip,
        boolean swAir, boolean swSun, boolean swMoon, boolean swRadar, boolean swWind) {
        //save the settings
        getDataManager().setAllFeatureFlags(swPhoto, swDetail, swNext24, swDaily, swPrecip, swAir,
            swSun, swMoon, swRadar, swWind);
        // Runs only after setAllFeatureFlags returns, so the screen never closes before the flags
        // are written.
        getView().closeScreen();
    }

}
