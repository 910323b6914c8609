/*
 * Splash screen that starts both ad SDKs and, three seconds after its views are set up, asks the
 * presenter which screen comes next. The presenter answers through openNextScreen, which starts
 * either the main screen or the language picker marked as first run, and then closes the splash.
 * setupData injects and attaches the presenter before the delayed call can reach it.
 */
package com.dorsato.iptv.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.dialog.language.LanguageDialog;
import com.dorsato.iptv.ui.main.MainActivity;
import com.dorsato.iptv.utils.AppUtils;

import java.util.Arrays;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {
    @Inject
    SplashPresenter<SplashView> presenter;

    private void initializeAds() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this,
                initializationStatus -> {
                    // Runs only after the Google SDK reports initialization, so the test-device
                    // configuration and the app's post-init step wait for it.
                    configureTestDevices();
                    AppUtils.onAdsInitialized(this);
                });
    }





    private void configureTestDevices() {
        // Mark these devices to receive test ads.
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        // Listed devices get test ads for requests made after setRequestConfiguration.
        builder.setTestDeviceIds(Arrays.asList("074BF6A879B75620AC874C116D0BF288",
                "E5A28816DD7E8DFA9F4B2AFC206BDBB5"));
        MobileAds.setRequestConfiguration(builder.build());
    }

    @Override
    public void showAdmobNativeAd(UnifiedNativeAd nativeAd) {

    }

    @Override
    public void openNextScreen(boolean openedBefore) {
        Intent intent;
        if (openedBefore) {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, LanguageDialog.class);
            // Marks this launch of the language screen with the first-run command extra.
            intent.putExtra("EXTRA_COMMAND", "EXTRA_FIST_RUN");
        }
        startActivity(intent);

        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setupViews() {
        AudienceNetworkAds.initialize(SplashActivity.this);
        AdSettings.addTestDevice("bfbae81c-4aeb-4dac-b2a7-83247042c7a5");


        // The Handler is bound to the current thread's looper, and the decision runs 3000 ms later
        // on that thread.
        new Handler().postDelayed(() -> {
            presenter.decideNextScreen();
        }, 3000);
    }

    @Override
    public void setupData() {
        getComponent().injectSplashActivity(this);
        presenter.attachView(this);
        setUnbinder(ButterKnife.bind(this));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void setupListeners() {

        initializeAds();
    }
}
