/*
 * Static helper that gets the feature presenter from an ActivityModule as FeaturePresenterContract
 * and throws NullPointerException on a null result.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.feature.FeaturePresenter;
import com.dorsato.iptv.ui.feature.FeaturePresenterContract;
import com.dorsato.iptv.ui.feature.FeatureView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FeatureFragmentFactory {
    // The check fails only if presenter is null, since the module returns its argument.
    public static FeaturePresenterContract<FeatureView> provideFeature(
            ActivityModule instance, FeaturePresenter<FeatureView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideFeature(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
