/*
 * Static helper that gets the daily presenter from an ActivityModule, typed as DailyMvpPresenter,
 * and throws NullPointerException if the result is null.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.daily.DailyMvpPresenter;
import com.dorsato.iptv.ui.daily.DailyPresenter;
import com.dorsato.iptv.ui.daily.DailyView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DailyFragmentFactory {
    // A null presenter argument comes straight back from the module and trips the check.
    public static DailyMvpPresenter<DailyView> provideDaily(ActivityModule instance,
                                                            DailyPresenter<DailyView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideDaily(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
