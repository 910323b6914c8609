/*
 * Static helper that gets the units presenter from an ActivityModule and throws
 * NullPointerException if the module yields null.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.units.UnitsPresenter;
import com.dorsato.iptv.ui.units.UnitsPresenterImpl;
import com.dorsato.iptv.ui.units.UnitsView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UnitsFragmentFactory {
    // The module returns the same object passed in, so the check fails only for a null presenter.
    public static UnitsPresenter<UnitsView> provideUnits(ActivityModule instance, UnitsPresenterImpl<UnitsView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideUnits(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
