/*
 * Reads the stored update interval in minutes and checks the matching radio button. It saves a
 * newly picked interval and then tells the view to close.
 */
package com.core.imosys.ui.dialog.update;

import app.weather.data.WeatherRepository;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;

import javax.inject.Inject;

public class UpdatePresenterImpl<V extends UpdateView> extends NativePresenter<V>
        implements UpdatePresenter<V> {
    private BaseActivity activity;

    @Inject public UpdatePresenterImpl(WeatherRepository dataManager,
            io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override public void loadCurrentFrequency(BaseActivity activity) {
        this.activity = activity;
        // The stored interval is a long, while setFrequency receives an int, so the comparisons
        // below use long literals.
        long freq = getDataManager().getSettings().getUpdateSetting().getUpdateTime();
        // Check the radio button matching the stored frequency, if any
        if (freq == 30L) {
            // Only 30, 60, 120 or 180 check a button. Any other stored value leaves the group as
            // laid out.
            getView().getRadioGroup().check(getView().getRd30().getId());
        } else if (freq == 60L) {
            getView().getRadioGroup().check(getView().getRd1h().getId());
        } else if (freq == 120L) {
            getView().getRadioGroup().check(getView().getRd2h().getId());
        } else if (freq == 180L) {
            getView().getRadioGroup().check(getView().getRd3h().getId());
        }
    }

    @Override public void setFrequency(int freq) {
        // The interval is stored before closing. The dialog itself does not finish on a frequency
        // click.
        getDataManager().setUpdateInterval(freq);
        getView().closeScreen();
    }
}
