/*
 * Moves feature flags between the repository's stored settings and the view. loadFeatureSettings
 * reads the stored set and pushes its ten flags to the view. updateFeatureSettings writes all ten
 * back in a single call and then tells the view to close. Both methods need a view already
 * attached.
 */
package com.dorsato.iptv.ui.feature;

import io.reactivex.disposables.CompositeDisposable;

import com.dorsato.iptv.data.mapping.FeatureSettingMapping;
import com.dorsato.iptv.ui.base.BasePresenter;
import com.dorsato.iptv.repository.WeatherRepository;

import javax.inject.Inject;

public class FeaturePresenter<V extends FeatureView> extends BasePresenter<V> implements FeaturePresenterContract<V> {

    @Inject
    public FeaturePresenter(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadFeatureSettings() {
        // The read is synchronous on the calling thread; the flags are passed in the order that
        // the view's setFeatureSwitches expects.
        FeatureSettingMapping featureSettingMapping = getDataManager().getSetting().getFeatureSetting();
        getView().setFeatureSwitches(
                featureSettingMapping.isPhotos(),
                featureSettingMapping.isDetail(),
                featureSettingMapping.isNext24h(),
                featureSettingMapping.isNext7days(),
                featureSettingMapping.isPreciptation(),
                featureSettingMapping.isAirquality(),
                featureSettingMapping.isSun(),
                featureSettingMapping.isMoon(),
                featureSettingMapping.isRadar(),
                featureSettingMapping.isWind()
        );
    }

    @Override
    public void updateFeatureSettings(boolean isPhotos, boolean isDetail, boolean isNext24h,
                                      boolean isNext7days, boolean isPreciptation, boolean isAirquality,
                                      boolean isSun, boolean isMoon, boolean isRadar, boolean isWind) {
        getDataManager().setAllFeatures(
                isPhotos,
                isDetail,
                isNext24h,
                isNext7days,
                isPreciptation,
                isAirquality,
                isSun,
                isMoon,
                isRadar,
                isWind
        );
        // Runs only after setAllFeatures returns, so if saving throws, the screen stays open.
        getView().closeScreen();
    }
}
