/*
 * Binds MainActivity's drawer, navigation view, page indicator and pager, and wires three buttons
 * through debouncing listeners to its two onViewClicked overloads. The button views are kept so
 * that unbind can detach their listeners. unbind then nulls every bound field, and a second call
 * throws.
 */
package com.core.imosys.ui.main;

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
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private MainActivity target;
    private View viewOpenRateMe;
    private View viewOpenNav;
    private View viewOpenSetting;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // Each required lookup throws when the layout lacks the id, so a layout missing any of
        // these views fails at bind time.
        target.mNaviView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNaviView'", NavigationView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        target.viewpaper = Utils.findRequiredViewAsType(source, R.id.viewpaper, "field 'viewpaper'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.open_nav, "method 'onViewClicked'");
        this.viewOpenNav = view;
        // open_nav and open_setting both go to onViewClicked(View), passing the tapped view so the
        // handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_setting, "method 'onViewClicked'");
        this.viewOpenSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.openRateMe, "method 'onViewClicked'");
        this.viewOpenRateMe = view;
        // openRateMe goes to the no-argument overload, which does not need the view.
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
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the fields and listeners lets the activity be collected even if a button
            // view outlives it.
            target.mNaviView = null;
            target.mDrawerLayout = null;
            target.pageIndicatorView = null;
            target.viewpaper = null;
            this.viewOpenNav.setOnClickListener(null);
            this.viewOpenNav = null;
            this.viewOpenSetting.setOnClickListener(null);
            this.viewOpenSetting = null;
            this.viewOpenRateMe.setOnClickListener(null);
            this.viewOpenRateMe = null;
        }
    }
}
