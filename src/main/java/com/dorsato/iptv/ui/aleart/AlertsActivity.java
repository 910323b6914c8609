/*
 * Settings screen for alerts that shows a title and an AdMob native ad in a template view, with a
 * back button that closes the screen. setupData injects the presenter, binds the views and
 * attaches this view to the presenter; setupViews and setupListeners rely on those fields. The
 * presenter delivers the ad through showAdmobNativeAd, and onDestroy releases the presenter.
 */
package com.dorsato.iptv.ui.aleart;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.base.MvpView;
import app.util.Logger;

import javax.inject.Inject;

public class AlertsActivity extends BaseActivity implements MvpView
{
    @BindView(R.id.screen_title)    TextView screenTitle;
    @BindView(R.id.sw_server)       Switch   swServer;
    @BindView(R.id.sw_rain)         Switch   swRain;
    @BindView(R.id.sw_time_hint)    TextView  swTimeHint;
    @BindView(R.id.sw_preci)        Switch   swPreci;
    @BindView(R.id.adView)          TemplateView mNativeAdsView;

    /**
     * Filled by the component in setupData; AlertsActivityInjector can also set it.
     */
    @Inject AlertsPresenter<Object> presenter;

    @Override public int getLayoutId() {
        return R.layout.activity_alerts;
    }

    @Override protected void setupViews() {
        screenTitle.setText(R.string.alerts_set_label);
    }

    @Override protected void setupListeners() {
        presenter.loadAdmobNativeAd(this);
    }

    @Override public void setupData() {
        // Injection comes first because attachView below and loadAdmobNativeAd need a presenter.
        getComponent().injectAlertsActivity(this);
        // Binding fills the @BindView fields and wires the back button; the returned Unbinder goes
        // to the base class.
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override public void showAdmobNativeAd(UnifiedNativeAd nativeContentAd)
    {
        // Any failure while showing the ad is printed and swallowed so the screen keeps running.
        try {
            // The field is null after the bindings are cleared.
            if (mNativeAdsView != null) {
                Logger.log("show admod native ads -> inside");
                mNativeAdsView.setVisibility(View.VISIBLE);
                mNativeAdsView.setNativeAd(nativeContentAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class finishes tearing down.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Wired by AlertsActivity_ViewBinding through a debouncing click listener.
     */
    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }
}
