/*
 * Shows a screen of switches that turn weather sections on or off, along with a banner ad and a
 * native ad. The presenter is injected and attached in setupData. setupViews then asks it for the
 * saved flags, which come back through setFeatureSwitches. Leaving by the back arrow or the back
 * key hands every switch state to the presenter, which stores them and calls closeScreen to finish
 * the activity.
 */
package com.dorsato.iptv.ui.feature;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.base.BaseActivity;
import app.util.Logger;

import javax.inject.Inject;

public class FeatureActivity extends BaseActivity implements FeatureView {
    @Inject
    FeaturePresenterContract<FeatureView> presenter;

    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.sw_photo)
    Switch swPhoto;
    @BindView(R.id.sw_detail)
    Switch swDetail;
    @BindView(R.id.sw_next24)
    Switch swNext24;
    @BindView(R.id.sw_daily)
    Switch swDaily;
    @BindView(R.id.sw_precip)
    Switch swPrecip;
    @BindView(R.id.sw_air)
    Switch swAir;
    @BindView(R.id.sw_pole)
    Switch swPole;
    @BindView(R.id.sw_sun)
    Switch swSun;
    @BindView(R.id.sw_moon)
    Switch swMoon;
    @BindView(R.id.sw_radar)
    Switch swRadar;
    @BindView(R.id.sw_wind)
    Switch swWind;

    @BindView(R.id.adView)
    TemplateView mNativeAdsView;
    @BindView(R.id.adBannerView)
    AdView mAdmodBannerView;

    /**
     * Bound to the toolbar back arrow; it does not finish the activity itself, the presenter's
     * call to closeScreen does.
     */
    @OnClick(R.id.action_back)
    public void onViewClicked() {
        saveFeatureSettings();
    }

    /**
     * The arguments are positional and all boolean, so the order must match the presenter contract
     * exactly or flags are silently swapped; swDaily fills the isNext7days slot, so a checked
     * daily switch is saved as isNext7days true.
     */
    private void saveFeatureSettings() {
        presenter.updateFeatureSettings(
                swPhoto.isChecked(),
                swDetail.isChecked(),
                swNext24.isChecked(),
                swDaily.isChecked(),
                swPrecip.isChecked(),
                swAir.isChecked(),
                swSun.isChecked(),
                swMoon.isChecked(),
                swRadar.isChecked(),
                swWind.isChecked()
        );
    }


    /**
     * Skips the ad when the view field is null, as it is after unbinding, and prints and swallows
     * any error from showing it, so a bad ad does not crash the screen.
     */
    @Override
    public void showAdmobNativeAd(UnifiedNativeAd nativeAd) {
        try {
            if (mNativeAdsView != null) {
                Logger.log("show admod native ads -> inside");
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

    /**
     * Uses the same positional order as saveFeatureSettings; setChecked only changes what is
     * displayed, and nothing is stored until the user leaves.
     */
    @Override
    public void setFeatureSwitches(boolean isPhotos, boolean isDetail, boolean isNext24h,
                                   boolean isNext7days, boolean isPreciptation, boolean isAirquality,
                                   boolean isSun, boolean isMoon, boolean isRadar, boolean isWind) {
        swPhoto.setChecked(isPhotos);
        swDetail.setChecked(isDetail);
        swNext24.setChecked(isNext24h);
        swDaily.setChecked(isNext7days);
        swPrecip.setChecked(isPreciptation);
        swAir.setChecked(isAirquality);
        swSun.setChecked(isSun);
        swMoon.setChecked(isMoon);
        swRadar.setChecked(isRadar);
        swWind.setChecked(isWind);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feature;
    }

    /**
     * Needs the switches bound and the presenter attached, both done in setupData, because
     * loadFeatureSettings calls straight back into setFeatureSwitches.
     */
    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.features_set_label);
        presenter.loadFeatureSettings();
    }

    @Override
    public void setupData() {
        // Injection must come before attachView, or the presenter field is still null.
        getComponent().injectFeatureActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        // Saving the switches makes the presenter close the screen.
        saveFeatureSettings();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released while the activity is still intact, before the base class
        // teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void setupListeners() {
        // The banner keeps its layout visibility until an ad arrives; it is shown on load and
        // hidden on close, and the other callbacks do nothing.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmodBannerView.loadAd(adRequest);
        mAdmodBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mAdmodBannerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                mAdmodBannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }
}
