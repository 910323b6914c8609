/*
 * Finds the three wind text views and the section container in the inflated layout and assigns
 * them to SectionWindView's package-private fields; unbind clears them.
 */
package com.dorsato.iptv.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class SectionWindView_ViewBinding implements Unbinder {
  private SectionWindView target;

  @UiThread
  public SectionWindView_ViewBinding(SectionWindView target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view that is not a TextView makes ButterKnife throw
    // instead of leaving the field null, so updateWind uses the fields without null checks.
    target.windValue = Utils.findRequiredViewAsType(source, R.id.wind_value, "field 'windValue'", TextView.class);
    target.windUnit = Utils.findRequiredViewAsType(source, R.id.wind_unit, "field 'windUnit'", TextView.class);
    target.windDirection = Utils.findRequiredViewAsType(source, R.id.wind_direction, "field 'windDirection'", TextView.class);
    target.sectionWind = Utils.findRequiredViewAsType(source, R.id.section_wind, "field 'sectionWind'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionWindView target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.windValue = null;
    target.windUnit = null;
    target.windDirection = null;
    target.sectionWind = null;
  }
}
