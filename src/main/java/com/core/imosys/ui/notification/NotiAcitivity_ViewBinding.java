/*
 * Connects NotiAcitivity's annotated fields and click handlers to the inflated layout, and undoes
 * this on unbind. The constructor looks up each id in source, casts the view and assigns the
 * activity's field. It keeps the three clickable views so that unbind can remove their listeners.
 * unbind clears the target reference first, then nulls every bound field, then detaches the
 * listeners; a second call throws.
 */
package com.core.imosys.ui.notification;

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
  /**
   * Null after unbind, which is what makes a repeated unbind fail.
   */
  private NotiAcitivity target;

  private View viewLayoutTimePre;

  private View viewLayoutStatusBar;

  private View viewActionBack;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException when an id is missing
   * from source or the view has another type, and the message names the field or method from the
   * description string.
   */
  @UiThread
  public NotiAcitivity_ViewBinding(final NotiAcitivity target, View source) {
    this.target = target;

    View view;
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.dailyStatusOnoff = Utils.findRequiredViewAsType(source, R.id.daily_status_onoff, "field 'dailyStatusOnoff'", TextView.class);
    target.swTimeHint = Utils.findRequiredViewAsType(source, R.id.sw_time_hint, "field 'swTimeHint'", TextView.class);
    target.swTempHint = Utils.findRequiredViewAsType(source, R.id.sw_temp_hint, "field 'swTempHint'", TextView.class);
    // The status-bar row is both a field and a click source, so it is fetched untyped first and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.layout_status_bar, "field 'layoutStatusBar' and method 'onViewClicked'");
    target.layoutStatusBar = Utils.castView(view, R.id.layout_status_bar, "field 'layoutStatusBar'", LinearLayout.class);
    viewLayoutStatusBar = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap is handled once.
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
    viewLayoutTimePre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNativeAdsView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mNativeAdsView'", TemplateView.class);
    target.mAdmodBannerView = Utils.findRequiredViewAsType(source, R.id.adBannerView, "field 'mAdmodBannerView'", AdView.class);
    // action_back has no field and only the no-argument handler, so only its view is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    viewActionBack = view;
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
    // Reading into a local and nulling the field first means any later unbind sees null and
    // throws.
    NotiAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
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

    // The listeners capture the activity through the constructor's target parameter; removing them
    // cuts the link from each view back to the activity.
    viewLayoutStatusBar.setOnClickListener(null);
    viewLayoutStatusBar = null;
    viewLayoutTimePre.setOnClickListener(null);
    viewLayoutTimePre = null;
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
