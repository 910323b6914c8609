/*
 * Displays a location's hourly rows in a vertical list and mixes native ads into it. The
 * presenter, injected and attached in initViews, supplies the list through showHourlyList and each
 * ad through showTemplateAd. The adapter built from the first non-empty list is kept for the life
 * of the screen. An ad that arrives before the adapter exists is dropped, and no further ad is
 * requested. On destroy the view detaches from the presenter and one of two interstitial calls
 * runs.
 */
package com.core.imosys.ui.hourly;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsato.iptv.data.mapping.HourMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.ui.base.BaseActivity;
import app.util.InterstitialHelper;
import app.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.adapter.HourlyDetailAdapter;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows one location's hours, picked by the "EXTRA_PAGE_ID" intent extra, with native ads mixed
 * into the list.
 */
public class HourlyActivity extends BaseActivity implements HourlyView {
    /**
     * Shared cap on ads per screen; each instance counts against it with its own loadCount.
     */
    private static int maxLoadCount = 3;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.recycleview_hourly)
    RecyclerView recycleviewHourly;
    private HourlyDetailAdapter adapter;
    @Inject
    HourlyPresenter<HourlyView> presenter;
    private int loadCount = 0;
    /**
     * Row index for the next ad: starting at 1 with a step of 10, three ads go to rows 1, 11 and
     * 21.
     */
    private int startIndex = 1;

    // Inserts up to maxLoadCount native ads into the list, ten rows apart.
    @Override
    public void showTemplateAd(UnifiedNativeAd ad) {
        if (this.adapter != null) {
            this.adapter.insertAd(ad, this.startIndex);
            ++this.loadCount;
            if (this.loadCount < maxLoadCount) {
                this.startIndex += 10;
                this.presenter.loadNativeAd(this);
            }
        }

    }

    @Override
    public void showHourlyList(ArrayList<HourMapping> list, SettingMapping settings) {
        // Builds the adapter once; later calls, and null or empty input, leave the list unchanged.
        if (list != null && settings != null && list.size() != 0 && this.adapter == null) {
            this.adapter = new HourlyDetailAdapter(this, list, settings);
            this.recycleviewHourly.setAdapter(this.adapter);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hourly;
    }

    @Override
    protected void initData() {
        this.screenTitle.setText(R.string.next_24_hour_title);
        this.recycleviewHourly.setLayoutManager(new LinearLayoutManager(this));
        this.presenter.loadHourlyDetail(this, this.getIntent().getStringExtra("EXTRA_PAGE_ID"));
    }

    @Override
    public void initViews() {
        this.getAppComponent().injectHourlyActivity(this);
        this.setUnbinder(ButterKnife.bind(this));
        this.presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        this.presenter.detachView();
        // Chooses by the clock: a time of 3000 ms takes the first call, a time of 3001 ms the
        // second.
        if (System.currentTimeMillis() % 3L == 0L) {
            UiUtils.initFullAds(this);
        } else {
            InterstitialHelper.loadInterstitialAd(this);
        }

        super.onDestroy();
    }

    @OnClick({R.id.action_back})
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected void initListeners() {
        this.presenter.loadNativeAd(this);
    }
}
