/*
 * Sets DailyActivity's package-private presenter field from the given instance.
 */
package com.dorsato.iptv.ui.daily;

public final class DailyActivityInjector {
  public static void injectPresenter(DailyActivity object, DailyMvpPresenter<DailyView> presenter) {
    object.presenter = presenter;
  }
}
