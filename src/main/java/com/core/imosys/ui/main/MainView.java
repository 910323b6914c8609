/*
 * Calls the main presenter makes into the screen: pager and adapter access, paging, the place
 * picker, the interstitial and the drawer list.
 */
package com.core.imosys.ui.main;

import androidx.viewpager.widget.ViewPager;

import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.ui.base.MvpView;

import com.core.imosys.ui.adapter.DetailFragmentPagerAdapter;

import java.util.List;

public interface MainView extends MvpView {
    ViewPager getViewPager();

    void showInterstitialAd();

    DetailFragmentPagerAdapter getFragmentAdapter();

    void openPlacePicker();

    /**
     * Pages are zero-based; MainActivity animates the move and keeps the indicator in step.
     */
    void setCurrentPage(int page);

    void showNavigationList(List<LocationWeatherMapping> locations, SettingMapping settings);

    void updateNavigationList(List<LocationWeatherMapping> locations, SettingMapping settings);

}
