/*
 * Assigns the presenter straight into a MainActivity field for injection.
 */
package com.core.imosys.ui.main;

public final class MainActivityInjector {
    public static void injectPresenter(MainActivity instance, MainPresenter<MainView> presenter) {
        instance.presenter = presenter;
    }
}
