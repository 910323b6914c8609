/*
 * Sets the activity's presenter field to the given presenter directly.
 */
package com.dorsato.iptv.ui.splash;

public final class SplashInjector {
  public static void injectPresenter(SplashActivity instance,
      SplashPresenter<SplashView> presenter) {
    instance.presenter = presenter;
  }
}
