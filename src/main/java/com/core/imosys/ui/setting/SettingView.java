package com.core.imosys.ui.setting;

import app.ui.base.AdView2;

/**
 * showLanguage receives a display name, or null when the stored code is unknown.
 */
public interface SettingView extends AdView2 {
    void showLanguage(String lang);
}
