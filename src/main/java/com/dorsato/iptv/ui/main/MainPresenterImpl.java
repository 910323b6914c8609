/*
 * Keeps the saved locations in the weather repository in step with the main screen's pages.
 * Restore, add and remove each change the repository and the pager adapter together, and pageCount
 * tracks how many pages exist. setupLocations fills the drawer list and subscribes to Realm
 * changes so later edits refresh it, and destroy unsubscribes. initRemoteConfig needs the activity
 * that setupLocations stores.
 */
package com.dorsato.iptv.ui.main;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.BasePresenter;
import com.dorsato.iptv.ui.detail.DetailFragment;

import io.reactivex.disposables.CompositeDisposable;

import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainPresenterImpl<V extends MainView> extends BasePresenter<V> implements MainPresenter<V>, RealmChangeListener {
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Number of pages in the pager, which is also the index given to the next added page.
     */
    private int pageCount = 0;
    /**
     * Set by setupLocations and used as the lifecycle owner of the remote config listener.
     */
    private BaseActivity activity;

    @Inject
    public MainPresenterImpl(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void restoreLocations() {
        List<LocationWeatherMapping> mappings = getDataManager().getLocations();
        // With no saved locations, a repository entry is created from a null place. One page is
        // then added with index 0, page id "0", coordinates -1.0 and no place name.
        if (mappings == null || mappings.size() == 0) {
            getDataManager().addPlace(null, true);
            getView().getPagerAdapter().addFragment(DetailFragment.newInstance(0, "0", -1.0, -1.0, null));
            // The offscreen limit is reset to the page count after each add, so the pager keeps
            // every page alive.
            getView().getViewPager().setOffscreenPageLimit(getView().getPagerAdapter().getCount());
            pageCount++;
        } else {
            int index = 0;
            // Pages follow repository order with indexes 0, 1, 2 and so on, and pageCount grows by
            // one per page.
            for (LocationWeatherMapping mapping : mappings) {
                getView().getPagerAdapter().addFragment(DetailFragment.newInstance(index, mapping.getPageId(), mapping.getLat(), mapping.getLng(), mapping.getPlace()));
                getView().getViewPager().setOffscreenPageLimit(getView().getPagerAdapter().getCount());
                index++;
                pageCount++;
            }
        }
    }

    @Override
    public void onChange(@NonNull Object o) {
        // Runs on each Realm change and re-reads locations and settings, so the drawer list
        // matches what is stored.
        List<LocationWeatherMapping> mappings = getDataManager().getLocations();
        SettingMapping settingMapping = getDataManager().getSetting();
        getView().refreshLocations(mappings, settingMapping);
    }

    @Override
    public void removeLocation(LocationWeatherMapping mapping, int index) {
        // Index 0 and below are ignored, so the first page can never be removed from the drawer.
        if (index <= 0) return;
        removePage(mapping.getPageId(), index);
    }

    public void removePage(String pageId, int index) {
        getDataManager().removePlace(pageId);
        pageCount--;
        getView().getPagerAdapter().removeFragment(index);
        getView().getViewPager().setOffscreenPageLimit(getView().getPagerAdapter().getCount());
        int currentPos = getView().getViewPager().getCurrentItem();
        // If the removed page was showing, the page before it is selected. Example: with pages 0
        // to 3 and page 2 showing, removing 2 selects 1.
        if (currentPos == index) {
            getView().selectPage(--currentPos);
        }
    }

    private void showInterstitialAd() {
        getView().showInterstitialAd();
    }

    @Override
    public void requestPlacePicker() {
        getView().openPlacePicker();
    }

    @Override
    public void destroy() {
        //Unsubscribe change listener
        getDataManager().getRealm().removeChangeListener(this);
        super.destroy();
    }

    @Override
    public void addPlace(Place place) {
        // A place whose id is already stored is ignored, so picking the same place twice adds
        // nothing.
        if (!getDataManager().hasLocation(place.getId())) {
            getDataManager().addPlace(place, false);
            // Example: with pages 0 and 1, the new page gets index 2; pageCount becomes 3, the
            // limit is set to 3 and page 2 is selected.
            getView().getPagerAdapter().addFragment(DetailFragment.newInstance(pageCount, place.getId(), place.getLatLng().latitude, place.getLatLng().longitude, place.getName().toString()));
            pageCount++;
            getView().getViewPager().setOffscreenPageLimit(pageCount);
            getView().selectPage(pageCount - 1);
        }
    }

    @Override
    public void setupLocations(BaseActivity activity) {
        this.activity = activity;
        List<LocationWeatherMapping> mappings = getDataManager().getLocations();
        SettingMapping settingMapping = getDataManager().getSetting();
        // A null list is replaced by an empty one, so showLocations always gets a list.
        if (mappings == null) {
            mappings = new ArrayList<>();
        }
        getView().showLocations(mappings, settingMapping);

        //Subscribe change listener
        getDataManager().getRealm().addChangeListener(this);

        // Each call also asks the view to show an interstitial.
        showInterstitialAd();
    }

    @Override
    public void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // 0 seconds in developer mode, otherwise 1800 seconds (30 minutes).
        long cacheExpiration = remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 1800;

        // Tying the listener to the activity means the callback is dropped once the activity
        // stops. On success the fetched values are activated, so later reads see them.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                remoteConfig.activateFetched();
                Log.d("ImoLog", "Load Success API Key");
            } else {
                Log.e("ImoLog", "Load Remote Config Fail");
            }
        });
    }
}
