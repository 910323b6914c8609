/*
 * Static helper that obtains the demo presenter, typed with Object as its view, from an
 * ActivityModule and rejects null with NullPointerException.
 */
package com.dorsato.iptv.injection;

import com.dorsato.iptv.ui.fragement_demo.DemoPresenter;
import com.dorsato.iptv.ui.fragement_demo.DemoPresenterContract;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FragmentDemoFactory {
    // The module returns the same object it is given, so a null result means a null presenter was
    // passed.
    public static DemoPresenterContract<Object> provideFragmentDemo(ActivityModule instance,
                                                                    DemoPresenter<Object> presenter) {
        return Preconditions
                .checkNotNull(instance.provideFragmentDemo(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
