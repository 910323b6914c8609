/*
 * Assigns the presenter into the activity's package-private field during injection.
 */
package com.dorsato.iptv.ui.main;

public final class MainActivityInjector {
    public static void injectPresenter(MainActivity target, MainPresenter<MainView> presenter) {
        target.presenter = presenter;
    }
}
