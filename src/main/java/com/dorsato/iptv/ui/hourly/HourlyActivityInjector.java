/*
 * Assigns the presenter into the activity's package-private field during injection.
 */
package com.dorsato.iptv.ui.hourly;

public final class HourlyActivityInjector {
    public static void injectPresenter(HourlyActivity target, HourlyPresenter<HourlyView> presenter) {
        target.presenter = presenter;
    }
}
