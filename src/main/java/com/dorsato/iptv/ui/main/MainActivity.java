/*
 * Hosts the main screen: a drawer that lists saved locations and a pager with one detail page per
 * location. setupViews wires the drawer and builds the pager adapter. It then has the presenter
 * fill the drawer list and, after the location permission step, the pages. Adding a location may
 * first show a rewarded ad and then opens the Places autocomplete screen; its result returns in
 * onActivityResult and goes to the presenter. The presenter drives the pager through
 * getPagerAdapter, getViewPager and selectPage, so these must be ready before it adds pages.
 */
package com.dorsato.iptv.ui.main;

import com.google.android.gms.ads.AdRequest;

import app.rate.prompt.RatePrompt;

import android.Manifest;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.InterstitialHelper;
import app.util.UiUtils;
import com.dorsato.iptv.ui.adapter.DetailPagerAdapter;
import com.dorsato.iptv.ui.adapter.NavigationAdapter;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.custom.DialogRateMe;
import com.dorsato.iptv.ui.detail.DetailFragment;
import com.dorsato.iptv.ui.setting.MainSettingActivity;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainView, NavigationAdapter.OnLocationClickListener {
    /**
     * Request code used when opening MainSettingActivity.
     */
    private static int settingRequestCode = 1002;
    private NavigationAdapter navigationAdapter;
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
    private DetailPagerAdapter pagerAdapter;
    private int placeRequestCode = 1001;
    private int permissionRequestCode = 1234;
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    private RecyclerView locationList;
    /**
     * Set by the first back press made while the drawer is closed and cleared 2000 ms later; a
     * second press while it is set leaves the screen.
     */
    private boolean exitPending;
    //List Fragment
    private List<DetailFragment> fragments = new ArrayList<>();

    private void requestLocationPermission() {
        boolean accessCoarseLocation = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean accessFineLocation = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);

        // Both permissions are requested together if either one is missing. When both are already
        // held, locations are restored at once; otherwise onRequestPermissionsResult restores
        // them.
        if (!accessCoarseLocation || !accessFineLocation) {
            requestPermissionsCompat(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        } else {
            presenter.restoreLocations();
        }
    }

    /**
     * Opening the picker and loading the next ad both run from the callback's
     * onRewardedAdClosed(), so adding a location waits for that call.
     */
    private void showRewardedAd() {
        // Only onRewardedAdClosed acts; a failure to show, the ad opening and the reward itself
        // trigger nothing here.
        RewardedAdCallback callback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdClosed() {
                presenter.requestPlacePicker();
                // Starts the next load on the same RewardedAd instance, so a later tap can take
                // the ad path again.
                loadRewardedAd();
            }

            @Override
            public void onRewardedAdFailedToShow(int i) {
                super.onRewardedAdFailedToShow(i);
            }

            @Override
            public void onRewardedAdOpened() {
            }

            @Override
            public void onUserEarnedReward(@NonNull com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
            }
        };
        rewardedAd.show(this, callback);
    }

    private void initNavigation() {
        // locationList is looked up here and must exist before showLocations sets its layout
        // manager and adapter.
        locationList = mNaviView.findViewById(R.id.location_container);
        FrameLayout addLocationButton = mNaviView.findViewById(R.id.cmd_add_location);

        // rewardedAd is created in loadRewardedAd, called from setupListeners. A tap before that
        // reaches a null field. The ad path is taken only when rewardedAd.isLoaded() is true;
        // otherwise the picker opens directly.
        addLocationButton.setOnClickListener(view -> {
            if (rewardedAd.isLoaded()) {
                showRewardedAd();
            } else {
                presenter.requestPlacePicker();
            }
        });
    }

    private void loadRewardedAd() {
        // One RewardedAd object is created on the first call and reused after that. Each call,
        // from setupListeners and after each close, starts a new load on it.
        if (rewardedAd == null) {
           rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd(this, getString(R.string.admodReward));
        }
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int i) {
                super.onRewardedAdFailedToLoad(i);
            }

            @Override
            public void onRewardedAdLoaded() {
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), callback);
    }

    private void subscribePromotion() {
        // Subscribes this install to the "promote-v1" messaging topic, so messages sent to that
        // topic reach it.
        if (FirebaseMessaging.getInstance() != null) {
            FirebaseMessaging.getInstance().subscribeToTopic("promote-v1");
        }
    }

    @Override
    public void showAdmobNativeAd(UnifiedNativeAd nativeAd) {

    }

    @Override
    public void onLocationSelected(LocationWeatherMapping locationWeatherMapping, int position) {
        presenter.removeLocation(locationWeatherMapping, position);
    }

    @Override
    public void refreshLocations(List<LocationWeatherMapping> locations, SettingMapping setting) {
        // Relies on navigationAdapter from showLocations. The presenter registers the change
        // listener that leads here only after it has called showLocations.
        navigationAdapter.updateLocations(locations, setting);
    }

    @Override
    public void showLocations(List<LocationWeatherMapping> locations, SettingMapping setting) {
        locationList.setLayoutManager(new LinearLayoutManager(this));
        navigationAdapter = new NavigationAdapter(this, locations, this, setting);
        locationList.setAdapter(navigationAdapter);
    }

    @Override
    public ViewPager getViewPager() {
        return viewpaper;
    }

    @Override
    public void showInterstitialAd() {
        if (System.currentTimeMillis() % 3L == 0L){
            UiUtils.initFullAds(this);
        } else {
            InterstitialHelper.loadInterstitialAd(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawer;
    }

    @Override
    protected void setupViews() {
        // initNavigation must run first, because setupLocations calls showLocations, which needs
        // locationList.
        initNavigation();

        // The pager adapter must exist before requestLocationPermission runs, because restoring
        // locations adds pages through getPagerAdapter.
        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments);
        viewpaper.setAdapter(pagerAdapter);
        viewpaper.setOffscreenPageLimit(pagerAdapter.getCount());

        // setupLocations also stores this activity in the presenter, and initRemoteConfig then
        // uses it as the owner of its fetch listener, so these two calls must keep this order.
        presenter.setupLocations(this);
        presenter.initRemoteConfig();
        RatePrompt.onLaunch(this, getPackageName(), 0, 3);
        requestLocationPermission();
        subscribePromotion();
    }

    @Override
    public DetailPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    public void setupData() {
        // Injection must come before attachView, or presenter is still null.
        getComponent().injectMainActivity(this);
        presenter.attachView(this);

        setUnbinder(ButterKnife.bind(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the place picker's request code is handled here; every other code, including the
        // one for settings, goes to the superclass.
        if (requestCode == placeRequestCode) {
            if (resultCode == RESULT_OK) {
                // The picked place carries ID, NAME and LAT_LNG, the fields asked for in
                // openPlacePicker and read by presenter.addPlace.
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.e("PLACE", "Place: " + place.getName() + "Place Geo Lat = " + place.getLatLng().latitude + " Lng = " + place.getLatLng().longitude);
                presenter.addPlace(place);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Log.e("PLACE", Autocomplete.getStatusFromIntent(data).getStatusMessage());
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("PLACE", "Cancel by user");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; the double-press exit rule applies only when the
        // drawer is closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            if (exitPending) {
                super.onBackPressed();
            } else {
                exitPending = true;
                Toast.makeText(this, R.string.double_click_to_exit, Toast.LENGTH_SHORT).show();
                // Example: a press at 0 ms sets the flag and shows the toast. A press at 1500 ms
                // exits, while a press at 2500 ms finds the flag cleared and starts over.
                new Handler().postDelayed(() -> exitPending = false, 2000);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter remove its Realm change listener before the activity goes away.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Locations are restored for this request code whatever the grant results are, so a denial
        // still fills the pager.
        if (requestCode == permissionRequestCode) {
            presenter.restoreLocations();
        }
    }

    @OnClick(R.id.openRateMe)
    public void onViewClicked() {
        DialogRateMe dialogRate = new DialogRateMe(this);
        dialogRate.show();
    }

    @OnClick({R.id.open_nav, R.id.open_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_nav:
                // The same button opens and closes the drawer, depending on whether the drawer is
                // visible.
                if (!mDrawerLayout.isDrawerVisible(Gravity.START)) {
                    mDrawerLayout.openDrawer(Gravity.START);
                } else {
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
                break;
            case R.id.open_setting:
                Intent intent = new Intent(this, MainSettingActivity.class);
                startActivityForResult(intent, settingRequestCode);
                break;
        }
    }

    @Override
    protected void setupListeners() {
        // Creates the rewarded ad and starts its first load.
        loadRewardedAd();
    }

    @Override
    public void openPlacePicker() {
        // Any exception while closing the drawer or building the intent is swallowed, so the
        // picker simply does not open.
        try {
            mDrawerLayout.closeDrawer(Gravity.START);
            // These are the three fields addPlace reads: the id for the duplicate check and the
            // page id, the name, and the coordinates.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, fields)
                    .build(this);
            startActivityForResult(intent, placeRequestCode);
        } catch (Exception e) {
            //doNothing
        }
    }

    @Override
    public void selectPage(int itemPosition) {
        // Posting defers the switch to a later pass of the main loop, so the pager moves only
        // after the current call chain has finished, such as addPlace adding a page. The indicator
        // is updated in the same step so the two stay in line.
        new Handler().post(() -> {
            viewpaper.setCurrentItem(itemPosition, true);
            pageIndicatorView.setSelection(itemPosition);
        });
    }
}
