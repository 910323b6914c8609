/*
 * Assigns the given presenter straight into the activity's package-visible field.
 */
package com.core.imosys.ui.notification;

public final class NotiActivityInjector {
    public static void injectPresenter(NotiAcitivity instance, NotiPresenterContract<NotiView> presenter) {
        instance.presenter = presenter;
    }
}
