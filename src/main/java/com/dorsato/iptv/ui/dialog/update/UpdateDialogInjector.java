/*
 * Static helper that assigns a given presenter straight into an UpdateDialog's presenter field.
 */
package com.dorsato.iptv.ui.dialog.update;

public final class UpdateDialogInjector {
  public static void injectPresenter(UpdateDialog activity, UpdateDialogPresenter<UpdateDialogView> presenter) {
    activity.presenter = presenter;
  }
}
