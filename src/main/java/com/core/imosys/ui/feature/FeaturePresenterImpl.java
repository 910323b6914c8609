/*
 * Presenter for the feature settings screen: it reads the stored flags from the repository into
 * the view and writes the view's flags back.
 */
package com.core.imosys.ui.feature;

import app.ui.base.NativePresenter;
import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.FeatureSettingMapping;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public  class FeaturePresenterImpl<V extends FeatureView> extends NativePresenter<V> implements FeaturePresenter<V> {

    @Inject
    public FeaturePresenterImpl(WeatherRepository dataManager,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

    }


    @Override
    public void loadSettings() {
        // The daily switch is filled from the next-7-days flag, and the arguments follow
        // setSwitches' order; this needs an attached view.
        FeatureSettingMapping snap = getDataManager().getSettings().getFeatureSetting();
        getView().setSwitches(snap.isPhotos(), snap.isDetail(), snap.isNext24h(),
            snap.isNext7days(), snap.isPreciptation(), snap.isAirquality(), snap.isSun(),
            snap.isMoon(), snap.isRadar(), snap.isWind());
    }

    @Override
    public void saveSettings(boolean swPhoto, boolean swDetail, boolean swNext24, boolean swDaily, boolean swPrecip,
        boolean swAir, boolean swSun, boolean swMoon, boolean swRadar, boolean swWind) {
        //save the settings
        getDataManager().setAllFeatureFlags(swPhoto, swDetail, swNext24, swDaily, swPrecip, swAir,
            swSun, swMoon, swRadar, swWind);
        // Closing follows the write directly, so every save ends the screen, and the activity's
        // back handling relies on this to finish.
        getView().closeScreen();
    }

}
