/*
 * Connects SectionHourlyView's four view fields and its click handler to an inflated layout. Each
 * required lookup throws if its id is missing. A debouncing listener on cmd_detail forwards clicks
 * to onViewClicked. unbind nulls the fields, removes the listener, and throws if called twice.
 */
package com.core.imosys.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsato.iptv.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SectionHourlyView_ViewBinding implements Unbinder {
  private SectionHourlyView target;

  private View clickView;

  @UiThread
  public SectionHourlyView_ViewBinding(final SectionHourlyView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Written with the full R class name. It refers to the same class as the import above.
    target.currentStatus = Utils.findRequiredViewAsType(source, com.dorsato.iptv.R.id.current_status, "field 'currentStatus'", TextView.class);
    target.recycleviewHourly = Utils.findRequiredViewAsType(source, com.dorsato.iptv.R.id.recycleview_hourly, "field 'recycleviewHourly'", RecyclerView.class);
    target.sectionHourly = Utils.findRequiredViewAsType(source, com.dorsato.iptv.R.id.section_hourly, "field 'sectionHourly'", LinearLayout.class);
    // Kept in clickView so unbind can detach the listener.
    clickView = Utils.findRequiredView(source, com.dorsato.iptv.R.id.cmd_detail, "method 'onViewClicked'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionHourlyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.currentStatus = null;
    target.recycleviewHourly = null;
    target.sectionHourly = null;

    // Detaching first means no click can reach the target after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
