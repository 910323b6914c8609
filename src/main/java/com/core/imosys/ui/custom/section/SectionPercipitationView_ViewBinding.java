/*
 * Binds SectionPercipitationView's line chart, six time labels and section layout to their layout
 * ids, and clears them on unbind. The constructor finds each view in source, casts it to the
 * declared type and assigns it to the target's field. Butterknife's Utils throws if a view is
 * missing or of another type, so every id must exist in the inflated layout. unbind nulls the
 * target reference first and then each field, and a second unbind call throws
 * IllegalStateException.
 */
package com.core.imosys.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dorsato.iptv.R;

public class SectionPercipitationView_ViewBinding implements Unbinder {
  private SectionPercipitationView target;

  @UiThread
  public SectionPercipitationView_ViewBinding(SectionPercipitationView target, View source) {
    this.target = target;

    // The chart must be found here before any call to setData, which reads mChart directly.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.preciptation_chart_view, "field 'mChart'", LineChart.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time_1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time_2, "field 'time2'", TextView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time_3, "field 'time3'", TextView.class);
    target.time4 = Utils.findRequiredViewAsType(source, R.id.time_4, "field 'time4'", TextView.class);
    target.time5 = Utils.findRequiredViewAsType(source, R.id.time_5, "field 'time5'", TextView.class);
    target.time6 = Utils.findRequiredViewAsType(source, R.id.time_6, "field 'time6'", TextView.class);
    target.sectionPre = Utils.findRequiredViewAsType(source, R.id.section_pre, "field 'sectionPre'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionPercipitationView target = this.target;
    // A null target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.time4 = null;
    target.time5 = null;
    target.time6 = null;
    target.sectionPre = null;
  }
}
