/*
 * Shows one location's hourly forecast list and threads native ads into it. setupViews reads the
 * page id from the launching intent and asks the presenter for hours, which come back through
 * showHours and build the adapter once. setupListeners starts a chain of native ad loads: each ad
 * arrives in showAdmobNativeAd, which inserts it and requests the next. On exit the presenter is
 * released and one of two interstitial paths is taken.
 */
package com.dorsato.iptv.ui.hourly;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.InterstitialHelper;
import app.util.UiUtils;
import com.dorsato.iptv.ui.adapter.HourlyDetailAdapter;
import com.dorsato.iptv.ui.base.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class HourlyActivity extends BaseActivity implements HourlyView {
    private HourlyDetailAdapter adapter;
    /**
     * Counts ads already inserted; with maxLoads it caps the chain at three ads.
     */
    private int loadCount = 0;
    private static int maxLoads = 3;
    /**
     * List position for the next ad. It starts at 1 and grows by 10 after each inserted ad, so ads
     * land at 1, 11 and 21.
     */
    private int adPosition = 1;
    @Inject
    HourlyPresenter<HourlyView> presenter;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.recycleview_hourly)
    RecyclerView recycleviewHourly;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hourly;
    }

    @Override
    public void showAdmobNativeAd(UnifiedNativeAd nativeAd) {
        // An ad that arrives before showHours has built the adapter is dropped, and no further ad
        // is requested.
        if (adapter != null) {
            adapter.addNativeAd(nativeAd, adPosition);
            loadCount++;
            if (loadCount < maxLoads) {
                adPosition += 10;
                presenter.loadAdmobNativeAd(this);
            }
        }
    }

    @Override
    public void showHours(ArrayList<HourMapping> hours, SettingMapping setting) {
        if (hours != null && setting != null && hours.size() != 0) {
            // Only the first non-empty result builds the adapter; later calls leave the list as it
            // is.
            if (adapter == null) {
                adapter = new HourlyDetailAdapter(this, hours, setting);
                recycleviewHourly.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.next_24_hour_title);
        recycleviewHourly.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = this.getIntent();
        String pageId = intent.getStringExtra("EXTRA_PAGE_ID");

        presenter.loadHours(this,pageId);
    }

    @Override
    public void setupData() {
        getComponent().injectHourlyActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        // The choice follows the clock, so about one exit in three goes to UiUtils.initFullAds and
        // the rest go to InterstitialHelper.loadInterstitialAd.
        if (System.currentTimeMillis() % 3L == 0L){
            UiUtils.initFullAds(this);
        } else {
            InterstitialHelper.loadInterstitialAd(this);
        }
        super.onDestroy();
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void setupListeners() {
        presenter.loadAdmobNativeAd(this);
    }
}
