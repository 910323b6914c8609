/*
 * View side of the feature screen: setFeatureSwitches receives ten toggle states in a fixed order,
 * and closeScreen tells the screen to leave.
 */
package com.dorsato.iptv.ui.feature;

import com.dorsato.iptv.ui.base.MvpView;

//  all methods that passed from presenter to activity in the feature page
public interface FeatureView extends MvpView {
    void closeScreen();

    void setFeatureSwitches(boolean isPhotos, boolean isDetail, boolean isNext24h,
                            boolean isNext7days, boolean isPreciptation, boolean isAirquality,
                            boolean isSun, boolean isMoon, boolean isRadar, boolean isWind);
}
