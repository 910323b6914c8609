/*
 * loadSettings takes no arguments, and saveSettings receives ten switch flags in the same order
 * FeatureView.setSwitches uses.
 */
package com.core.imosys.ui.feature;

import app.ui.base.Presenter;

//  all methods that passed from activity to presenter in the feature page
public interface FeaturePresenter<V extends FeatureView> extends Presenter<V> {
    void loadSettings();

    void saveSettings(boolean swPhoto, boolean swDetail, boolean swNext24, boolean swDaily, boolean swPrecip,
                      boolean swAir, boolean swSun, boolean swMoon, boolean swRadar, boolean swWind);
}
