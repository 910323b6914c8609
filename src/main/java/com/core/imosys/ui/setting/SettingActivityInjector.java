/*
 * Assigns the given presenter straight into the activity's package-visible field.
 */
package com.core.imosys.ui.setting;

public final class SettingActivityInjector {
    public static void injectPresenter(MainSettingActivity instance, SettingPresenter<SettingView> presenter) {
        instance.presenter = presenter;
    }
}
