/*
 * Static helper that passes a daily presenter through ActivityModule.bindDailyView and rejects
 * null.
 */
package app.di.provider;

import com.core.imosys.ui.daily.DailyMvpPresenter;
import com.core.imosys.ui.daily.DailyPresenter;
import com.core.imosys.ui.daily.DailyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyViewFactory {
    public static DailyMvpPresenter<DailyView> bindDailyView(ActivityModule instance, DailyPresenter<DailyView> presenter) {
        instance.bindDailyView(presenter);
        // The returned object is the argument itself, which bindDailyView also returns unchanged.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
