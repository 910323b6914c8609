package com.dorsato.iptv.ui.splash;

import com.dorsato.iptv.ui.base.MvpPresenter;

//  all methods that prepare data for view and pass back to it is declare here
public interface SplashPresenter<V extends SplashView> extends MvpPresenter<V> {
    /**
     * Chooses between first-run language setup and the main screen.
     */
    void decideNextScreen();
}
