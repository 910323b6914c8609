/*
 * Puts the injected presenter into the fragment's package-private field.
 */
package com.core.imosys.ui.fragement_demo;

public final class DemoInjector {
  public static void injectPresenter(DemoFragment instance,
      DemoPresenter<Object> presenter) {
    instance.presenter = presenter;
  }
}
