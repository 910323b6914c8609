/*
 * Presenter side of the feature screen: loadFeatureSettings fetches the ten toggles, and
 * updateFeatureSettings takes them back in the same order as setFeatureSwitches.
 */
package com.dorsato.iptv.ui.feature;

import com.dorsato.iptv.ui.base.MvpPresenter;

//  all methods that passed from activity to presenter in the feature page
public interface FeaturePresenterContract<V extends FeatureView> extends MvpPresenter<V> {
    void loadFeatureSettings();

    void updateFeatureSettings(boolean isPhotos, boolean isDetail, boolean isNext24h,
                               boolean isNext7days, boolean isPreciptation, boolean isAirquality,
                               boolean isSun, boolean isMoon, boolean isRadar, boolean isWind);
}
