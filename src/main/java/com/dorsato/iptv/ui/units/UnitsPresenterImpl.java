/*
 * Presenter for the units screen. loadUnits reads the stored Options through the repository's
 * setting and passes its five values to the view. saveUnits writes them back through setFeatures
 * and then closes the screen.
 */
package com.dorsato.iptv.ui.units;

import app.model.snapshot.Options;

import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Reads and stores the units that every screen, widget and notification reads back through
 * getUnitsSetting(): temperature, clock, distance, wind speed (1-6) and pressure (1-5).
 */
public class UnitsPresenterImpl<V extends UnitsView> extends BasePresenter<V> implements UnitsPresenter<V> {

    @Inject
    public UnitsPresenterImpl(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadUnits() {
        Options units = getDataManager().getSetting().getUnitsSetting();
        getView().showUnits(units.isCDegreeUnit(), units.is12HFormat(), units.isKmh(), units.getSpeed(),
                units.getPressure());
    }

    @Override
    public void saveUnits(boolean isCDegree, boolean is12H, boolean isKm, int speed, int pressure) {
        // setFeatures takes the units in the order getUnitsSetting() reads them back; the third
        // value has no unit and is kept as it is.
        boolean sound = getDataManager().getSetting().getUnitsSetting().isSound();
        // isKm goes to the fifth slot and speed to the fourth, so this order differs from the
        // order of saveUnits' own parameters.
        getDataManager().setFeatures(isCDegree, is12H, sound, speed, isKm, pressure);
        // The screen closes only after setFeatures returns, so an exception from the repository
        // leaves it open.
        getView().closeScreen();
    }
}
