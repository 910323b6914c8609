/*
 * Presenter for the update-frequency dialog that reads and writes the interval through
 * WeatherRepository. showSavedFrequency compares the stored value with the four fixed minute
 * values and checks the matching button. setUpdateFrequency stores the chosen minutes via
 * setLastUpdateTime and closes the dialog right away.
 */
package com.dorsato.iptv.ui.dialog.update;

import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.BasePresenter;
import com.dorsato.iptv.repository.WeatherRepository;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class UpdateDialogPresenterImpl<V extends UpdateDialogView>
        extends BasePresenter<V> implements UpdateDialogPresenter<V>{
    private BaseActivity activity;

    @Inject
    public UpdateDialogPresenterImpl(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void setUpdateFrequency(int minute) {
        getDataManager().setLastUpdateTime(minute);
        // Closing right after saving makes every tap on an interval final; there is no separate
        // confirm step.
        getView().closeDialog();
    }

    @Override
    public void showSavedFrequency(BaseActivity activity) {
        this.activity = activity;
        // The stored update time is in minutes; other values leave the group unchecked
        long updateTime = getDataManager().getSetting().getUpdateSetting().getUpdateTime();
        // For example, a stored 120 checks rd2h through its id, while a stored 45 matches no
        // branch.
        if (updateTime == 30)
            getView().getRadioGroup().check(getView().getRadio30Button().getId());
        else if (updateTime == 60)
            getView().getRadioGroup().check(getView().getRadio1hButton().getId());
        else if (updateTime == 120)
            getView().getRadioGroup().check(getView().getRadio2hButton().getId());
        else if (updateTime == 180)
            getView().getRadioGroup().check(getView().getRadio3hButton().getId());

    }
}
