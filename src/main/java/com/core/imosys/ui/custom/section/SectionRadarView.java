package com.core.imosys.ui.custom.section;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.weather.data.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.Logger;
import com.dorsato.iptv.utils.WeatherIconMapper;

import butterknife.BindView;

import com.dorsato.iptv.R;

import io.realm.RealmChangeListener;

/**
 * Section showing a radar web page for pageId. It redraws when the Realm changes and
 * the location timestamp has grown.
 */
public class SectionRadarView extends LinearLayout implements RealmChangeListener {
    @BindView(R.id.section_radar)
    LinearLayout sectionRadar;
    @BindView(R.id.wind_radar)
    WebView mWindRadar;

    private WeatherRepository dataManager;
    private String pageId;
    private long lastUpdateTime;

    protected SectionRadarView(Context context) {
        super(context);
    }

    /**
     * Does nothing unless both mappings are non-null, so the view keeps whatever visibility
     * it had before.
     */
    private void renderRadar(LocationWeatherMapping location, SettingMapping settings) {
        if (location != null && settings != null) {
            mWindRadar.setVisibility(VISIBLE);
            mWindRadar.getSettings().setJavaScriptEnabled(true);
            // This client consumes every key event and every navigation request, so the page stays
            // on the loaded radar URL.
            mWindRadar.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }


                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Any resource error hides the whole radar view. Only a later renderRadar call
                    // makes it visible again.
                    mWindRadar.setVisibility(GONE);
                }
            });

            mWindRadar.loadUrl(WeatherIconMapper.getRadarUrl(location.getLat(), location.getLng()));
            mWindRadar.setOnClickListener(v -> {
            });

            // Swallow all touches so the radar page cannot be scrolled or navigated
            mWindRadar.setOnTouchListener((v, event) -> true);
        }

    }

    /**
     * Any exception, including one from null data, is swallowed and leaves the view unchanged.
     */
    private void loadData() {
        try {
            if (dataManager != null) {
                LocationWeatherMapping location = dataManager.getPlace(pageId);
                SettingMapping settings = dataManager.getSettings();
                // The timestamp is stored before rendering, so reloadIfChanged redraws only for a
                // strictly newer location.
                lastUpdateTime = location.getLastupdate();
                renderRadar(location, settings);
            }
        } catch (Exception ignored) {
        }
    }

    private void reloadIfChanged() {
        try {
            if (dataManager != null) {
                LocationWeatherMapping location = dataManager.getPlace(pageId);
                if (lastUpdateTime < location.getLastupdate()) {
                    SettingMapping settings = dataManager.getSettings();
                    renderRadar(location, settings);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void bind(WeatherRepository dataManager, String pageId) {
        Logger.logBanner("Section Radar");
        this.pageId = pageId;
        this.dataManager = dataManager;
        // The listener is registered before the first load so later changes are seen.
        // onDetachedFromWindow removes it again.
        dataManager.getRealm().addChangeListener(this);
        loadData();
    }

    @Override
    protected void onDetachedFromWindow() {
        // dataManager is null when bind was never called, so there is nothing to unregister.
        if (dataManager != null) {
            dataManager.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        reloadIfChanged();
    }
}
