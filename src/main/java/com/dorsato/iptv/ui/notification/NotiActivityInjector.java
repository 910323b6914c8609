/*
 * Sets the presenter field directly, which works because that field is package-private.
 */
package com.dorsato.iptv.ui.notification;

public final class NotiActivityInjector {
    public static void injectPresenter(NotiAcitivity instance, NotiPresenter<NotiView> presenter) {
        instance.presenter = presenter;
    }
}
