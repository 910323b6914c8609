/*
 * Assigns the given presenter directly to the activity's package-visible presenter field.
 */
package com.dorsato.iptv.ui.feature;

public final class FeatureActivityInjector {
    public static void injectPresenter(FeatureActivity target, FeaturePresenterContract<FeatureView> presenter) {
        target.presenter = presenter;
    }
}
