/*
 * Settings screen that shows the current language name, sends each settings row to its own screen,
 * a browser link or a rate dialog, and hosts a banner and a native ad. setupData injects the
 * presenter, binds views and attaches itself as the presenter's view. setupViews then asks the
 * presenter to load language names, and the presenter calls back into showCurrentLanguage both
 * then and on later stored changes. onDestroy has the presenter drop its listener before the
 * activity is torn down.
 */
package com.dorsato.iptv.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.about.AboutActivity;
import com.dorsato.iptv.ui.aleart.AlertsActivity;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.custom.DialogRateMe;
import com.dorsato.iptv.ui.dialog.language.LanguageDialog;
import com.dorsato.iptv.ui.dialog.update.UpdateDialog;
import com.dorsato.iptv.ui.feature.FeatureActivity;
import com.dorsato.iptv.ui.notification.NotiAcitivity;
import com.dorsato.iptv.ui.units.UnitsActivity;

import javax.inject.Inject;

public class MainSettingActivity extends BaseActivity implements SettingView {
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.current_time_update)
    TextView currentTimeUpdate;
    @BindView(R.id.current_language)
    TextView currentLanguage;
    @BindView(R.id.fb_native_ad_container)
    NativeAdLayout mFbNativeAdsContainer;
    @BindView(R.id.adBannerView)
    AdView mAdmodBannerView;
    /**
     * Supplied by getComponent() injection in setupData and null until then, so setupViews and
     * onDestroy depend on that call having run.
     */
    @Inject
    SettingPresenter<SettingView> presenter;


    @Override
    public void showAdmobNativeAd(UnifiedNativeAd nativeAd) {

    }

    @Override
    public void showFbNativeAd(NativeAd nativeAd, Context context) {
        // Hands the ad to the base class first, then lays it out inside the container bound from
        // fb_native_ad_container.
        super.showFbNativeAd(nativeAd, context);
        inflateFbNativeAd(nativeAd, context, mFbNativeAdsContainer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.setting_screen_title);
        // Passes the activity itself so the presenter can read lang.json from its assets; the
        // label is filled through showCurrentLanguage, not here.
        presenter.loadLanguages(this);


    }

    @Override
    public void setupData() {
        // Injection, then binding, then attach: the presenter must exist before attachView, and
        // the bound TextViews must exist before the presenter can call showCurrentLanguage.
        getComponent().injectMainSettingActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Destroying the presenter first removes its Realm change listener, so no stored change
        // reaches this activity once it is going away.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * No ids are given here; the binding class attaches this method to ten views, and a click from
     * any other id matches no case and does nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.cmd_feature:
                startActivity(new Intent(MainSettingActivity.this, FeatureActivity.class));
                break;
            case R.id.cmd_notification:
                startActivity(new Intent(MainSettingActivity.this, NotiAcitivity.class));
                break;
            case R.id.cmd_alert:
                startActivity(new Intent(MainSettingActivity.this, AlertsActivity.class));
                break;
            case R.id.cmd_update:
                startActivity(new Intent(MainSettingActivity.this, UpdateDialog.class));
                break;
            case R.id.cmd_lang:
                startActivity(new Intent(MainSettingActivity.this, LanguageDialog.class));
                break;
            case R.id.cmd_unit:
                startActivity(new Intent(MainSettingActivity.this, UnitsActivity.class));
                break;
            case R.id.cmd_about:
                startActivity(new Intent(MainSettingActivity.this, AboutActivity.class));
                break;

            case R.id.cmd_privacy:
                // Opens the privacy address kept in string resources with whatever app handles
                // ACTION_VIEW for that URI.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.privacy_link)));
                startActivity(intent);
                break;

            case R.id.cmd_rate_me:
                new DialogRateMe(this).show();
                break;
        }


    }

    @Override
    protected void setupListeners() {

        // The banner starts loading at once; onAdLoaded shows it, and onAdClosed hides it with
        // GONE, which also frees its layout space.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmodBannerView
                .loadAd(adRequest);
        mAdmodBannerView
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        mAdmodBannerView
                                .setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                    }


                    @Override
                    public void onAdLoaded() {

                        mAdmodBannerView
                                .setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAdClicked() {

                    }


                    @Override
                    public void onAdImpression() {

                    }
                });

    }


    @Override
    public void showCurrentLanguage(String langName) {
        // Called by the presenter; a language code missing from its map arrives here as null.
        currentLanguage.setText(langName);
    }
}
