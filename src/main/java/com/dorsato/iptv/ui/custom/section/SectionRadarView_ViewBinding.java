/*
 * Looks up the two views SectionRadarView uses in the inflated layout, assigns them to its
 * package-private fields, and clears them again on unbind.
 */
package com.dorsato.iptv.ui.custom.section;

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

    // Required lookups: a missing id or a view of another type makes ButterKnife throw instead of
    // leaving the field null.
    target.sectionRadar = Utils.findRequiredViewAsType(source, R.id.section_radar, "field 'sectionRadar'", LinearLayout.class);
    target.mWindRadar = Utils.findRequiredViewAsType(source, R.id.wind_radar, "field 'mWindRadar'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionRadarView target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionRadar = null;
    target.mWindRadar = null;
  }
}
