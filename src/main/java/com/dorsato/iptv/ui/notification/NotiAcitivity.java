/*
 * Notification settings screen. Views are bound by ButterKnife and the presenter is injected;
 * every switch change and click goes to the presenter, which reads and updates the widgets back
 * through the NotiView getters. setupData must run before setupViews, since setupViews uses both
 * the presenter and the bound views. The screen also loads a banner ad and can show a native ad.
 */
package com.dorsato.iptv.ui.notification;

import android.view.View;
import android.widget.LinearLayout;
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
import app.util.Logger;
import com.dorsato.iptv.ui.base.BaseActivity;

import javax.inject.Inject;

public class NotiAcitivity extends BaseActivity implements NotiView {

    @Inject
    NotiPresenter<NotiView> presenter;

    @BindView(R.id.daily_status_onoff)
    TextView dailyStatusOnoff;
    @BindView(R.id.layout_status_bar)
    LinearLayout layoutStatusBar;
    @BindView(R.id.sw_daily)
    Switch swDaily;
    @BindView(R.id.layout_time_pre)
    LinearLayout layoutTimePre;
    @BindView(R.id.adView)
    TemplateView mNativeAdsView;
    @BindView(R.id.adBannerView)
    AdView mAdmodBannerView;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.sw_temp_hint)
    TextView swTempHint;
    @BindView(R.id.sw_time_hint)
    TextView swTimeHint;
    @BindView(R.id.sw_on_go)
    Switch swOnGo;

    /**
     * Any failure while showing the native ad is printed and swallowed, and nothing happens while
     * the template view is unbound.
     */
    @Override
    public void showAdmobNativeAd(UnifiedNativeAd unified) {
        try {
            if (mNativeAdsView != null) {
                Logger.debug("show admod native ads -> inside");
                mNativeAdsView.setVisibility(View.VISIBLE);
                mNativeAdsView.setNativeAd(unified);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public LinearLayout getTimePreLayout() {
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
    public Switch getOnGoSwitch() {
        return swOnGo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_notification;
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.notification_setting_label);

        // The presenter sets the switches to their stored states before the change listeners below
        // exist, so restoring them does not trigger the toggle handlers, which would reschedule
        // alarms and restart the service.
        presenter.onViewReady(this);
        swDaily.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.onDailyToggled(isChecked);
        });

        swOnGo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.onOnGoToggled(isChecked);
        });
    }

    /**
     * Injection and binding come first so that attachView and the later setup steps find a
     * presenter and non-null views.
     */
    @Override
    public void setupData() {
        getComponent().injectNotiActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the base class's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Only the time row reacts here; it asks the presenter to open the time picker.
     */
    @OnClick({R.id.layout_status_bar, R.id.layout_time_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_time_pre:
                presenter.onTimePreClicked(this);
                break;
        }
    }

    @Override
    protected void setupListeners() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        mAdmodBannerView.loadAd(adRequest);
        // The banner is shown once an ad loads and hidden again when the ad is closed; the other
        // callbacks do nothing.
        mAdmodBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdImpression() {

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
            public void onAdClosed() {
                mAdmodBannerView.setVisibility(View.GONE);
            }

        });
    }
}
