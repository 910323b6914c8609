/*
 * Connects MainSettingActivity to its layout. The constructor looks up five views by id into the
 * activity's fields and puts a click listener on ten more that forwards every click to
 * onViewClicked. Each clickable view is kept in its own field so unbind can later remove its
 * listener. unbind clears the activity's fields and these references, and a second call throws
 * because the target is already null. Every lookup uses a required variant, so a layout lacking
 * any of these ids fails at construction rather than later.
 */
package com.dorsato.iptv.ui.setting;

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
   * Non-null from construction until unbind; unbind uses null as the marker that bindings were
   * already cleared.
   */
  private MainSettingActivity target;

  /**
   * Held only so unbind can detach the listener; the other nine View fields below follow the same
   * pattern for their ids.
   */
  private View actionBackView;

  private View featureView;

  private View notificationView;

  private View alertView;

  private View updateView;

  private View langView;

  private View unitView;

  private View aboutView;

  private View privacyView;

  private View rateMeView;

  /**
   * Must run on the UI thread; source is the root the ids are searched under, and target receives
   * the found views.
   */
  @UiThread
  public MainSettingActivity_ViewBinding(final MainSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, while the per-id fields keep the individual
    // references.
    View view;
    // Throws if screen_title is missing or is not a TextView; the quoted text names the field in
    // that error.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.currentTimeUpdate = Utils.findRequiredViewAsType(source, R.id.current_time_update, "field 'currentTimeUpdate'", TextView.class);
    target.currentLanguage = Utils.findRequiredViewAsType(source, R.id.current_language, "field 'currentLanguage'", TextView.class);
    target.mFbNativeAdsContainer = Utils.findRequiredViewAsType(source, R.id.fb_native_ad_container, "field 'mFbNativeAdsContainer'", NativeAdLayout.class);
    target.mAdmodBannerView = Utils.findRequiredViewAsType(source, R.id.adBannerView, "field 'mAdmodBannerView'", AdView.class);
    // Only existence is checked here, not the type, because the view is used just for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    // Repeated taps in quick succession are dropped, so a double tap starts one screen rather than
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, and onViewClicked picks the action from its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_feature, "method 'onViewClicked'");
    featureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_notification, "method 'onViewClicked'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_alert, "method 'onViewClicked'");
    alertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_update, "method 'onViewClicked'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_lang, "method 'onViewClicked'");
    langView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_unit, "method 'onViewClicked'");
    unitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmd_rate_me, "method 'onViewClicked'");
    rateMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSettingActivity target = this.target;
    // Guards against a second call, which would otherwise reach the field clearing below with a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so any later unbind call fails at the check above.
    this.target = null;

    // Dropping the view references means the activity no longer points at its layout's views.
    target.screenTitle = null;
    target.currentTimeUpdate = null;
    target.currentLanguage = null;
    target.mFbNativeAdsContainer = null;
    target.mAdmodBannerView = null;

    // Removing each listener breaks the link from the view back to this target through the
    // anonymous listener.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    featureView.setOnClickListener(null);
    featureView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    alertView.setOnClickListener(null);
    alertView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    langView.setOnClickListener(null);
    langView = null;
    unitView.setOnClickListener(null);
    unitView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    rateMeView.setOnClickListener(null);
    rateMeView = null;
  }
}
