/*
 * Assigns the given presenter directly to the fragment's package-visible presenter field.
 */
package com.dorsato.iptv.ui.fragement_demo;

public final class DemoFragmentInjector {
    public static void injectPresenter(DemoFragment target, DemoPresenterContract<Object> presenter) {
        target.presenter = presenter;
    }
}
