/*
 * Lets the presenter put the current language's display name on the settings screen.
 */
package com.core.imosys.ui.setting;

import app.ui.base.MvpView;

public interface SettingView extends MvpView {
    void showLanguage(String lang);
}
