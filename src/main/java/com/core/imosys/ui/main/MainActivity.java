/*
 * Hosts the navigation drawer and a pager of per-location detail pages. initData wires the drawer,
 * gives the pager adapter an initially empty fragment list, attaches the activity to the
 * presenter, starts remote config, and then restores pages either at once or after the location
 * permission answer. The presenter drives the pager through getFragmentAdapter, getViewPager and
 * setCurrentPage, and the drawer through showNavigationList and updateNavigationList. Adding a
 * place starts at the drawer button, may pass through a rewarded ad, opens the place picker, and
 * returns through onActivityResult to the presenter.
 */
package com.core.imosys.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.rate.prompt.RatePrompt;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.ui.base.BaseActivity;
import app.util.InterstitialHelper;
import app.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.adapter.DetailFragmentPagerAdapter;
import com.core.imosys.ui.adapter.NavigationAdapter;
import com.dorsato.iptv.ui.custom.DialogRateMe;
import com.core.imosys.ui.detail.DetailFragment;
import com.core.imosys.ui.setting.MainSettingActivity;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dorsato.iptv.R;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainView, NavigationAdapter.OnLocationClickListener {
    @Inject
    MainPresenter<MainView> presenter;
    @BindView(R.id.nav_view)
    NavigationView mNaviView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.viewpaper)
    ViewPager viewpaper;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set exits.
     */
    private boolean exitPending;
    private RecyclerView locationList;
    private NavigationAdapter navigationAdapter;
    /**
     * Only this code is handled in onActivityResult; results for any other code go to super.
     */
    private int autocompleteRequestCode = 1001;
    /**
     * Matched in onRequestPermissionsResult, which restores pages whatever the user answered.
     */
    private int permissionRequestCode = 1234;
    private DetailFragmentPagerAdapter fragmentAdapter;
    /**
     * Starts empty; the presenter adds the pages through the adapter.
     */
    private List<DetailFragment> fragments = new ArrayList<>();
    /**
     * Created on the first load in loadRewardedAd and reused for every later load.
     */
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    private static int settingRequestCode = 1002;

    /**
     * Asks for both location permissions if either one is missing; in that case restoration waits
     * for onRequestPermissionsResult instead of running here.
     */
    private void requestLocationPermission() {
        if (!this.hasPermission("android.permission.ACCESS_COARSE_LOCATION") || !this.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            this.requestPermissionsIfNeeded(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, this.permissionRequestCode);
        } else {
            this.presenter.restoreLocations();
        }

    }

    private void showRewardedAd() {
        // Only onRewardedAdClosed() acts: it asks for a new location and starts loading the next
        // rewarded ad. The other callbacks do nothing.
        RewardedAdCallback callback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdClosed() {
                MainActivity.this.presenter.requestAddLocation();
                MainActivity.this.loadRewardedAd();
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                super.onRewardedAdFailedToShow(errorCode);
            }

            @Override
            public void onRewardedAdOpened() {
            }

            @Override
            public void onUserEarnedReward(@NonNull com.google.android.gms.ads.rewarded.RewardItem item) {
            }
        };
        this.rewardedAd.show(this, callback);
    }

    private void initNavigation() {
        // Both views come from the navigation view's own layout rather than from the bindings, so
        // mNaviView must already be bound.
        this.locationList = this.mNaviView.findViewById(R.id.location_container);
        FrameLayout cmdAddLocation = this.mNaviView.findViewById(R.id.cmd_add_location);
        // Adding a location goes through the rewarded ad when one is ready.
        cmdAddLocation.setOnClickListener((v) -> {
            if (this.rewardedAd.isLoaded()) {
                this.showRewardedAd();
            } else {
                // When no ad is loaded, including after a failed load, the picker opens directly.
                this.presenter.requestAddLocation();
            }

        });
    }

    /**
     * The load callbacks do nothing, so the only sign of success is isLoaded, checked in the
     * drawer button handler.
     */
    private void loadRewardedAd() {
        if (this.rewardedAd == null) {
            this.rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd(this, this.getString(R.string.admodReward));
        }

        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                super.onRewardedAdFailedToLoad(errorCode);
            }

            @Override
            public void onRewardedAdLoaded() {
            }
        };
        this.rewardedAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build(), loadCallback);
    }

    private void subscribeToPromotions() {
        // Subscribes to the promote-v1 messaging topic, and skips this if no messaging instance is
        // returned.
        if (FirebaseMessaging.getInstance() != null) {
            FirebaseMessaging.getInstance().subscribeToTopic("promote-v1");
        }

    }

    /**
     * Native ads are not shown on this screen.
     */
    @Override
    public void showTemplateAd(UnifiedNativeAd ad) {
    }

    @Override
    public ViewPager getViewPager() {
        return this.viewpaper;
    }

    // Picks one of the two interstitial sources at random.
    @Override
    public void showInterstitialAd() {
        // The branch depends on the clock: a time of 3000 ms takes the first source, a time of
        // 3001 ms the second.
        if (System.currentTimeMillis() % 3L == 0L) {
            UiUtils.initFullAds(this);
        } else {
            InterstitialHelper.loadInterstitialAd(this);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_drawer;
    }

    @Override
    protected void initData() {
        // initNavigation must run before attachActivity, which calls showNavigationList and needs
        // locationList set.
        this.initNavigation();
        this.fragmentAdapter = new DetailFragmentPagerAdapter(this.getSupportFragmentManager(), this.fragments);
        this.viewpaper.setAdapter(this.fragmentAdapter);
        // The limit starts at the adapter's count for the empty list and is raised by the
        // presenter as pages are added, then lowered as pages are removed.
        this.viewpaper.setOffscreenPageLimit(this.fragmentAdapter.getCount());
        // Attach before initRemoteConfig, because the remote config fetch listener is scoped to
        // the activity stored here.
        this.presenter.attachActivity(this);
        this.presenter.initRemoteConfig();
        RatePrompt.onLaunch(this, this.getPackageName(), 0, 3);
        // Restoration needs the fragment adapter created above, since restoreLocations adds pages
        // through it.
        this.requestLocationPermission();
        this.subscribeToPromotions();
    }

    @Override
    public DetailFragmentPagerAdapter getFragmentAdapter() {
        return this.fragmentAdapter;
    }

    @Override
    public void initViews() {
        // Injection must come first, since attachView uses the injected presenter.
        this.getAppComponent().injectMainActivity(this);
        this.presenter.attachView(this);
        this.setUnbinder(ButterKnife.bind(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String message;
        if (requestCode == this.autocompleteRequestCode) {
            // Any other result code is ignored.
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // Name and coordinates are present because openPlacePicker asks for the NAME and
                // LAT_LNG fields.
                message = "Place: " + place.getName() + "Place Geo Lat = " + place.getLatLng().latitude + " Lng = " + place.getLatLng().longitude;
                Log.e("PLACE", message);
                // The presenter ignores a place whose id is already saved.
                this.presenter.addPlace(place);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                message = Autocomplete.getStatusFromIntent(data).getStatusMessage();
                Log.e("PLACE", message);
            } else if (resultCode == RESULT_CANCELED) {
                message = "Cancel by user";
                Log.e("PLACE", message);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, without touching the exit timer.
        if (this.mDrawerLayout.isDrawerOpen(Gravity.START)) {
            this.mDrawerLayout.closeDrawer(Gravity.START);
        } else if (this.exitPending) {
            super.onBackPressed();
        } else {
            // Example: a first press shows the toast, a second press 1.5 s later exits, and a
            // press 2.5 s later only shows the toast again.
            this.exitPending = true;
            Toast.makeText(this, R.string.double_click_to_exit, Toast.LENGTH_SHORT).show();
            (new Handler()).postDelayed(() -> {
                this.exitPending = false;
            }, 2000L);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Restores pages whether or not the permissions were granted, since grantResults is not
        // checked.
        if (requestCode == this.permissionRequestCode) {
            this.presenter.restoreLocations();
        }

    }

    @OnClick({R.id.openRateMe})
    public void onViewClicked() {
        (new DialogRateMe(this)).show();
    }

    @OnClick({R.id.open_nav, R.id.open_setting})
    public void onViewClicked(View v) {
        switch(v.getId()) {
            case R.id.open_nav:
                // Toggles the drawer: if it is visible, even partly, it closes; otherwise it
                // opens.
                if (this.mDrawerLayout.isDrawerVisible(Gravity.START)) {
                    this.mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    this.mDrawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.open_setting:
                // The settings result, under code 1002, reaches onActivityResult and is passed on
                // to super.
                this.startActivityForResult(new Intent(this, MainSettingActivity.class), settingRequestCode);
        }

    }

    @Override
    protected void initListeners() {
        // Starts the first rewarded ad load, which also creates the object the drawer button
        // checks.
        this.loadRewardedAd();
    }

    @Override
    public void openPlacePicker() {
        // Any failure while building or launching the picker is swallowed, so nothing opens and no
        // result comes back.
        try {
            this.mDrawerLayout.closeDrawer(Gravity.START);
            // addPlace reads exactly these three fields: the id, the name and the coordinates.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
            Intent intent = (new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)).build(this);
            this.startActivityForResult(intent, this.autocompleteRequestCode);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void setCurrentPage(int page) {
        (new Handler()).post(() -> {
            this.viewpaper.setCurrentItem(page, true);
            this.pageIndicatorView.setSelection(page);
        });
    }

    @Override
    public void showNavigationList(List<LocationWeatherMapping> locations, SettingMapping settings) {
        // Each call builds a new adapter. updateNavigationList needs an adapter to exist, which
        // attachActivity ensures by calling this first.
        this.locationList.setLayoutManager(new LinearLayoutManager(this));
        this.navigationAdapter = new NavigationAdapter(this, locations, this, settings);
        this.locationList.setAdapter(this.navigationAdapter);
    }

    @Override
    public void updateNavigationList(List<LocationWeatherMapping> locations, SettingMapping settings) {
        this.navigationAdapter.updateLocations(locations, settings);
    }

    @Override
    public void onLocationClick(LocationWeatherMapping location, int position) {
        // A tap on a drawer row removes that location; the presenter leaves position 0 alone.
        this.presenter.removeLocation(location, position);
    }
}
