/*
 * Assigns the injected presenter straight into the activity's package-private field.
 */
package com.core.imosys.ui.feature;

public final class FeatureInjector {
  public static void injectPresenter(FeatureActivity instance,
      FeaturePresenter<FeatureView> presenter) {
    instance.presenter = presenter;
  }
}
