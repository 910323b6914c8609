/*
 * Static helper that passes an hourly presenter through ActivityModule.bindHourlyView and returns
 * it typed as HourlyPresenter.
 */
package app.di.provider;

import com.core.imosys.ui.hourly.HourlyPresenter;
import com.core.imosys.ui.hourly.HourlyPresenterImpl;
import com.core.imosys.ui.hourly.HourlyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HourlyViewFactory {
    public static HourlyPresenter<HourlyView> bindHourlyView(ActivityModule instance,
            HourlyPresenterImpl<HourlyView> presenter) {
        instance.bindHourlyView(presenter);
        // Null-checks the argument; bindHourlyView returns the same object.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
