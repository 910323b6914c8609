/*
 * Connects a SectionMoonView to the views of its inflated layout and later disconnects them. The
 * constructor looks up seven views by id inside source and writes each one into the matching field
 * of the target. unbind clears those fields again, so the view no longer holds them.
 */
package com.dorsato.iptv.ui.custom.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class SectionMoonView_ViewBinding implements Unbinder {
  private SectionMoonView target;

  @UiThread
  public SectionMoonView_ViewBinding(SectionMoonView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view found is not of the stated
    // class. The quoted text names the field in that error message.
    target.moonViewToday = Utils.findRequiredViewAsType(source, R.id.moon_view_today, "field 'moonViewToday'", ImageView.class);
    target.moonTodayPharse = Utils.findRequiredViewAsType(source, R.id.moon_today_pharse, "field 'moonTodayPharse'", TextView.class);
    target.moonViewFull = Utils.findRequiredViewAsType(source, R.id.moon_view_full, "field 'moonViewFull'", ImageView.class);
    target.fullMoonDate = Utils.findRequiredViewAsType(source, R.id.full_moon_date, "field 'fullMoonDate'", TextView.class);
    target.moonViewNew = Utils.findRequiredViewAsType(source, R.id.moon_view_new, "field 'moonViewNew'", ImageView.class);
    target.newMoonDate = Utils.findRequiredViewAsType(source, R.id.new_moon_date, "field 'newMoonDate'", TextView.class);
    target.sectionMoon = Utils.findRequiredViewAsType(source, R.id.section_moon, "field 'sectionMoon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind call finds null and
    // throws instead of running twice.
    SectionMoonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moonViewToday = null;
    target.moonTodayPharse = null;
    target.moonViewFull = null;
    target.fullMoonDate = null;
    target.moonViewNew = null;
    target.newMoonDate = null;
    target.sectionMoon = null;
  }
}
