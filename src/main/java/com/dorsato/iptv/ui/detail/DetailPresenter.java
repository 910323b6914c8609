/*
 * Drives one detail page. initialize stores the activity and page id, binds every section to the
 * repository, applies the feature settings and registers a broadcast receiver for the page's load
 * result. Loads are requests sent to WeatherService by intent, and the answer comes back as a
 * broadcast whose action is the page id; it hides the progress and shows a message. A Realm change
 * listener added in attachView reapplies section visibility when the settings' last-update time
 * grows, and destroy removes both the listener and the receiver.
 */
package com.dorsato.iptv.ui.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dorsato.iptv.data.mapping.FeatureSettingMapping;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.BasePresenter;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.service.WeatherService;
import com.dorsato.iptv.ui.custom.section.SectionRefresher;
import app.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

public class DetailPresenter<V extends DetailView> extends BasePresenter<V> implements DetailMvpPresenter<V>, SectionRefresher, RealmChangeListener {
    private String pageId;
    private BroadcastReceiver loadReceiver;
    private BaseActivity activity;

    /**
     * Settings last-update time that was last applied to the view; 0 means none has been applied
     * yet.
     */
    private long lastUpdateTime = 0;

    @Inject
    public DetailPresenter(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void updateFeatures() {
        SettingMapping settingMapping = getDataManager().getSetting();
        FeatureSettingMapping settings = settingMapping.getFeatureSetting();
        // Example: with 0 stored and settings at 500, the flags apply and 500 is stored; a later
        // change with settings still at 500 is skipped; 600 applies again.
        if (lastUpdateTime == 0 || lastUpdateTime < settingMapping.getLastUpdate()) {
            lastUpdateTime = settingMapping.getLastUpdate();
            getView().setSectionVisibility(settings.isPhotos(), settings.isDetail(),
                    settings.isNext24h(), settings.isNext7days(), settings.isPreciptation(),
                    settings.isAirquality(), settings.isSun(), settings.isMoon(), settings.isRadar(), settings.isWind());
        }
    }

    private void registerLoadReceiver(final String id) {
        loadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Progress is hidden for every broadcast, even one without extras; only a
                // BROAD_CAST_EXTRA of 1 counts as success, and any other value as failure.
                getView().hideProgress();
                if (context == null || intent == null) return;
                Bundle extra = intent.getExtras();
                if (extra != null) {
                    if (extra.getInt("BROAD_CAST_EXTRA") == 1) {
                        getView().showMessage("Load data success");
                    } else {
                        getView().showMessage("Load data fail");
                    }
                }
            }
        };
        // The filter action is the page id, so each page hears only the broadcasts sent for its
        // own id.
        activity.registerReceiver(loadReceiver, new IntentFilter(id));
    }

    private void showAllSections() {
        // The presenter passes itself as the photo section's refresher, so refresh below runs when
        // that section asks.
        getView().showPhoto(pageId, getDataManager(), this);
        getView().showSun(pageId, getDataManager());
        getView().showMoon(pageId, getDataManager());
        getView().showSevenDayForecast(pageId, getDataManager());
        getView().showDetails(pageId, getDataManager());
        getView().showWind(pageId, getDataManager());
        getView().showAirQuality(pageId, getDataManager());
        getView().showPrecipitation(pageId, getDataManager());
        getView().showHourlyForecast(pageId, getDataManager());
        getView().showRadar(pageId, getDataManager());
    }

    /**
     * reloadPage and loadPage differ only in the command they send to WeatherService; refresh
     * sends the reload command and refreshIfOutdated the load command.
     */
    private void reloadPage() {
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_RELOAD_PAGE");
        intent.putExtra("EXTRA_PAGE_ID", pageId);
        activity.startService(intent);
    }

    private void loadPage() {
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_PAGE");
        intent.putExtra("EXTRA_PAGE_ID", pageId);
        activity.startService(intent);
    }

    @Override
    public void attachView(V mvpView) {
        super.attachView(mvpView);
        // From here on, every Realm change calls onChange, which may update section visibility.
        getDataManager().getRealm().addChangeListener(this);
    }

    @Override
    public void refresh() {
        reloadPage();
        getView().showProgress();
    }

    @Override
    public void destroy() {
        // The Realm listener is removed before the base destroy. The receiver is unregistered only
        // if initialize registered it, and a failure to unregister is only logged.
        getDataManager().getRealm().removeChangeListener(this);
        super.destroy();
        if (loadReceiver != null && activity != null) {
            try {
                activity.unregisterReceiver(loadReceiver);
            } catch (Exception e) {
                Logger.error("OnDetach " + e.getMessage());
            }
        }
    }

    /**
     * Compares the stored data's last update with now. Page id 0 is always loaded, with progress
     * shown only when the data is more than 86,400,000 ms (24 hours) old. Other pages load only
     * past that age: data 25 hours old has an age of 90,000,000 and reloads. When no data is
     * stored for the page, nothing happens.
     */
    @Override
    public void refreshIfOutdated() {
        LocationWeatherMapping data = getDataManager().getLocation(pageId);
        if (data != null) {
            long age = System.currentTimeMillis() - data.getLastupdate();
            if (pageId.equalsIgnoreCase("0")) {
                Logger.info("Last update = "+data.getLastupdate()+" --> Current time: "+System.currentTimeMillis());
                if (age > 24 * 3600 * 1000)
                    getView().showProgress();
                loadPage();
                return;
            }

            if (age > 24 * 3600 * 1000) {
                loadPage();
                getView().showProgress();
            }
        }
    }

    @Override
    public void onChange(@NonNull Object element) {
        updateFeatures();
    }

    /**
     * The fields are set first because showAllSections, registerLoadReceiver and later load
     * requests read them.
     */
    @Override
    public void initialize(BaseActivity activity, int position, String pageName, String id, double lat, double lon) {
        this.activity = activity;
        this.pageId = id;
        showAllSections();
        updateFeatures();
        registerLoadReceiver(pageId);
    }
}
