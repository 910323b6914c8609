/*
 * Binds HourlyActivity's title, list and back button to views found under the given root, and
 * clears those bindings on unbind.
 */
package com.dorsato.iptv.ui.hourly;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class HourlyActivity_ViewBinding implements Unbinder {
  private HourlyActivity target;

  private View viewActionBack;

  @UiThread
  public HourlyActivity_ViewBinding(final HourlyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type, and the message
    // names the field.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.recycleviewHourly = Utils.findRequiredViewAsType(source, R.id.recycleview_hourly, "field 'recycleviewHourly'", RecyclerView.class);
    // The back button is not stored on the activity, so it is kept here for unbind to detach its
    // listener. The debouncing listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    viewActionBack = view;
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
    HourlyActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.recycleviewHourly = null;

    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
