/*
 * Wires FeatureActivity's view fields and back-arrow click from an inflated view, and undoes that
 * wiring on unbind. The constructor looks up each id and writes the result into the activity's
 * fields. unbind nulls the same fields and drops the click listener, and it can succeed only once
 * per binding.
 */
package com.dorsato.iptv.ui.feature;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.dorsato.iptv.R;

public class FeatureActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; it is null once unbound, which is how a second unbind
     * is detected.
     */
    private FeatureActivity activity;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View actionBackView;

    @UiThread
    public FeatureActivity_ViewBinding(FeatureActivity target, View view) {
        this.activity = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class; the quoted text names the field in that error.
        target.screenTitle = Utils.findRequiredViewAsType(view, R.id.screen_title, "field 'screenTitle'", TextView.class);
        target.swPhoto = Utils.findRequiredViewAsType(view, R.id.sw_photo, "field 'swPhoto'", Switch.class);
        target.swDetail = Utils.findRequiredViewAsType(view, R.id.sw_detail, "field 'swDetail'", Switch.class);
        target.swNext24 = Utils.findRequiredViewAsType(view, R.id.sw_next24, "field 'swNext24'", Switch.class);
        target.swDaily = Utils.findRequiredViewAsType(view, R.id.sw_daily, "field 'swDaily'", Switch.class);
        target.swPrecip = Utils.findRequiredViewAsType(view, R.id.sw_precip, "field 'swPrecip'", Switch.class);
        target.swAir = Utils.findRequiredViewAsType(view, R.id.sw_air, "field 'swAir'", Switch.class);
        target.swPole = Utils.findRequiredViewAsType(view, R.id.sw_pole, "field 'swPole'", Switch.class);
        target.swSun = Utils.findRequiredViewAsType(view, R.id.sw_sun, "field 'swSun'", Switch.class);
        target.swMoon = Utils.findRequiredViewAsType(view, R.id.sw_moon, "field 'swMoon'", Switch.class);
        target.swRadar = Utils.findRequiredViewAsType(view, R.id.sw_radar, "field 'swRadar'", Switch.class);
        target.swWind = Utils.findRequiredViewAsType(view, R.id.sw_wind, "field 'swWind'", Switch.class);

        target.mNativeAdsView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'mNativeAdsView'", TemplateView.class);
        target.mAdmodBannerView = Utils.findRequiredViewAsType(view, R.id.adBannerView, "field 'mAdmodBannerView'", AdView.class);

        this.actionBackView = Utils.findRequiredView(view, R.id.action_back, "method 'onViewClicked'");
        // The debouncing listener drops repeat clicks that land before the first one has been
        // handled, so a fast double tap does not run onViewClicked twice.
        actionBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeatureActivity target = this.activity;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so this binding no longer points at the activity.
        this.activity = null;

        target.screenTitle = null;
        target.swPhoto = null;
        target.swDetail = null;
        target.swNext24 = null;
        target.swDaily = null;
        target.swPrecip = null;
        target.swAir = null;
        target.swPole = null;
        target.swSun = null;
        target.swMoon = null;
        target.swRadar = null;
        target.swWind = null;

        target.mNativeAdsView = null;
        target.mAdmodBannerView = null;

        // Removing the listener breaks the link from the back view to the activity.
        actionBackView.setOnClickListener(null);
        actionBackView = null;
    }
}
