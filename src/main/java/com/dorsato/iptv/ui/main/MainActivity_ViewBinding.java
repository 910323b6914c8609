/*
 * Binds MainActivity's navigation view, drawer, page indicator and pager to views under the given
 * root, and routes three buttons to its click handlers; unbind reverses all of it.
 */
package com.dorsato.iptv.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorsato.iptv.R;
import com.rd.PageIndicatorView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewOpenNav;

  private View viewOpenSetting;

  private View viewOpenRateMe;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type, and the message
    // names the field.
    target.mNaviView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNaviView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.viewpaper = Utils.findRequiredViewAsType(source, R.id.viewpaper, "field 'viewpaper'", ViewPager.class);
    // open_nav and open_setting share the one-argument onViewClicked, which tells them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.open_nav, "method 'onViewClicked'");
    viewOpenNav = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not toggle the
    // drawer twice or open settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_setting, "method 'onViewClicked'");
    viewOpenSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // openRateMe calls the no-argument overload, so it never reaches the id switch.
    view = Utils.findRequiredView(source, R.id.openRateMe, "method 'onViewClicked'");
    viewOpenRateMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNaviView = null;
    target.mDrawerLayout = null;
    target.pageIndicatorView = null;
    target.viewpaper = null;

    // The three button views are held only here, so their listeners are removed before the
    // references are dropped.
    viewOpenNav.setOnClickListener(null);
    viewOpenNav = null;
    viewOpenSetting.setOnClickListener(null);
    viewOpenSetting = null;
    viewOpenRateMe.setOnClickListener(null);
    viewOpenRateMe = null;
  }
}
