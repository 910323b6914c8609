/*
 * View contract for the main screen. Besides drawer and ad calls, it exposes the pager and its
 * adapter, so the presenter adds, removes and selects pages directly.
 */
package com.dorsato.iptv.ui.main;

import androidx.viewpager.widget.ViewPager;

import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import com.dorsato.iptv.ui.adapter.DetailPagerAdapter;
import com.dorsato.iptv.ui.base.MvpView;

import java.util.List;

public interface MainView extends MvpView {

    void refreshLocations(List<LocationWeatherMapping> locations, SettingMapping setting);

    void showLocations(List<LocationWeatherMapping> locations, SettingMapping setting);

    ViewPager getViewPager();

    void showInterstitialAd();

    DetailPagerAdapter getPagerAdapter();

    void openPlacePicker();

    void selectPage(int count);
}
