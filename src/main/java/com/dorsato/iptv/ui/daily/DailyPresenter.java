/*
 * Supplies the daily screen with its list: loadDaysForPage reads the location stored under the
 * page id from the repository and passes its days and the settings to the view in the same call.
 */
package com.dorsato.iptv.ui.daily;

import android.text.TextUtils;

import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.BasePresenter;
import com.dorsato.iptv.repository.WeatherRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class DailyPresenter<V extends DailyView> extends BasePresenter<V> implements DailyMvpPresenter<V> {
    @Inject
    public DailyPresenter(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadDaysForPage(BaseActivity context, String pageId) {
        // A null or empty id returns without calling showDays, so no adapter is built.
        if (pageId == null || TextUtils.isEmpty(pageId)) return;
        ArrayList<FullDayMapping> days = getDataManager().getLocation(pageId).getDays();
        getView().showDays(days, getDataManager().getSetting());
    }
}
