/*
 * Assigns the presenter straight into a HourlyActivity field for injection.
 */
package com.core.imosys.ui.hourly;

public final class HourlyActivityInjector {
    public static void injectPresenter(HourlyActivity instance, HourlyPresenter<HourlyView> presenter) {
        instance.presenter = presenter;
    }
}
