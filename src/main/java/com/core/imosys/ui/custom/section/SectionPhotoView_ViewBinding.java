/*
 * Binds SectionPhotoView's fourteen view fields to their layout ids, and wires the alert and
 * reload buttons to its onViewClicked method. Each click listener is a butterknife
 * DebouncingOnClickListener, which drops further clicks that arrive right after one is handled.
 * The binding keeps the two clickable views so unbind can detach their listeners after it nulls
 * the target's fields. A missing or mistyped view makes butterknife's Utils throw, so the layout
 * must contain every id. A second unbind call throws IllegalStateException.
 */
package com.core.imosys.ui.custom.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class SectionPhotoView_ViewBinding implements Unbinder {
  private SectionPhotoView target;

  /**
   * Kept only so unbind can remove this view's click listener. The alert view is also assigned to
   * cmdAlert.
   */
  private View alertView;

  /**
   * The reload view has no field on the target. This reference is the only handle unbind has to
   * clear its listener.
   */
  private View reloadView;

  @UiThread
  public SectionPhotoView_ViewBinding(SectionPhotoView target, View source) {
    this.target = target;

    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.todayCurrentTime = Utils.findRequiredViewAsType(source, R.id.today_current_time, "field 'todayCurrentTime'", TextView.class);
    View view;
    // Found without a type first, so the same view can be cast into cmdAlert and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.cmd_alert, "field 'cmdAlert' and method 'onViewClicked'");
    target.cmdAlert = Utils.castView(view, R.id.cmd_alert, "field 'cmdAlert'", ImageView.class);
    alertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.todayDegreeValue = Utils.findRequiredViewAsType(source, R.id.today_degree_value, "field 'todayDegreeValue'", TextView.class);
    target.unitReal = Utils.findRequiredViewAsType(source, R.id.unit_real, "field 'unitReal'", TextView.class);
    target.dateTimeLabel = Utils.findRequiredViewAsType(source, R.id.date_time_label, "field 'dateTimeLabel'", TextView.class);
    target.maxValue = Utils.findRequiredViewAsType(source, R.id.max_value, "field 'maxValue'", TextView.class);
    target.layoutMaxToday = Utils.findRequiredViewAsType(source, R.id.layout_max_today, "field 'layoutMaxToday'", LinearLayout.class);
    target.sourceCrack = Utils.findRequiredViewAsType(source, R.id.source_crack, "field 'sourceCrack'", TextView.class);
    target.minValue = Utils.findRequiredViewAsType(source, R.id.min_value, "field 'minValue'", TextView.class);
    target.layoutMinToday = Utils.findRequiredViewAsType(source, R.id.layout_min_today, "field 'layoutMinToday'", LinearLayout.class);
    target.sectionPhoto = Utils.findRequiredViewAsType(source, R.id.section_photo, "field 'sectionPhoto'", LinearLayout.class);
    target.placeLabel = Utils.findRequiredViewAsType(source, R.id.place_label, "field 'placeLabel'", TextView.class);
    target.weatherStatus = Utils.findRequiredViewAsType(source, R.id.weather_status, "field 'weatherStatus'", TextView.class);
    // Only a click listener is bound here. Without this view in the layout, the constructor throws
    // even though no field needs it.
    view = Utils.findRequiredView(source, R.id.cmd_reload, "method 'onViewClicked'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionPhotoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.todayCurrentTime = null;
    target.cmdAlert = null;
    target.todayDegreeValue = null;
    target.unitReal = null;
    target.dateTimeLabel = null;
    target.maxValue = null;
    target.layoutMaxToday = null;
    target.sourceCrack = null;
    target.minValue = null;
    target.layoutMinToday = null;
    target.sectionPhoto = null;
    target.placeLabel = null;
    target.weatherStatus = null;

    // Listeners are cleared after the fields are nulled. A click handled after unbind would
    // otherwise call onViewClicked on a target whose views are gone.
    alertView.setOnClickListener(null);
    alertView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
