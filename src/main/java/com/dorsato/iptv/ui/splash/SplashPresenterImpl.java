/*
 * Chooses the screen that follows the splash from a launch counter held by the data manager.
 */
package com.dorsato.iptv.ui.splash;

import io.reactivex.disposables.CompositeDisposable;

import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.ui.base.BasePresenter;

import javax.inject.Inject;

public class SplashPresenterImpl<V extends SplashView> extends BasePresenter<V> implements
        SplashPresenter<V> {

    @Inject
    public SplashPresenterImpl(WeatherRepository weatherRepository,
                               CompositeDisposable compositeDisposable) {
        super(weatherRepository, compositeDisposable);

    }


    @Override
    public void decideNextScreen() {
        // Read before updateOpenCount, so the value is the one stored before this launch: 0 gives
        // openNextScreen(false), and any other value gives true. The count is updated even when no
        // view is attached.
        int openCount = getDataManager().getOpenCount();
        getDataManager().updateOpenCount();
        if (getView() != null) {
            if (openCount == 0) {
                getView().openNextScreen(false);
            } else
                getView().openNextScreen(true);
        }
    }
}
