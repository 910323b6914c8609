/*
 * Static helper that routes the hourly presenter through ActivityModule and throws
 * NullPointerException with a fixed message if the result is null.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.hourly.HourlyPresenter;
import com.dorsato.iptv.ui.hourly.HourlyPresenterImpl;
import com.dorsato.iptv.ui.hourly.HourlyView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HourlyFragmentFactory {
    // Because the module returns its argument unchanged, only a null presenter makes this check
    // fail.
    public static HourlyPresenter<HourlyView> provideHourly(ActivityModule instance,
                                                            HourlyPresenterImpl<HourlyView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideHourly(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
