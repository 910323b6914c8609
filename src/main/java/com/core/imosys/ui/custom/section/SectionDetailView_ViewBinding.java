/*
 * Connects the view fields of SectionDetailView to child views of an inflated layout, and releases
 * them again. The constructor looks up each id under source, casts the view to the field's
 * declared type, and writes it straight into the target's package-visible field. unbind nulls the
 * same fields and works only once. Construct it on the UI thread after the layout exists, before
 * the target reads any of these fields. Call unbind when the views should no longer be reachable
 * from the target.
 */
package com.core.imosys.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class SectionDetailView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind. Null afterwards, which is how a second unbind is detected.
   */
  private SectionDetailView target;

  @UiThread
  public SectionDetailView_ViewBinding(SectionDetailView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing under source or the view has
    // another type. The quoted text names the field in that error. All lookups run in order, so
    // the first missing id stops binding and leaves later fields unset.
    target.realfeelTitle = Utils.findRequiredViewAsType(source, R.id.realfeel_title, "field 'realfeelTitle'", TextView.class);
    target.realValue = Utils.findRequiredViewAsType(source, R.id.real_value, "field 'realValue'", TextView.class);
    target.unitReal = Utils.findRequiredViewAsType(source, R.id.unit_real, "field 'unitReal'", TextView.class);
    target.layoutRealDetail = Utils.findRequiredViewAsType(source, R.id.layout_real_detail, "field 'layoutRealDetail'", LinearLayout.class);
    target.humidityTitle = Utils.findRequiredViewAsType(source, R.id.humidity_title, "field 'humidityTitle'", TextView.class);
    target.humidityValue = Utils.findRequiredViewAsType(source, R.id.humidity_value, "field 'humidityValue'", TextView.class);
    target.layoutHumidityDetail = Utils.findRequiredViewAsType(source, R.id.layout_humidity_detail, "field 'layoutHumidityDetail'", LinearLayout.class);
    target.visibilityTitle = Utils.findRequiredViewAsType(source, R.id.visibility_title, "field 'visibilityTitle'", TextView.class);
    target.visibilityValue = Utils.findRequiredViewAsType(source, R.id.visibility_value, "field 'visibilityValue'", TextView.class);
    target.visibilityUnit = Utils.findRequiredViewAsType(source, R.id.visibility_unit, "field 'visibilityUnit'", TextView.class);
    target.layoutVisibilityDetail = Utils.findRequiredViewAsType(source, R.id.layout_visibility_detail, "field 'layoutVisibilityDetail'", LinearLayout.class);
    target.dewpointTitle = Utils.findRequiredViewAsType(source, R.id.dewpoint_title, "field 'dewpointTitle'", TextView.class);
    target.dewpointValue = Utils.findRequiredViewAsType(source, R.id.dewpoint_value, "field 'dewpointValue'", TextView.class);
    target.unitDewpoint = Utils.findRequiredViewAsType(source, R.id.unit_dewpoint, "field 'unitDewpoint'", TextView.class);
    // The field and id names are used as they stand. They must match the field declared in
    // SectionDetailView and the id in its layout.
    target.layoutRealDewpoint = Utils.findRequiredViewAsType(source, R.id.layout_real_dewpoint, "field 'layoutRealDewpoint'", LinearLayout.class);
    target.pressureTitle = Utils.findRequiredViewAsType(source, R.id.pressure_title, "field 'pressureTitle'", TextView.class);
    target.pressureValue = Utils.findRequiredViewAsType(source, R.id.pressure_value, "field 'pressureValue'", TextView.class);
    target.pressureUnit = Utils.findRequiredViewAsType(source, R.id.pressure_unit, "field 'pressureUnit'", TextView.class);
    target.layoutPressureDetail = Utils.findRequiredViewAsType(source, R.id.layout_pressure_detail, "field 'layoutPressureDetail'", LinearLayout.class);
    target.uvTitle = Utils.findRequiredViewAsType(source, R.id.uv_title, "field 'uvTitle'", TextView.class);
    target.uvValue = Utils.findRequiredViewAsType(source, R.id.uv_value, "field 'uvValue'", TextView.class);
    target.layoutUvDetail = Utils.findRequiredViewAsType(source, R.id.layout_uv_detail, "field 'layoutUvDetail'", LinearLayout.class);
    target.sectionDetails = Utils.findRequiredViewAsType(source, R.id.section_details, "field 'sectionDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the remaining steps still reach the view after this.target
    // is cleared.
    SectionDetailView target = this.target;
    // Guards against a second unbind, which would otherwise null fields that a newer binding may
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulling drops the target's references to the views. After this, code in the target that
    // touches these fields gets a NullPointerException.
    target.realfeelTitle = null;
    target.realValue = null;
    target.unitReal = null;
    target.layoutRealDetail = null;
    target.humidityTitle = null;
    target.humidityValue = null;
    target.layoutHumidityDetail = null;
    target.visibilityTitle = null;
    target.visibilityValue = null;
    target.visibilityUnit = null;
    target.layoutVisibilityDetail = null;
    target.dewpointTitle = null;
    target.dewpointValue = null;
    target.unitDewpoint = null;
    target.layoutRealDewpoint = null;
    target.pressureTitle = null;
    target.pressureValue = null;
    target.pressureUnit = null;
    target.layoutPressureDetail = null;
    target.uvTitle = null;
    target.uvValue = null;
    target.layoutUvDetail = null;
    target.sectionDetails = null;
  }
}
