/*
 * Drives one weather detail page: it binds every section to the repository, shows or hides
 * sections from the feature settings, and asks WeatherService to load or reload the page.
 * initialize must run after attachView, since it calls getView() and stores the activity context
 * and place id that bindSections, registerLoadReceiver and both request methods read. attachView
 * subscribes to Realm changes so that each database change re-applies section visibility;
 * detachView undoes that and unregisters the load receiver. Progress is shown when a load is
 * requested and hidden when the service broadcasts on an action equal to the place id.
 */
package com.core.imosys.ui.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dorsato.iptv.data.mapping.FeatureSettingMapping;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;
import app.util.Logger;
import app.weather.data.WeatherRepository;
import com.dorsato.iptv.service.WeatherService;

import com.core.imosys.ui.custom.section.SectionRefreshable;

import io.reactivex.disposables.CompositeDisposable;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

public class DetailPresenter<V extends DetailMvpView> extends NativePresenter<V>
        implements DetailMvpPresenter<V>, SectionRefreshable, RealmChangeListener {
    private String pageId;
    private BaseActivity context;
    private BroadcastReceiver loadReceiver;
    /**
     * Settings timestamp last applied to the view; 0 means nothing applied yet, so the first call
     * always updates.
     */
    private long lastUpdateTime = 0L;

    @Inject
    public DetailPresenter(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void updateWeatherSections() {
        SettingMapping settings = getDataManager().getSettings();

        FeatureSettingMapping st = settings.getFeatureSetting();

        // Re-applies visibility only when the settings have changed: with lastUpdateTime 100 and
        // settings at 100 nothing happens, with settings at 150 the view is updated and 150 is
        // stored. Every Realm change calls this, so the check keeps unrelated writes from
        // redrawing the sections.
        if (lastUpdateTime == 0 || lastUpdateTime < settings.getLastUpdate()) {
            lastUpdateTime = settings.getLastUpdate();
            getView().setSectionVisibility(
                    st.isPhotos(),
                    st.isDetail(),
                    st.isNext24h(),
                    st.isNext7days(),
                    st.isPreciptation(),
                    st.isAirquality(),
                    st.isSun(),
                    st.isMoon(),
                    st.isRadar(),
                    st.isWind());
        }
    }

    /**
     * Any broadcast on the place-id action hides progress; BROAD_CAST_EXTRA equal to 1 reports
     * success, any other value, including a missing one read as 0, reports failure, and a
     * broadcast with no extras shows no message.
     */
    private void registerLoadReceiver(String placeId) {
        loadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                getView().hideProgress();
                if ((receiverContext != null) && (intent != null)) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        if (extras.getInt("BROAD_CAST_EXTRA") == 1) {
                            getView().showMessage("Load data success");
                        } else {
                            getView().showMessage("Load data fail");
                        }
                    }
                }
            }
        };
        // Kept in a field so detachView can unregister it.
        context.registerReceiver(loadReceiver, new IntentFilter(placeId));
    }

    private void bindSections() {

        // Passing this as the callback routes the photo section's refresh requests to refresh()
        // below.
        getView().showPhotoSection(pageId, getDataManager(), this);
        getView().showSunSection(pageId, getDataManager());
        getView().showMoonSection(pageId, getDataManager());
        getView().showForecastSection(pageId, getDataManager());
        getView().showDetailSection(pageId, getDataManager());
        getView().showWindSection(pageId, getDataManager());
        getView().showAirSection(pageId, getDataManager());
        getView().showPrecipitationSection(pageId, getDataManager());
        getView().showHourlySection(pageId, getDataManager());
        getView().showRadarSection(pageId, getDataManager());
    }

    /**
     * Reload and load differ only in the command string sent to WeatherService; refresh uses
     * reload, refreshIfStale uses load.
     */
    private void requestReload() {
        Intent intent = new Intent(context, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_RELOAD_PAGE");
        intent.putExtra("EXTRA_PAGE_ID", pageId);
        context.startService(intent);
    }

    private void requestLoad() {
        Intent intent = new Intent(context, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_PAGE");
        intent.putExtra("EXTRA_PAGE_ID", pageId);
        context.startService(intent);
    }

    @Override
    public void attachView(V detailMvpView) {
        super.attachView(detailMvpView);
        // Registered on the repository's Realm; each change then runs onChange and so
        // updateWeatherSections.
        this.getDataManager().getRealm().addChangeListener(this);
    }

    @Override
    public void refresh() {
        requestReload();
        getView().showProgress();
    }

    @Override
    public void detachView() {
        // The receiver is unregistered only if initialize created it, and a failure such as
        // unregistering twice is logged instead of thrown.
        this.getDataManager().getRealm().removeChangeListener(this);
        super.detachView();
        if (loadReceiver != null && context != null) {
            try {
                context.unregisterReceiver(loadReceiver);
            } catch (Exception e) {
                Logger.logError("OnDetach " + e.getMessage());
            }

        }
    }

    @Override
    public void refreshIfStale() {
        // Nothing happens when the place is not stored. Example: data last updated 30 hours ago
        // gives a deltaTime above 86,400,000 ms, so other pages request a load and show progress,
        // while page "0" shows progress only in that case.
        LocationWeatherMapping placeWeather = getDataManager().getPlace(pageId);
        if (placeWeather != null) {
            // data older than one day counts as stale; page "0" is always reloaded
            long deltaTime = System.currentTimeMillis() - placeWeather.getLastupdate();
            if (!pageId.equalsIgnoreCase("0")) {
                if (deltaTime > 24 * 3600 * 1000) {
                    requestLoad();
                    getView().showProgress();
                }
            } else {
                Logger.logInfo("Last update = " + placeWeather.getLastupdate() + " --> Current time: " + System.currentTimeMillis());
                if (deltaTime > 24 * 3600 * 1000) {
                    getView().showProgress();
                }
                requestLoad();
            }
        }
    }

    @Override
    public void onChange(@NonNull Object o) {
        updateWeatherSections();
    }

    @Override
    public void initialize(BaseActivity context, int pagePosition, String placeName, String placeId, double latitude, double longitude) {
        this.context = context;
        this.pageId = placeId;
        bindSections();
        updateWeatherSections();
        registerLoadReceiver(placeId);
    }
}
