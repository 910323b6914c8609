/*
 * Settings menu screen: rows that lead to other screens or actions, a label with the current
 * language name, a banner ad and a native ad container. After injection and binding, initData
 * passes the activity to the presenter, which answers through showLanguage. Every row click goes
 * to one handler that chooses a destination by view id and then starts it; rows that show a dialog
 * or close the screen return before that point. Native ads from the com.facebook.ads library are
 * drawn into their own container.
 */
package com.core.imosys.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.about.AboutActivity;
import com.core.imosys.ui.aleart.AlertsActivity;
import com.dorsato.iptv.ui.custom.DialogRateMe;
import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.dialog.update.UpdateDialog;
import com.core.imosys.ui.feature.FeatureActivity;
import com.core.imosys.ui.notification.NotiAcitivity;
import com.dorsato.iptv.ui.units.UnitsActivity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import javax.inject.Inject;

public class MainSettingActivity extends BaseActivity implements SettingView {

    /**
     * Injected in initViews and null before that, so initData has to run after it.
     */
    @Inject
    SettingPresenter<SettingView> presenter;

    @BindView(R.id.screen_title)
    TextView screenTitle;

    @BindView(R.id.current_time_update)
    TextView currentTimeUpdate;

    @BindView(R.id.current_language)
    TextView currentLanguage;
    @BindView(R.id.adBannerView)
    AdView mAdmodBannerView;

    /**
     * The container that showNativeAd fills through inflateNativeAd.
     */
    @BindView(R.id.fb_native_ad_container)
    NativeAdLayout mFbNativeAdsContainer;
    @Override
    public void showTemplateAd(UnifiedNativeAd nativeAd) {
    }

    /**
     * Runs the base handling first, then draws the ad into the bound container.
     */
    @Override
    public void showNativeAd(final NativeAd nativeAd, Context context) {
        super.showNativeAd(nativeAd, context);
        inflateNativeAd(nativeAd, context, mFbNativeAdsContainer);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.setting_screen_title);
        // The presenter reads the language list and calls showLanguage back, so the view must
        // already be attached.
        presenter.setActivity(this);
    }

    @Override
    public void initViews() {
        // Order matters: inject, then bind the views, then attach this view to the presenter.
        getAppComponent().injectMainSettingActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.action_back, R.id.cmd_feature, R.id.cmd_notification, R.id.cmd_alert, R.id.cmd_update,
            R.id.cmd_lang, R.id.cmd_unit, R.id.cmd_about, R.id.cmd_privacy, R.id.cmd_rate_me})
    public void onViewClicked(View view) {

        // Starts as null. Every branch that breaks sets it and every other branch returns, so
        // startActivity never receives null.
        Intent mIntent = null;

        switch (view.getId()) {
            case R.id.cmd_notification:
                mIntent = new Intent(this, NotiAcitivity.class);
                break;
            case R.id.cmd_alert:
                mIntent = new Intent(this, AlertsActivity.class);
                break;
            case R.id.cmd_lang:
                // LanguageDialog and UpdateDialog are launched as activities, in the same way as
                // the other screens.
                mIntent = new Intent(this, LanguageDialog.class);
                break;
            case R.id.cmd_unit:
                mIntent = new Intent(this, UnitsActivity.class);
                break;
            case R.id.cmd_feature:
                mIntent = new Intent(this, FeatureActivity.class);
                break;
            case R.id.cmd_privacy:
                // Opens the privacy address from the string resource in an app that handles
                // ACTION_VIEW for it; startActivity throws ActivityNotFoundException if no such
                // app exists.
                mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse(getString(R.string.privacy_link)));
                break;
            case R.id.cmd_rate_me:
                // Rate-me and back start no activity, so they return before startActivity.
                new DialogRateMe(this).show();
                return;
            case R.id.action_back:
                finish();
                return;
            case R.id.cmd_about:
                mIntent = new Intent(this, AboutActivity.class);
                break;
            case R.id.cmd_update:
                mIntent = new Intent(this, UpdateDialog.class);
                break;
            // Any id not listed leaves nothing to start.
            default:
                return;
        }
        startActivity(mIntent);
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
    public void showLanguage(String language) {
        currentLanguage.setText(language);
    }
}
