/*
 * Static helper that returns the detail presenter through ActivityModule, failing with a
 * NullPointerException and a fixed message when the module gives null.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.detail.DetailMvpPresenter;
import com.dorsato.iptv.ui.detail.DetailPresenter;
import com.dorsato.iptv.ui.detail.DetailView;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DetailFragmentFactory {
    // The module passes the argument through unchanged, so a null presenter is the only way this
    // check fails.
    public static DetailMvpPresenter<DetailView> provideDetail(ActivityModule instance,
                                                               DetailPresenter<DetailView> presenter) {
        return Preconditions
                .checkNotNull(instance.provideDetail(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
