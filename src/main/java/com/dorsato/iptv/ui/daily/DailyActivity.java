/*
 * Screen listing a location's days. setupViews asks the presenter for the days of the page id in
 * the intent, and the presenter answers through showDays, which builds the list adapter. Native
 * ads requested in setupListeners are placed into that adapter one at a time, and each ad that
 * arrives requests the next. The presenter is injected and attached in setupData and released in
 * onDestroy.
 */
package com.dorsato.iptv.ui.daily;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.mapping.FullDayMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.adapter.DailyAdapter;
import app.util.InterstitialHelper;
import app.util.UiUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows the day list for the page id passed in the EXTRA_PAGE_ID intent extra, with up to
 * MAX_ADS native ads inserted into it.
 */
public class DailyActivity extends BaseActivity implements DailyView {
    /**
     * Caps the chain of ad requests; with 2, ads land at adapter positions 1 and 10.
     */
    private static int MAX_ADS = 2;
    @Inject
    DailyMvpPresenter<DailyView> presenter;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.recycleview_daily)
    RecyclerView recycleviewDaily;
    private DailyAdapter adapter;
    private int loadedAds = 0;
    /**
     * Adapter position for the next native ad: it starts at 1 and moves 9 further after each ad is
     * placed.
     */
    private int adPosition = 1;

    /**
     * Places the ad and counts it, then, while the count is under MAX_ADS, moves the position and
     * requests another ad, which comes back here. Trace with MAX_ADS 2: the first ad goes to 1,
     * the count becomes 1 and the position 10, and a request goes out; the second ad goes to 10,
     * the count becomes 2, and the chain stops. An ad that arrives before showDays has built the
     * adapter is dropped, and no further ad is requested.
     */
    @Override
    public void showAdmobNativeAd(UnifiedNativeAd nativeAd) {
        if (adapter == null) return;
        adapter.addNativeAd(nativeAd, adPosition);
        loadedAds++;
        if (loadedAds < MAX_ADS) {
            adPosition+=9;
            presenter.loadAdmobNativeAd(this);
        }
    }

    @Override
    public void showDays(ArrayList<FullDayMapping> days, SettingMapping setting) {
        // Only the first call builds and attaches the adapter; later calls leave the existing list
        // unchanged.
        if (adapter == null) {
            adapter = new DailyAdapter(this, days, setting);
            recycleviewDaily.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily;
    }

    @Override
    public void setupData() {
        // Injection must come before attachView, or presenter would still be null.
        getComponent().injectDailyActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void setupViews() {
        screenTitle.setText(R.string.next_10_days_label);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycleviewDaily.setLayoutManager(llm);
        // A missing extra gives null, which the presenter ignores, so the list stays empty.
        presenter.loadDaysForPage(this, getIntent().getStringExtra("EXTRA_PAGE_ID"));
    }

    @Override
    protected void setupListeners() {
        // Starts the ad chain that continues in showAdmobNativeAd.
        presenter.loadAdmobNativeAd(this);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        // The helper is chosen by the clock: when the millisecond count divides by 3 (about one
        // destroy in three) UiUtils.initFullAds runs, otherwise
        // InterstitialHelper.loadInterstitialAd.
        if (System.currentTimeMillis() % 3 == 0) {
            UiUtils.initFullAds(this);
        } else {
            InterstitialHelper.loadInterstitialAd(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.action_back})
    public void onViewClicked() {
        finish();
    }
}
