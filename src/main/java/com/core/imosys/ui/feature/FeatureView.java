/*
 * View side of the feature screen: besides MvpView's calls, it can close itself and receive the
 * ten switch states in saveSettings order.
 */
package com.core.imosys.ui.feature;

import app.ui.base.MvpView;

//  all methods that passed from presenter to activity in the feature page
public interface FeatureView extends MvpView {
    void closeScreen();

    void setSwitches(boolean photo, boolean detail, boolean next24, boolean daily, boolean precip,
                     boolean air, boolean sun, boolean moon, boolean radar, boolean wind);
}
