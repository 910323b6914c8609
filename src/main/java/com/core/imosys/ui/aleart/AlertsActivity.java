/*
 * Alert-settings screen that shows a title and, once the injected presenter loads one, a native ad
 * template. initViews injects the presenter, binds the views and attaches this view. initData and
 * initListeners rely on those bound views and the presenter. initListeners asks the presenter for
 * the ad, which comes back through showTemplateAd. onDestroy detaches the presenter before the
 * base teardown.
 */
package com.core.imosys.ui.aleart;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.base.MvpView;
import app.ui.base.BaseActivity;
import app.util.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import javax.inject.Inject;

public class AlertsActivity extends BaseActivity implements MvpView {

    @Inject
    AlertsPresenter<Object> presenter;

    @BindView(R.id.screen_title)
    TextView screenTitle;

    @BindView(R.id.sw_server)
    Switch swServer;

    @BindView(R.id.sw_rain)
    Switch swRain;

    @BindView(R.id.sw_time_hint)
    TextView swTimeHint;

    @BindView(R.id.sw_preci)
    Switch swPreci;

    @BindView(R.id.adView)
    TemplateView mNativeAdsView;

    @Override
    public void showTemplateAd(UnifiedNativeAd nativeAd) {
        // If showing the ad fails, the error is printed and swallowed so the screen keeps running.
        try {
            // Returns quietly when the views are not bound.
            if (mNativeAdsView == null) return;
            Logger.logDebug("show admod native ads -> inside");
            mNativeAdsView.setVisibility(View.VISIBLE);
            mNativeAdsView.setNativeAd(nativeAd);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alerts;
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.alerts_set_label);
    }

    @Override
    public void initViews() {
        getAppComponent().injectAlertsActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        presenter.loadNativeAd(this);
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
