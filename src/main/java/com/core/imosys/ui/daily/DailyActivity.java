package com.core.imosys.ui.daily;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.data.mapping.FullDayMapping;
import app.ui.base.BaseActivity;
import app.util.InterstitialHelper;
import app.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.adapter.DailyAdapter;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Screen listing the days for the page id passed in the intent, with native ads added to
 * the list.
 */
public class DailyActivity extends BaseActivity implements DailyView {

    /**
     * Ad requests stop once this many ads have been added.
     */
    private static int maxAdCount = 2;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.recycleview_daily)
    RecyclerView recycleviewDaily;
    @Inject
    DailyMvpPresenter<DailyView> presenter;
    private DailyAdapter adapter;

    private int loadCount = 0;
    private int nextAdPosition = 1;

    /**
     * Each ad goes in at nextAdPosition, and the next one is requested 9 positions later. With
     * maxAdCount 2, ads land at 1 and 10. An ad arriving before the adapter exists is dropped and no
     * further ad is requested.
     */
    @Override
    public void showTemplateAd(UnifiedNativeAd unifiedNativeAd) {
        if (adapter != null) {
            adapter.addNativeAd(unifiedNativeAd, nextAdPosition);
            loadCount++;
            if (loadCount < maxAdCount) {
                nextAdPosition += 9;
                presenter.loadNativeAd(this);
            }
        }
    }

    @Override
    public void showDailyForecast(ArrayList<FullDayMapping> days, SettingMapping settings) {
        // Load adapter
        if (adapter == null) {
            adapter = new DailyAdapter(this, days, settings);
            recycleviewDaily.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_daily;
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.next_10_days_label);
        recycleviewDaily.setLayoutManager(new LinearLayoutManager(this));
        presenter.loadDailyForecast(this, getIntent().getStringExtra("EXTRA_PAGE_ID"));
    }

    @Override
    public void initViews() {
        // Injection must come before binding and attachView, since presenter is used right after.
        getAppComponent().injectDailyActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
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

    @Override
    protected void initListeners() {
        presenter.loadNativeAd(this);
    }
}
