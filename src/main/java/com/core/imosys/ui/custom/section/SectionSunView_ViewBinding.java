/*
 * Fills the sun section's SunView and layout fields from a source view, and unbind sets them back
 * to null.
 */
package com.core.imosys.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.ui.custom.sunview.SunView;
import com.dorsato.iptv.R;

public class SectionSunView_ViewBinding implements Unbinder {
  private SectionSunView target;

  @UiThread
  public SectionSunView_ViewBinding(SectionSunView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or its view is not a
    // SunView, so a layout without this id cannot be bound.
    target.sunView = Utils.findRequiredViewAsType(source, R.id.sunView, "field 'sunView'", SunView.class);
    target.sectionSun = Utils.findRequiredViewAsType(source, R.id.section_sun, "field 'sectionSun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionSunView target = this.target;
    // The first unbind clears target, so any repeated call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sunView = null;
    target.sectionSun = null;
  }
}
