/*
 * Connects FeatureActivity's annotated fields to views in the inflated layout and wires the back
 * view to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type, keeping the back view so that unbind can remove its listener later. unbind clears every
 * field it set and drops the target, after which this binding cannot be used again.
 */
package com.core.imosys.ui.feature;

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
   * Set to null by unbind, so a second unbind call sees null and throws.
   */
  private FeatureActivity target;

  private View actionBackView;

  @UiThread
  public FeatureActivity_ViewBinding(final FeatureActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing from the
    // layout or holds another view type, so the layout and the fields must stay in step.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.swPhoto = Utils.findRequiredViewAsType(source, R.id.sw_photo, "field 'swPhoto'", Switch.class);
    target.swDetail = Utils.findRequiredViewAsType(source, R.id.sw_detail, "field 'swDetail'", Switch.class);
    target.swNext24 = Utils.findRequiredViewAsType(source, R.id.sw_next24, "field 'swNext24'", Switch.class);
    target.swDaily = Utils.findRequiredViewAsType(source, R.id.sw_daily, "field 'swDaily'", Switch.class);
    target.swPrecip = Utils.findRequiredViewAsType(source, R.id.sw_precip, "field 'swPrecip'", Switch.class);
    target.swAir = Utils.findRequiredViewAsType(source, R.id.sw_air, "field 'swAir'", Switch.class);
    target.swPole = Utils.findRequiredViewAsType(source, R.id.sw_pole, "field 'swPole'", Switch.class);
    target.swSun = Utils.findRequiredViewAsType(source, R.id.sw_sun, "field 'swSun'", Switch.class);
    target.swMoon = Utils.findRequiredViewAsType(source, R.id.sw_moon, "field 'swMoon'", Switch.class);
    target.swRadar = Utils.findRequiredViewAsType(source, R.id.sw_radar, "field 'swRadar'", Switch.class);
    target.swWind = Utils.findRequiredViewAsType(source, R.id.sw_wind, "field 'swWind'", Switch.class);
    target.mNativeAdsView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mNativeAdsView'", TemplateView.class);
    target.mAdmodBannerView = Utils.findRequiredViewAsType(source, R.id.adBannerView, "field 'mAdmodBannerView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    // The debouncing listener drops a click that arrives before it has reset after the previous
    // one, so a quick double tap does not save and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureActivity target = this.target;
    // Clearing the target first makes a repeat call fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
