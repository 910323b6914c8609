/*
 * Binds NotiAcitivity's view fields and click handlers from a source view, and clears them again.
 * The constructor looks up each required id, casts it to the field's type and assigns it on the
 * target. Three views also get debounced click listeners that call the matching onViewClicked
 * overload. unbind may be called at most once and undoes all of this.
 */
package com.dorsato.iptv.ui.notification;

import android.view.View;
import android.widget.LinearLayout;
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

public class NotiAcitivity_ViewBinding implements Unbinder {
  private NotiAcitivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View actionBackView;

  private View layoutStatusBarView;

  private View layoutTimePreView;

  @UiThread
  public NotiAcitivity_ViewBinding(final NotiAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the requested type,
    // so a layout change fails fast here.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.dailyStatusOnoff = Utils.findRequiredViewAsType(source, R.id.daily_status_onoff, "field 'dailyStatusOnoff'", TextView.class);
    target.swTimeHint = Utils.findRequiredViewAsType(source, R.id.sw_time_hint, "field 'swTimeHint'", TextView.class);
    target.swTempHint = Utils.findRequiredViewAsType(source, R.id.sw_temp_hint, "field 'swTempHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_status_bar, "field 'layoutStatusBar' and method 'onViewClicked'");
    target.layoutStatusBar = Utils.castView(view, R.id.layout_status_bar, "field 'layoutStatusBar'", LinearLayout.class);
    layoutStatusBarView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swDaily = Utils.findRequiredViewAsType(source, R.id.sw_daily, "field 'swDaily'", Switch.class);
    target.swOnGo = Utils.findRequiredViewAsType(source, R.id.sw_on_go, "field 'swOnGo'", Switch.class);
    view = Utils.findRequiredView(source, R.id.layout_time_pre, "field 'layoutTimePre' and method 'onViewClicked'");
    target.layoutTimePre = Utils.castView(view, R.id.layout_time_pre, "field 'layoutTimePre'", LinearLayout.class);
    layoutTimePreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNativeAdsView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mNativeAdsView'", TemplateView.class);
    target.mAdmodBannerView = Utils.findRequiredViewAsType(source, R.id.adBannerView, "field 'mAdmodBannerView'", AdView.class);
    // The back button is only given a handler and is not stored on the target, so it calls the
    // no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotiAcitivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.dailyStatusOnoff = null;
    target.swTimeHint = null;
    target.swTempHint = null;
    target.layoutStatusBar = null;
    target.swDaily = null;
    target.swOnGo = null;
    target.layoutTimePre = null;
    target.mNativeAdsView = null;
    target.mAdmodBannerView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    layoutStatusBarView.setOnClickListener(null);
    layoutStatusBarView = null;
    layoutTimePreView.setOnClickListener(null);
    layoutTimePreView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
