/*
 * Assigns the presenter to AlertsActivity's package-private field, which is why it shares that
 * package.
 */
package com.dorsato.iptv.ui.aleart;

public final class AlertsActivityInjector {
  public static void injectPresenter(AlertsActivity instance, AlertsPresenter<Object> presenter) {
    instance.presenter = presenter;
  }
}
