/*
 * Weather detail page for one location. newInstance stores position, id, name and coordinates as
 * arguments, and bindViews injects the presenter and attaches it. setupListeners passes the
 * arguments to presenter.initialize, which calls the show methods back so that each section view
 * is bound to the repository and page id, and then requests a refresh; page position 0 runs a GPS
 * check first. setupData starts the AdMob native, Facebook native and banner ads, and
 * onDestroyView releases the presenter.
 */
package com.dorsato.iptv.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.base.BaseFragment;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.ui.custom.section.SectionAirView;
import com.dorsato.iptv.ui.custom.section.SectionDetailView;
import com.dorsato.iptv.ui.custom.section.SectionForeCastView;
import com.dorsato.iptv.ui.custom.section.SectionHourlyView;
import com.dorsato.iptv.ui.custom.section.SectionMoonView;
import com.dorsato.iptv.ui.custom.section.SectionPercipitationView;
import com.dorsato.iptv.ui.custom.section.SectionPhotoView;
import com.dorsato.iptv.ui.custom.section.SectionRadarView;
import com.dorsato.iptv.ui.custom.section.SectionRefresher;
import com.dorsato.iptv.ui.custom.section.SectionSunView;
import com.dorsato.iptv.ui.custom.section.SectionWindView;
import app.util.LocationHelper;
import app.util.Logger;

import javax.inject.Inject;

public class DetailFragment extends BaseFragment implements DetailView {

    /**
     * newInstance writes these keys, and setupListeners, getPageId and getTimeOffsetMillis read
     * them back, so they must match.
     */
    private static String KEY_PAGE_POS = "ARGS_PAGE_POS";
    private static String KEY_PAGE_ID = "ARGS_PAGE_ID";
    private static String KEY_PAGE_NAME = "ARGS_PAGE_NAME";
    private static String KEY_PAGE_LAT = "ARGS_PAGE_LAT";
    private static String KEY_PAGE_LON = "ARGS_PAGE_LON";

    @Inject
    DetailMvpPresenter<DetailView> presenter;

    @BindView(R.id.section_photo)
    SectionPhotoView sectionPhoto;
    @BindView(R.id.section_hourly)
    SectionHourlyView sectionHourly;
    @BindView(R.id.section_details)
    SectionDetailView sectionDetails;
    @BindView(R.id.section_7_days)
    SectionForeCastView section7Days;
    @BindView(R.id.section_preci)
    SectionPercipitationView sectionPreci;
    @BindView(R.id.section_wind)
    SectionWindView sectionWind;
    @BindView(R.id.section_sun)
    SectionSunView sectionSun;
    @BindView(R.id.section_moon)
    SectionMoonView sectionMoon;
    @BindView(R.id.section_air)
    SectionAirView sectionAir;
    @BindView(R.id.section_radar)
    SectionRadarView sectionRadar;

    /**
     * Ad containers; the native ones are filled by the show callbacks and the banner by setupData.
     */
    @BindView(R.id.section_ads)
    FrameLayout mSectionAds;
    @BindView(R.id.adView)
    TemplateView mNativeAdsView;
    @BindView(R.id.fb_native_ad_container)
    NativeAdLayout mFbNativeAdsContainer;
    @BindView(R.id.adBannerView)
    AdView mAdmodBannerView;

    /**
     * All page data travels in the arguments bundle, so it is restored with the fragment instead
     * of being held in fields.
     */
    public static DetailFragment newInstance(int pos, String pageId,
                                             double lat, double lon, String pageName) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_POS, pos);
        args.putString(KEY_PAGE_ID, pageId);
        args.putString(KEY_PAGE_NAME, pageName);
        args.putDouble(KEY_PAGE_LAT, lat);
        args.putDouble(KEY_PAGE_LON, lon);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mNativeAdsView is null once unbound, so a late ad is ignored; any failure while showing it
     * is only printed.
     */
    @Override
    public void showAdmobNativeAd(UnifiedNativeAd nativeAd) {
        try {
            if (mNativeAdsView == null) return;
            Logger.debug("show admod native ads -> inside");
            mNativeAdsView.setVisibility(View.VISIBLE);
            mNativeAdsView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the base version, then the three-argument showFbNativeAd with mFbNativeAdsContainer as
     * the target.
     */
    @Override
    public void showFbNativeAd(NativeAd ad, Context context) {
        super.showFbNativeAd(ad, context);
        showFbNativeAd(ad, context, mFbNativeAdsContainer);
    }

    /**
     * Each show method hands the repository and page id to one section view, which loads its own
     * data; the presenter calls all of them from initialize.
     */
    @Override
    public void showHourlyForecast(String pageId, WeatherRepository repository) {
        sectionHourly.bind(repository, pageId);
    }

    @Override
    public void showMoon(String pageId, WeatherRepository repository) {
        sectionMoon.bind(repository, pageId);
    }

    @Override
    public void showSun(String pageId, WeatherRepository repository) {
        sectionSun.bindData(repository, pageId);
    }

    @Override
    public void showWind(String pageId, WeatherRepository repository) {
        sectionWind.bindData(repository, pageId);
    }

    @Override
    public void showDetails(String pageId, WeatherRepository repository) {
        sectionDetails.bindLocation(repository, pageId);
    }

    @Override
    public void showRadar(String pageId, WeatherRepository repository) {
        sectionRadar.bindData(repository, pageId);
    }

    /**
     * The refresher is the presenter, so the photo section can trigger a full page reload through
     * it.
     */
    @Override
    public void showPhoto(String pageId, WeatherRepository repository, SectionRefresher refresher) {
        sectionPhoto.bind(repository, pageId);
        sectionPhoto.setSectionCallBack(refresher);
    }

    @Override
    public void showSevenDayForecast(String pageId, WeatherRepository repository) {
        section7Days.bind(repository, pageId);
    }

    @Override
    public void showAirQuality(String pageId, WeatherRepository repository) {
        sectionAir.bindLocation(repository, pageId);
    }

    @Override
    public void showPrecipitation(String pageId, WeatherRepository repository) {
        sectionPreci.bind(repository, pageId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * initialize calls back into this fragment's show methods, so bindViews must already have
     * attached the view and bound the section fields.
     */
    @Override
    protected void setupListeners() {
        Log.e("Error", "Create fragment");
        presenter.initialize(getBaseActivity(),
                getArguments().getInt(KEY_PAGE_POS),
                getArguments().getString(KEY_PAGE_NAME),
                getArguments().getString(KEY_PAGE_ID),
                getArguments().getDouble(KEY_PAGE_LAT),
                getArguments().getDouble(KEY_PAGE_LON));
        // Position 0 waits for the GPS check callback and refreshes whatever its result; other
        // pages refresh at once. The callback can run later, so it checks presenter before using
        // it.
        if (getArguments().getInt(KEY_PAGE_POS) == 0) {
            LocationHelper helper = new LocationHelper(getBaseActivity());
            helper.checkGpsAndNotify(result -> {
                if (presenter != null)
                    presenter.refreshIfOutdated();
            });
        } else presenter.refreshIfOutdated();
    }


    /**
     * Order matters: injection fills presenter, ButterKnife fills the section fields, and then
     * attachView lets the presenter call into them.
     */
    @Override
    protected void bindViews(View view) {
        getComponent().injectDetailFragment(this);
        setUnbinder(ButterKnife.bind(this, view));
        presenter.attachView(this);
    }

    /**
     * Both native ads are requested through the presenter and come back through showAdmobNativeAd
     * and showFbNativeAd; the banner is loaded here directly.
     */
    @Override
    protected void setupData() {
        /*Load Native Ads*/
        Logger.info("Load Native Ads");
        presenter.loadAdmobNativeAd(getBaseActivity());
        presenter.loadFbNativeAd(getBaseActivity());

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmodBannerView.loadAd(adRequest);
        // Shows the banner once an ad has loaded and hides it when it is closed; the other events
        // do nothing.
        mAdmodBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdmodBannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                mAdmodBannerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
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
     * Called by the presenter with the feature settings. Each flag shows its section or sets it to
     * GONE, so a hidden section takes no space in the layout.
     */
    @Override
    public void setSectionVisibility(boolean photos, boolean detail,
                                     boolean next24h, boolean next7days,
                                     boolean precipitation, boolean airquality,
                                     boolean sun, boolean moon, boolean radar, boolean wind) {
        sectionPhoto.setVisibility(photos ? View.VISIBLE : View.GONE);
        sectionDetails.setVisibility(detail ? View.VISIBLE : View.GONE);
        sectionHourly.setVisibility(next24h ? View.VISIBLE : View.GONE);
        section7Days.setVisibility(next7days ? View.VISIBLE : View.GONE);
        sectionPreci.setVisibility(precipitation ? View.VISIBLE : View.GONE);
        sectionAir.setVisibility(airquality ? View.VISIBLE : View.GONE);
        sectionSun.setVisibility(sun ? View.VISIBLE : View.GONE);
        sectionMoon.setVisibility(moon ? View.VISIBLE : View.GONE);
        sectionRadar.setVisibility(radar ? View.VISIBLE : View.GONE);
        sectionWind.setVisibility(wind ? View.VISIBLE : View.GONE);
    }

    /**
     * Current time in milliseconds plus the page position; for position 2 the result is now plus
     * 2.
     */
    public long getTimeOffsetMillis() {
        return System.currentTimeMillis() + getArguments().getInt(KEY_PAGE_POS);
    }

    public String getPageId() {
        return getArguments().getString(KEY_PAGE_ID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1009 triggers refreshIfOutdated; other codes get only the
        // base handling.
        if (requestCode == 1009) {
            if (presenter != null)
                presenter.refreshIfOutdated();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter before the base teardown, which removes its Realm listener and
        // its load receiver.
        presenter.destroy();
        super.onDestroyView();
    }

}
