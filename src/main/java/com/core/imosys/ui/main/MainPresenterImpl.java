/*
 * Drives the pager and the drawer only through MainView calls, with the repository as the store of
 * places. attachActivity must run before initRemoteConfig, whose listener uses the stored
 * activity. It must also run before any realm change, because onChange updates the drawer adapter
 * that attachActivity creates. pageCount follows the number of pages: restoreLocations sets it,
 * addPlace raises it and removePage lowers it.
 */
package com.core.imosys.ui.main;

import android.util.Log;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.ui.base.BaseActivity;
import app.ui.base.NativePresenter;

import com.core.imosys.ui.detail.DetailFragment;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dorsato.iptv.R;

import io.reactivex.disposables.CompositeDisposable;

import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the pager pages in step with saved places. onChange() refreshes the drawer once registered on the
 * realm in attachActivity.
 */
public class MainPresenterImpl<V extends MainView> extends NativePresenter<V> implements MainPresenter<V>, RealmChangeListener {
    /**
     * Set in attachActivity; used as the owner of the remote config completion listener.
     */
    private BaseActivity activity;
    /**
     * Count of pages added; a new page takes this value as its index before the count is raised.
     */
    private int pageCount = 0;
    private FirebaseRemoteConfig remoteConfig;

    @Inject
    public MainPresenterImpl(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void showAdIfNeeded() {
        this.getView().showInterstitialAd();
    }

    public void removePage(String pageId, int pageNumber) {
        this.getDataManager().removePlace(pageId);
        // Order is place, counter, fragment, then offscreen limit, so the limit matches the
        // shrunken page count.
        this.pageCount--;
        this.getView().getFragmentAdapter().removeFragment(pageNumber);
        this.getView().getViewPager().setOffscreenPageLimit(this.getView().getFragmentAdapter().getCount());
        // Example: removing page 2 while page 2 is shown moves to page 1; removing page 3 while
        // page 1 is shown stays put.
        int currentPage = this.getView().getViewPager().getCurrentItem();
        if (currentPage == pageNumber) {
            // removeLocation only passes positions above 0, so the new page index is never
            // negative.
            this.getView().setCurrentPage(currentPage - 1);
        }

    }

    @Override
    public void attachActivity(BaseActivity activity) {
        this.activity = activity;
        List<LocationWeatherMapping> locations = this.getDataManager().getPlaces();
        SettingMapping settings = this.getDataManager().getSettings();
        // A null list becomes an empty one so the drawer always gets an adapter.
        if (locations == null) {
            locations = new ArrayList<>();
        }

        this.getView().showNavigationList(locations, settings);
        // Registered after the drawer list exists, so onChange always has an adapter to update.
        this.getDataManager().getRealm().addChangeListener(this);
        this.showAdIfNeeded();
    }

    @Override
    public void detachView() {
        // Unregistered before super detaches the view, so no realm change reaches onChange without
        // a view.
        this.getDataManager().getRealm().removeChangeListener(this);
        super.detachView();
    }

    @Override
    public void initRemoteConfig() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = (new FirebaseRemoteConfigSettings.Builder()).build();
        this.remoteConfig.setConfigSettings(configSettings);
        this.remoteConfig.setDefaults(R.xml.remote_config_defaults);
        // Fetched values are reused for 1800 seconds; developer mode drops this to 0, so every
        // fetch goes to the server.
        long minimumFetch = 1800L;
        if (this.remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            minimumFetch = 0L;
        }
        // Passing the activity ties the listener to its lifecycle, so the listener is removed when
        // the activity stops.
        this.remoteConfig.fetch(minimumFetch).addOnCompleteListener(this.activity, (task) -> {
            if (task.isSuccessful()) {
                // Fetched values only take effect once activated; a failed fetch leaves the
                // defaults or earlier values in place.
                this.remoteConfig.activateFetched();
                Log.d("ImoLog", "Load Success API Key");
            } else {
                Log.e("ImoLog", "Load Remote Config Fail");
            }
        });
    }

    @Override
    public void addPlace(Place place) {
        // A place whose id is already saved is skipped entirely: no page is added and the current
        // page does not change.
        if (!this.getDataManager().hasPlace(place.getId())) {
            this.getDataManager().addPlace(place, false);
            // Example: with 2 pages the new fragment gets index 2, pageCount becomes 3, the limit
            // becomes 3, and the pager moves to page 2.
            this.getView().getFragmentAdapter().addFragment(DetailFragment.newInstance(this.pageCount, place.getId(), place.getLatLng().latitude, place.getLatLng().longitude, place.getName().toString()));
            ++this.pageCount;
            this.getView().getViewPager().setOffscreenPageLimit(this.pageCount);
            this.getView().setCurrentPage(this.pageCount - 1);
        }

    }

    @Override
    public void requestAddLocation() {
        this.getView().openPlacePicker();
    }

    @Override
    public void restoreLocations() {
        List<LocationWeatherMapping> locations = this.getDataManager().getPlaces();
        if (locations == null || locations.size() == 0) {
            // No saved locations: open a single page for the current location.
            this.getDataManager().addPlace(null, true);
            this.getView().getFragmentAdapter().addFragment(DetailFragment.newInstance(0, "0", -1.0D, -1.0D, null));
            this.getView().getViewPager().setOffscreenPageLimit(this.getView().getFragmentAdapter().getCount());
            ++this.pageCount;
        } else {
            // Example: three saved places become pages 0, 1 and 2, each with its page id and
            // coordinates, and pageCount rises by 3.
            int page = 0;
            for (LocationWeatherMapping location : locations) {
                this.getView().getFragmentAdapter().addFragment(DetailFragment.newInstance(page, location.getPageId(), location.getLat(), location.getLng(), location.getPlace()));
                this.getView().getViewPager().setOffscreenPageLimit(this.getView().getFragmentAdapter().getCount());
                ++page;
                ++this.pageCount;
            }

        }
    }

    @Override
    public void removeLocation(LocationWeatherMapping location, int position) {
        // Position 0 is ignored, so the first page can never be removed this way.
        if (position > 0) {
            this.removePage(location.getPageId(), position);
        }
    }

    @Override
    public void onChange(@NonNull Object o) {
        // Runs on any change to the realm, rereading places and settings and refreshing the
        // existing drawer adapter.
        List<LocationWeatherMapping> locations = this.getDataManager().getPlaces();
        SettingMapping settings = this.getDataManager().getSettings();
        this.getView().updateNavigationList(locations, settings);
    }
}
