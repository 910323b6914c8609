/*
 * Static helper that passes a feature presenter through ActivityModule.bindFeatureView and returns
 * it typed as FeaturePresenter.
 */
package app.di.provider;

import com.core.imosys.ui.feature.FeaturePresenter;
import com.core.imosys.ui.feature.FeaturePresenterImpl;
import com.core.imosys.ui.feature.FeatureView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureViewFactory {
    public static FeaturePresenter<FeatureView> bindFeatureView(ActivityModule instance,
            FeaturePresenterImpl<FeatureView> presenter) {
        instance.bindFeatureView(presenter);
        // Null-checks the argument; bindFeatureView returns that same object.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
