/*
 * Sets the presenter field of a DailyActivity to the presenter it is given.
 */
package com.core.imosys.ui.daily;

public final class DailyActivityInjector {
    public static void injectPresenter(DailyActivity target, DailyMvpPresenter<DailyView> dailyMvpPresenter) {
        target.presenter = dailyMvpPresenter;
    }
}
