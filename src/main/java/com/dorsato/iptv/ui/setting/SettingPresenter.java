package com.dorsato.iptv.ui.setting;

import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpPresenter;

//  all methods that prepare data for view and pass back to it is declare here
public interface SettingPresenter<V extends SettingView> extends MvpPresenter<V> {
    /**
     * Reads the language list and pushes the current language's name to the view.
     */
    void loadLanguages(BaseActivity view);
}
