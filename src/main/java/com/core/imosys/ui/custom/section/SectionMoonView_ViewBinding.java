/*
 * Looks up each of the seven moon-section views in the source view by id, casts it to its declared
 * type and stores it in the matching field of SectionMoonView. The unbind method sets those fields
 * back to null. Butterknife's Utils throws if an id is missing or has the wrong type, so the
 * layout must contain every one of these views before the constructor runs. The constructor must
 * run on the UI thread, before SectionMoonView touches its views.
 */
package com.core.imosys.ui.custom.section;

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
    SectionMoonView target = this.target;
    // The saved target is the sign that bindings are live, so a second unbind call fails here
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any later unbind sees null and
    // throws.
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
