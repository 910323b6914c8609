/*
 * Notification settings screen with a daily-reminder switch, a reminder time row, an
 * ongoing-status switch, a banner ad and a native template ad. The activity only binds widgets and
 * forwards input. NotiPresenter reads and writes the stored settings and reaches back into the
 * widgets through the NotiView getters. initData needs initViews to have run first, since it uses
 * the injected presenter and the bound widgets.
 */
package com.core.imosys.ui.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.util.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import javax.inject.Inject;

public class NotiAcitivity extends BaseActivity implements NotiView {

    @Inject
    NotiPresenterContract<NotiView> presenter;

    @BindView(R.id.daily_status_onoff)
    TextView dailyStatusOnoff;

    @BindView(R.id.sw_time_hint)
    TextView swTimeHint;

    @BindView(R.id.sw_temp_hint)
    TextView swTempHint;

    @BindView(R.id.layout_status_bar)
    LinearLayout layoutStatusBar;

    @BindView(R.id.sw_daily)
    Switch swDaily;

    @BindView(R.id.sw_on_go)
    Switch swOnGo;

    @BindView(R.id.layout_time_pre)
    LinearLayout layoutTimePre;

    @BindView(R.id.screen_title)
    TextView screenTitle;

    /**
     * Made visible by showTemplateAd once a native ad arrives.
     */
    @BindView(R.id.adView)
    TemplateView mNativeAdsView;
    @BindView(R.id.adBannerView)
    AdView mAdmodBannerView;
    @Override
    public void showTemplateAd(UnifiedNativeAd nativeAd) {
        // Any failure while filling the template is printed and swallowed, so an ad problem does
        // not end the screen.
        try{
            // The binding's unbind sets this field to null; the check skips the ad in that case.
            if(mNativeAdsView!=null){
                Logger.logDebug("show admod native ads -> inside");
                mNativeAdsView.setVisibility(View.VISIBLE);
                mNativeAdsView.setNativeAd(nativeAd);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These getters let the presenter change the time row's opacity, the time label's text and
     * both switch states directly.
     */
    @Override
    public LinearLayout getLayoutTimePre() {
        return layoutTimePre;
    }

    @Override
    public TextView getTimeHintView() {
        return swTimeHint;
    }

    @Override
    public Switch getDailySwitch() {
        return swDaily;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.acitivity_notification;
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.notification_setting_label);
        // setActivity restores the saved time and switch states before the listeners below exist,
        // so its setChecked calls do not fire setDaily or setOnGo.
        presenter.setActivity(this);
        // b is the switch's new checked state; the presenter stores it and then starts the
        // service.
        swDaily.setOnCheckedChangeListener((compoundButton, b) -> presenter.setDaily(b));

        swOnGo.setOnCheckedChangeListener((compoundButton, b) -> presenter.setOnGo(b));
    }

    /**
     * Injection must come first, because presenter is null until injectNotificationActivity runs.
     */
    @Override
    public void initViews() {
        getAppComponent().injectNotificationActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy so the presenter drops its view reference before the
        // activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The binding routes the back arrow to this no-argument overload.
     */
    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.layout_status_bar, R.id.layout_time_pre})
    public void onViewClicked(View view) {
        // The status-bar row is bound to this handler too; only the time row acts, opening the
        // picker preset to the saved time.
        if(view.getId() == R.id.layout_time_pre) {
            presenter.showTimePicker(this);
        }
    }

    /**
     * The banner is made visible only when an ad loads and hidden only when it closes. The other
     * callbacks do nothing.
     */
    @Override
    protected void initListeners() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        mAdmodBannerView.loadAd(adRequest);
        mAdmodBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                mAdmodBannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                mAdmodBannerView.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public Switch getOnGoSwitch() {
        return swOnGo;
    }
}
