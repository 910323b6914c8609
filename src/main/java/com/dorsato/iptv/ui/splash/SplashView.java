package com.dorsato.iptv.ui.splash;

import com.dorsato.iptv.ui.base.MvpView;

//  all methods that passed from presenter to activity or fragment in splash page
public interface SplashView extends MvpView {
    /**
     * true opens the main screen. false opens the language picker for the first run.
     */
    void openNextScreen(boolean openedBefore);
}
