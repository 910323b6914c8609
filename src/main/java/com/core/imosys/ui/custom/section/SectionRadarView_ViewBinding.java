/*
 * Fills the radar section's layout and web view fields from a source view, and unbind sets them
 * back to null so the section no longer holds those views.
 */
package com.core.imosys.ui.custom.section;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class SectionRadarView_ViewBinding implements Unbinder {
  private SectionRadarView target;

  @UiThread
  public SectionRadarView_ViewBinding(SectionRadarView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or names a view of another
    // type, so binding stops at the first bad field.
    target.sectionRadar = Utils.findRequiredViewAsType(source, R.id.section_radar, "field 'sectionRadar'", LinearLayout.class);
    target.mWindRadar = Utils.findRequiredViewAsType(source, R.id.wind_radar, "field 'mWindRadar'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionRadarView target = this.target;
    // target is set to null on the first call, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionRadar = null;
    target.mWindRadar = null;
  }
}
