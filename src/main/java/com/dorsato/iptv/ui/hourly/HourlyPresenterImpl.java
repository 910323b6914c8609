/*
 * Reads one location's hourly data and the current settings from the weather repository, then
 * pushes both to the attached view in a single call.
 */
package com.dorsato.iptv.ui.hourly;

import android.text.TextUtils;

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class HourlyPresenterImpl<V extends HourlyView> extends BasePresenter<V> implements HourlyPresenter<V> {

    @Inject
    public HourlyPresenterImpl(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadHours(BaseActivity activity, String pageId) {
        // A null or empty page id returns without touching the view, so the list stays empty. Any
        // other id goes straight to getLocation.
        if (pageId != null && !TextUtils.isEmpty(pageId)) {
            ArrayList<HourMapping> mappings = getDataManager().getLocation(pageId).getHours();
            getView().showHours(mappings, getDataManager().getSetting());
        }
    }

}
