/*
 * Shows one place's weather detail page as a stack of section views plus three ad slots, acting as
 * the view side of an MVP pair with an injected presenter. newInstance packs position, place id,
 * name and coordinates into the arguments Bundle, and every later read of the page goes back to
 * getArguments(). bindViews must run before initData and initListeners, because it injects the
 * presenter both of them use and attaches this view to it. The presenter then calls back through
 * the show*Section methods to give each section the repository and place id, and through
 * setSectionVisibility to toggle sections. onDestroyView detaches the presenter so it stops
 * calling into this view.
 */
package com.core.imosys.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.ui.base.BaseFragment;
import app.util.LocationHelper;
import app.util.Logger;
import app.weather.data.WeatherRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.imosys.ui.custom.section.SectionAirView;
import com.core.imosys.ui.custom.section.SectionDetailView;
import com.core.imosys.ui.custom.section.SectionForeCastView;
import com.core.imosys.ui.custom.section.SectionHourlyView;
import com.core.imosys.ui.custom.section.SectionMoonView;
import com.core.imosys.ui.custom.section.SectionPercipitationView;
import com.core.imosys.ui.custom.section.SectionPhotoView;
import com.core.imosys.ui.custom.section.SectionRadarView;
import com.core.imosys.ui.custom.section.SectionRefreshable;
import com.core.imosys.ui.custom.section.SectionSunView;
import com.core.imosys.ui.custom.section.SectionWindView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import javax.inject.Inject;

public class DetailFragment extends BaseFragment implements DetailMvpView {
    /**
     * Bundle keys shared by newInstance and the getters that read the arguments back; a key
     * changed on one side only makes reads fall back to Bundle defaults of 0, 0.0 or null.
     */
    private static String pageIdKey = "ARGS_PAGE_ID";
    private static String pagePosKey = "ARGS_PAGE_POS";
    private static String pageLatKey = "ARGS_PAGE_LAT";
    private static String pageLonKey = "ARGS_PAGE_LON";
    private static String pageNameKey = "ARGS_PAGE_NAME";

    @BindView(R.id.section_ads)
    FrameLayout mSectionAds;

    @BindView(R.id.section_photo)
    SectionPhotoView sectionPhoto;
    @BindView(R.id.section_details)
    SectionDetailView sectionDetails;
    @BindView(R.id.section_hourly)
    SectionHourlyView sectionHourly;
    @BindView(R.id.section_7_days)
    SectionForeCastView section7Days;
    @BindView(R.id.section_preci)
    SectionPercipitationView sectionPreci;
    @BindView(R.id.section_air)
    SectionAirView sectionAir;
    @BindView(R.id.section_sun)
    SectionSunView sectionSun;
    @BindView(R.id.section_moon)
    SectionMoonView sectionMoon;
    @BindView(R.id.section_radar)
    SectionRadarView sectionRadar;
    @BindView(R.id.section_wind)
    SectionWindView sectionWind;

    /**
     * Three ad surfaces: showTemplateAd fills the template view, showNativeAd inflates into the
     * native ad container, and initListeners loads the banner.
     */
    @BindView(R.id.adView)
    TemplateView mNativeAdsView;
    @BindView(R.id.adBannerView)
    AdView mAdmodBannerView;
    @BindView(R.id.fb_native_ad_container)
    NativeAdLayout mFbNativeAdsContainer;

    /**
     * Set by the app component inside bindViews and null before that, so initData and
     * initListeners rely on bindViews having run first.
     */
    @Inject
    DetailMvpPresenter<DetailMvpView> presenter;

    /**
     * Creates a page fragment whose arguments hold everything the presenter needs; the position
     * also picks the path in initData, e.g. newInstance(2, id, lat, lon, name) refreshes at once
     * while position 0 waits for the GPS check.
     */
    public static DetailFragment newInstance(int pos, String placeId, double latitude, double longitude, String pageName) {
        Bundle args = new Bundle();
        args.putInt(pagePosKey, pos);
        args.putString(pageIdKey, placeId);
        args.putString(pageNameKey, pageName);
        args.putDouble(pageLatKey, latitude);
        args.putDouble(pageLonKey, longitude);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTemplateAd(UnifiedNativeAd nativeAd) {
        // A failure while rendering the ad is caught and printed so the page keeps working; the
        // null check covers calls made after the view binding has cleared this field.
        try {
            if (mNativeAdsView != null) {
                Logger.logDebug("show admod native ads -> inside");
                mNativeAdsView.setVisibility(View.VISIBLE);
                mNativeAdsView.setNativeAd(nativeAd);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showNativeAd(NativeAd nativeAd, Context context) {
        // Base handling runs first, then the ad is inflated into the container bound from
        // fb_native_ad_container.
        super.showNativeAd(nativeAd, context);
        this.inflateNativeAd(nativeAd, context, mFbNativeAdsContainer);
    }

    /**
     * Each show*Section method gives one section view the shared repository and this page's place
     * id; the sections differ only in whether their entry point is named bind, setup or setUp.
     */
    @Override
    public void showRadarSection(String placeId, WeatherRepository controller) {
        sectionRadar.bind(controller, placeId);
    }

    @Override
    public void showHourlySection(String placeId, WeatherRepository controller) {
        sectionHourly.setup(controller, placeId);
    }

    @Override
    public void showSunSection(String placeId, WeatherRepository controller) {
        sectionSun.bind(controller, placeId);
    }

    @Override
    public void showPrecipitationSection(String placeId, WeatherRepository controller) {
        sectionPreci.bind(controller, placeId);
    }

    @Override
    public void showDetailSection(String placeId, WeatherRepository controller) {
        sectionDetails.setUp(controller, placeId);
    }

    @Override
    public void showMoonSection(String placeId, WeatherRepository controller) {
        sectionMoon.bind(controller, placeId);
    }

    @Override
    public void showWindSection(String placeId, WeatherRepository controller) {
        sectionWind.bind(controller, placeId);
    }

    /**
     * The callback passed here is the presenter itself, so a refresh asked for by the photo
     * section reaches DetailPresenter.refresh.
     */
    @Override
    public void showPhotoSection(String placeId, WeatherRepository controller, SectionRefreshable callback) {
        sectionPhoto.bind(controller, placeId);
        sectionPhoto.setSectionCallBack(callback);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main;
    }

    /**
     * Hands the page arguments to the presenter, which binds all sections and registers its load
     * receiver, and then triggers a staleness check.
     */
    @Override
    protected void initData() {
        Log.e("Error", "Create fragment");
        presenter.initialize(getBaseActivity(), getArguments().getInt(pagePosKey),
                getArguments().getString(pageNameKey),
                getArguments().getString(pageIdKey),
                getArguments().getDouble(pageLatKey),
                getArguments().getDouble(pageLonKey));

        // Position 0 refreshes only from the GPS check callback; the callback runs whenever the
        // location helper reports back, so it checks presenter before use.
        if (getArguments().getInt(pagePosKey) == 0) {
            LocationHelper locationHelper = new LocationHelper(getBaseActivity());
            locationHelper.checkGpsAndNotify((isResolving) -> {
                if (presenter != null) {
                    presenter.refreshIfStale();
                }
            });
        } else {
            presenter.refreshIfStale();
        }
    }

    @Override
    protected void bindViews(View view) {
        // Order matters: injection sets presenter, ButterKnife fills the view fields, and only
        // then is the view attached, which also starts the presenter's Realm change listener.
        this.getAppComponent().injectDetailFragment(this);
        setUnbinder(ButterKnife.bind(this, view));
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        // Requests both native ads through the presenter and loads the banner; the banner becomes
        // visible only in onAdLoaded and is hidden again in onAdClosed.
        Logger.logInfo("Load Native Ads");
        presenter.loadNativeAd(getBaseActivity());
        presenter.loadFbNativeAd(getBaseActivity());

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmodBannerView.loadAd(adRequest);
        mAdmodBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mAdmodBannerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                mAdmodBannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }
        });
    }

    /**
     * Maps each flag to VISIBLE or GONE, so a hidden section takes no space; the parameter order
     * must match the order in which DetailPresenter.updateWeatherSections passes the feature
     * settings.
     */
    @Override
    public void setSectionVisibility(boolean photo, boolean detail, boolean hourly, boolean future, boolean prec, boolean air, boolean sun, boolean moon, boolean radar, boolean wind) {

        sectionPhoto.setVisibility(photo ? View.VISIBLE : View.GONE);
        sectionDetails.setVisibility(detail ? View.VISIBLE : View.GONE);
        sectionHourly.setVisibility(hourly ? View.VISIBLE : View.GONE);
        section7Days.setVisibility(future ? View.VISIBLE : View.GONE);
        sectionPreci.setVisibility(prec ? View.VISIBLE : View.GONE);
        sectionAir.setVisibility(air ? View.VISIBLE : View.GONE);
        sectionSun.setVisibility(sun ? View.VISIBLE : View.GONE);
        sectionMoon.setVisibility(moon ? View.VISIBLE : View.GONE);
        sectionRadar.setVisibility(radar ? View.VISIBLE : View.GONE);
        sectionWind.setVisibility(wind ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the page position as milliseconds to the current time, e.g. position 2 gives now plus 2
     * ms.
     */
    public long getTimeWithOffset() {
        return System.currentTimeMillis() + getArguments().getInt(pagePosKey);
    }

    /**
     * Returns null when the fragment was built without arguments from newInstance.
     */
    public String getPageId() {
        return getArguments().getString(pageIdKey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1009 triggers a new staleness check here; every result still goes to
        // the base class first.
        if (requestCode == 1009) {
            if (presenter != null) {
                presenter.refreshIfStale();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches before base teardown so that Realm changes and load broadcasts stop reaching
        // this view.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showForecastSection(String placeId, WeatherRepository controller) {
        section7Days.setup(controller, placeId);
    }

    @Override
    public void showAirSection(String placeId, WeatherRepository controller) {
        sectionAir.setUp(controller, placeId);
    }
}
