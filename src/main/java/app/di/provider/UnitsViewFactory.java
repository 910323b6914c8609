/*
 * Static helper that passes a units presenter through ActivityModule.bindUnitsView and rejects
 * null.
 */
package app.di.provider;

import com.dorsato.iptv.ui.units.UnitsPresenter;
import com.dorsato.iptv.ui.units.UnitsPresenterImpl;
import com.dorsato.iptv.ui.units.UnitsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitsViewFactory {
    public static UnitsPresenter<UnitsView> bindUnitsView(ActivityModule instance, UnitsPresenterImpl<UnitsView> presenter) {
        instance.bindUnitsView(presenter);
        // Returns the argument itself, the same object bindUnitsView returns.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
