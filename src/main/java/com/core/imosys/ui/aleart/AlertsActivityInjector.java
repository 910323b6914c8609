/*
 * Sets an AlertsActivity's presenter field directly for dependency injection.
 */
package com.core.imosys.ui.aleart;

public final class AlertsActivityInjector {
    public static void injectPresenter(AlertsActivity instance, AlertsPresenter<Object> presenter) {
        instance.presenter = presenter;
    }
}
