/*
 * Shows a web radar map for one stored location inside a WebView that takes no input. bindData
 * stores the repository and key, subscribes the view to changes on the repository's Realm, and
 * does a first load through refresh. Each later Realm change goes through onChange to
 * refreshIfChanged, which reloads only when the location's lastupdate value has grown.
 * lastUpdateTime is the state both paths share, and onDetachedFromWindow unsubscribes, so the view
 * takes no further changes until bindData runs again.
 */
package com.dorsato.iptv.ui.custom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepository;
import com.dorsato.iptv.data.mapping.LocationWeatherMapping;
import com.dorsato.iptv.data.mapping.SettingMapping;
import app.util.Logger;
import com.dorsato.iptv.utils.WeatherIconMapper;

import io.realm.RealmChangeListener;

/**
 * A display-only radar map for one location. bindData must be called with a non-null repository
 * before anything is shown; the view registers itself as a Realm change listener there and
 * removes itself on detach.
 */
public class SectionRadarView extends LinearLayout implements RealmChangeListener {

    @BindView(R.id.section_radar)
    LinearLayout sectionRadar;
    @BindView(R.id.wind_radar)
    WebView mWindRadar;

    /**
     * Key passed to getLocation on every read; bindData sets it before the first refresh.
     */
    private String locationKey;

    /**
     * Lastupdate value of the location last loaded. It starts at 0, so the first load in refresh
     * is never blocked, and refreshIfChanged compares against it strictly.
     */
    private long lastUpdateTime;
    private WeatherRepository dataSource;

    public SectionRadarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind(context);
    }

    /**
     * Makes the WebView visible, installs a new client that blocks navigation and key events, then
     * loads the URL built from the location's latitude and longitude. The settings object is only
     * checked for null, and either null argument leaves the WebView as it is.
     */
    private void loadRadar(LocationWeatherMapping location, SettingMapping settingMapping) {
        if (location == null || settingMapping == null) {
            return;
        }
        // Restores visibility after an earlier main-frame error hid the radar.
        mWindRadar.setVisibility(View.VISIBLE);
        mWindRadar.getSettings().setJavaScriptEnabled(true);
        // The radar is display-only: navigation, keys and touches are swallowed.
        mWindRadar.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
                // Returning true means every link the page tries to follow is dropped, so the
                // WebView stays on the radar URL.
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload also fires for failed sub-requests; only a failed page hides the
                // radar until the next load.
                if (request.isForMainFrame()) mWindRadar.setVisibility(GONE);
            }
        });

        mWindRadar.loadUrl(WeatherIconMapper.getRadarUrl(location.getLat(), location.getLng()));
        // An empty click listener plus a touch listener that consumes every event keeps touches
        // from reaching the page.
        mWindRadar.setOnClickListener(view -> {
        });
        mWindRadar.setOnTouchListener((view, motionEvent) -> {
            return true;
        });
    }

    private void inflateAndBind(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.section_radar, this, true));
    }

    /**
     * Loads without comparing, and records the location's timestamp before loadRadar runs. Even
     * when loadRadar returns early for null settings, only a newer location timestamp triggers the
     * next load. A null location throws on getLastupdate, and the catch leaves the view unchanged.
     */
    private void refresh() {
        try {
            if (dataSource != null) {
                LocationWeatherMapping location = dataSource.getLocation(locationKey);
                SettingMapping settingMapping = dataSource.getSetting();
                lastUpdateTime = location.getLastupdate();
                loadRadar(location, settingMapping);
            }
        } catch (Exception e) {
        }
    }

    // Reloads only when the location data is newer than what is shown.
    private void refreshIfChanged() {
        try {
            if (dataSource != null) {
                LocationWeatherMapping location = dataSource.getLocation(locationKey);
                // Only strictly newer data reloads: with 1000 shown, a change carrying 1000 is
                // ignored, while one carrying 1200 reloads and stores 1200.
                if (lastUpdateTime < location.getLastupdate()) {
                    lastUpdateTime = location.getLastupdate();
                    loadRadar(location, dataSource.getSetting());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registers before the first load so later Realm changes reach onChange. dataSource must be
     * non-null, since getRealm is called on it directly.
     */
    public void bindData(WeatherRepository dataSource, String locationKey) {
        Logger.e("Section Radar");
        this.locationKey = locationKey;
        this.dataSource = dataSource;
        this.dataSource.getRealm().addChangeListener(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Null when bindData never ran. After removal the view stays unsubscribed until bindData
        // is called again.
        if (dataSource != null) {
            dataSource.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onChange(@NonNull Object o) {
        // Realm calls this for any change on that Realm, so the filtering happens in
        // refreshIfChanged.
        refreshIfChanged();
    }

}
