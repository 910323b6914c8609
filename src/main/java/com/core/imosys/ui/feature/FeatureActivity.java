/*
 * Settings screen with a row of switches that turn forecast features on or off, plus a banner ad
 * and a native template ad. On setup the presenter is injected and attached, and loadSettings
 * pushes the stored flags back through setSwitches. Leaving by back press or by the back view in
 * the layout reads the switches and hands them to the presenter, which stores them and then calls
 * closeScreen to finish. The switch order is positional and shared by setSwitches, saveSwitches
 * and the presenter, so all three must change together.
 */
package com.core.imosys.ui.feature;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.util.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import javax.inject.Inject;

public class FeatureActivity extends BaseActivity implements FeatureView {

    /**
     * Set by dependency injection in initViews and null before that, so any call that reaches the
     * presenter must come after initViews.
     */
    @Inject FeaturePresenter<FeatureView> presenter;

    @BindView(R.id.screen_title) TextView screenTitle;
    /*switch views*/
    @BindView(R.id.sw_photo) Switch swPhoto;
    @BindView(R.id.sw_detail) Switch swDetail;
    @BindView(R.id.sw_next24) Switch swNext24;
    @BindView(R.id.sw_daily) Switch swDaily;
    @BindView(R.id.sw_precip) Switch swPrecip;
    @BindView(R.id.sw_air) Switch swAir;
    @BindView(R.id.sw_pole) Switch swPole;
    @BindView(R.id.sw_sun) Switch swSun;
    @BindView(R.id.sw_moon) Switch swMoon;
    @BindView(R.id.sw_radar) Switch swRadar;
    @BindView(R.id.sw_wind) Switch swWind;

    @BindView(R.id.adView) TemplateView mNativeAdsView;
    @BindView(R.id.adBannerView) AdView mAdmodBannerView;

    /**
     * The presenter stores these values and then closes the screen, so calling this also ends the
     * activity.
     */
    private void saveSwitches(){
        presenter.saveSettings(swPhoto.isChecked(), swDetail.isChecked(), swNext24.isChecked(),
            swDaily.isChecked(), swPrecip.isChecked(), swAir.isChecked(), swSun.isChecked(),
            swMoon.isChecked(), swRadar.isChecked(), swWind.isChecked());
    }

    @Override
    public void showTemplateAd(UnifiedNativeAd nativeAd) {
        try {
            // Skipped when the view is not bound, and any exception from the template is printed
            // and swallowed so a bad ad does not crash the screen.
            if (mNativeAdsView != null) {
                Logger.logDebug("show admod native ads -> inside");
                mNativeAdsView.setVisibility(View.VISIBLE);
                mNativeAdsView.setNativeAd(nativeAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void setSwitches(boolean photo, boolean detail, boolean next24, boolean daily,
        boolean precip, boolean air, boolean sun, boolean moon, boolean radar, boolean wind) {
        swPhoto.setChecked(photo);
        swDetail.setChecked(detail);
        swNext24.setChecked(next24);
        swDaily.setChecked(daily);
        swPrecip.setChecked(precip);
        swAir.setChecked(air);
        swSun.setChecked(sun);
        swMoon.setChecked(moon);
        swRadar.setChecked(radar);
        swWind.setChecked(wind);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feature;
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.features_set_label);
        presenter.loadSettings();
    }

    @Override
    public void initViews() {
        // Injection comes first so presenter is non-null at attachView, and binding comes before
        // it so the switches exist when the presenter calls back into setSwitches.
        getAppComponent().injectFeatureActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish directly; the activity closes only through
        // the presenter's closeScreen after saving.
        saveSwitches();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * There is no id here; the generated binding attaches this handler to the action_back view.
     */
    @OnClick
    public void onViewClicked() {
        saveSwitches();
    }

    @Override
    protected void initListeners() {
        //admob banner view
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Visibility is driven by the listener below: shown once an ad loads, and gone after the
        // ad is closed.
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
                mAdmodBannerView.setVisibility(View.VISIBLE);            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdImpression() {

            }
        });
    }

}
