package com.core.imosys.ui.main;

import androidx.viewpager.widget.ViewPager;

import app.model.snapshot.Plan;
import app.model.snapshot.Record;
import app.ui.base.AdView2;

import com.core.imosys.ui.adapter.DetailFragmentPagerAdapter;

import java.util.List;

public interface MainView extends AdView2 {
    ViewPager getViewPager();

    void showInterstitialAd();

    DetailFragmentPagerAdapter getFragmentAdapter();

    void openPlacePicker();

    /**
     * Selection is deferred by MainActivity, so it is not applied when this returns.
     */
    void setCurrentPage(int page);

    void showNavigationList(List<Plan> locations, Record snapshot);

    /**
     * Must follow an earlier showNavigationList call.
     */
    void updateNavigationList(List<Plan> locations, Record snapshot);

}
