/*
 * Sets the presenter field of an update dialog directly, for dependency injection.
 */
package com.core.imosys.ui.dialog.update;

public final class UpdateDialogInjector {
    public static void injectPresenter(UpdateDialog activity, UpdatePresenter<UpdateView> presenter) {
        activity.presenter = presenter;
    }
}
