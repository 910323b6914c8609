package com.dorsato.iptv.ui.setting;

import com.dorsato.iptv.ui.base.MvpView;

//  all methods that passed from presenter to activity or fragment in setting page
public interface SettingView extends MvpView {
    /**
     * Receives the display name. It may be null when the stored code is unknown.
     */
    void showCurrentLanguage(String languageName);


}
