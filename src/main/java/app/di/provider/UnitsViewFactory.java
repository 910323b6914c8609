package app.di.provider;

import com.core.imosys.ui.units.UnitsPresenter;
import com.core.imosys.ui.units.UnitsPresenterImpl;
import com.core.imosys.ui.units.UnitsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitsViewFactory implements Factory<UnitsPresenter<UnitsView>> {
    /**
     * Returns the presenter passed in, not the module's result. A null presenter throws
     * NullPointerException with this message.
     */
    public static UnitsPresenter<UnitsView> bindUnitsView(ActivityModule instance, UnitsPresenterImpl<UnitsView> presenter) {
        instance.bindUnitsView(presenter);
        return (UnitsPresenter) Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
