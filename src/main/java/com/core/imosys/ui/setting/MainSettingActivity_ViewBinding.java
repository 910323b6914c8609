/*
 * Wires MainSettingActivity's five bound widgets and ten clickable rows to the inflated layout,
 * and tears this wiring down again. The constructor looks up each id and assigns the typed fields.
 * It gives every clickable view a debouncing listener that calls the activity's single
 * onViewClicked(View), which tells the rows apart by id. Each clickable view is kept in its own
 * field only so that unbind can remove its listener. unbind nulls the target first, so a second
 * call throws, and then clears the widget fields and the listeners.
 */
package com.core.imosys.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.dorsato.iptv.R;

public class MainSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null means the bindings have already been cleared.
   */
  private MainSettingActivity target;

  /**
   * These clickable views have no field in the activity; they are kept here only so unbind can
   * clear their listeners.
   */
  private View viewActionBack;

  private View viewCmdFeature;

  private View viewCmdNotification;

  private View viewCmdAlert;

  private View viewCmdPrivacy;

  private View viewCmdUpdate;

  private View viewCmdLang;

  private View viewCmdUnit;

  private View viewCmdAbout;

  private View viewCmdRateMe;

  /**
   * Must run on the main thread. A missing id or a wrong view type throws IllegalStateException,
   * and the message names the field or method taken from the description string.
   */
  @UiThread
  public MainSettingActivity_ViewBinding(final MainSettingActivity target, View source) {
    this.target = target;

    View view;
    // These five are display widgets and ad views, and none of them gets a click listener.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.currentTimeUpdate = Utils.findRequiredViewAsType(source, R.id.current_time_update, "field 'currentTimeUpdate'", TextView.class);
    target.currentLanguage = Utils.findRequiredViewAsType(source, R.id.current_language, "field 'currentLanguage'", TextView.class);
    target.mFbNativeAdsContainer = Utils.findRequiredViewAsType(source, R.id.fb_native_ad_container, "field 'mFbNativeAdsContainer'", NativeAdLayout.class);
    target.mAdmodBannerView = Utils.findRequiredViewAsType(source, R.id.adBannerView, "field 'mAdmodBannerView'", AdView.class);
    // action_back feeds the same one-argument handler as the other rows, and the handler's switch
    // calls finish for it.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    viewActionBack = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap on a row starts one
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining row follows the same pattern: look it up, keep the view, and attach a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cmd_feature, "method 'onViewClicked'");
    viewCmdFeature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_notification, "method 'onViewClicked'");
    viewCmdNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_alert, "method 'onViewClicked'");
    viewCmdAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_update, "method 'onViewClicked'");
    viewCmdUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_lang, "method 'onViewClicked'");
    viewCmdLang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_unit, "method 'onViewClicked'");
    viewCmdUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_about, "method 'onViewClicked'");
    viewCmdAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_privacy, "method 'onViewClicked'");
    viewCmdPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For rate-me, the handler shows a dialog instead of starting an activity.
    view = Utils.findRequiredView(source, R.id.cmd_rate_me, "method 'onViewClicked'");
    viewCmdRateMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields stops the activity from holding its views after unbind.
    target.screenTitle = null;
    target.currentTimeUpdate = null;
    target.currentLanguage = null;
    target.mFbNativeAdsContainer = null;
    target.mAdmodBannerView = null;

    // The listeners capture the activity through the constructor's target parameter; clearing them
    // removes that link from each view.
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
    viewCmdFeature.setOnClickListener(null);
    viewCmdFeature = null;
    viewCmdNotification.setOnClickListener(null);
    viewCmdNotification = null;
    viewCmdAlert.setOnClickListener(null);
    viewCmdAlert = null;
    viewCmdUpdate.setOnClickListener(null);
    viewCmdUpdate = null;
    viewCmdLang.setOnClickListener(null);
    viewCmdLang = null;
    viewCmdUnit.setOnClickListener(null);
    viewCmdUnit = null;
    viewCmdAbout.setOnClickListener(null);
    viewCmdAbout = null;
    viewCmdPrivacy.setOnClickListener(null);
    viewCmdPrivacy = null;
    viewCmdRateMe.setOnClickListener(null);
    viewCmdRateMe = null;
  }
}
