/*
 * Assigns the given presenter to the activity's package-visible presenter field and does nothing
 * more.
 */
package com.dorsato.iptv.ui.setting;

public final class MainSettingInjector {
  public static void injectPresenter(MainSettingActivity instance,
      SettingPresenter<SettingView> presenter) {
    instance.presenter = presenter;
  }
}
