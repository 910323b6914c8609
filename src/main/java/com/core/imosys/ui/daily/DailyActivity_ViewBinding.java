/*
 * Binds the daily screen's title and list fields and connects the back button to onViewClicked on
 * the activity; unbind clears the fields and removes that click listener.
 */
package com.core.imosys.ui.daily;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class DailyActivity_ViewBinding implements Unbinder {
  private DailyActivity target;

  /**
   * Kept so unbind can remove the click listener from the same back button view.
   */
  private View backButtonView;

  @UiThread
  public DailyActivity_ViewBinding(DailyActivity target, View source) {
    this.target = target;

    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.recycleviewDaily = Utils.findRequiredViewAsType(source, R.id.recycleview_daily, "field 'recycleviewDaily'", RecyclerView.class);
    View view;
    // findRequiredView throws if the layout lacks the back button, so every layout bound here must
    // include it.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    backButtonView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after one it has just
    // passed on, so a quick double tap calls onViewClicked once.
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
    DailyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.recycleviewDaily = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // an activity whose bindings are cleared.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
