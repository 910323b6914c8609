/*
 * Wires a location row holder of NavigationAdapter to its layout. Five display views are found by
 * id and stored in the holder. The delete area is also stored and given a click listener that
 * calls the holder's onViewClicked. unbind clears the target, then the six holder fields, then the
 * listener.
 */
package com.dorsato.iptv.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

import pl.droidsonroids.gif.GifImageView;

public class NavigationAdapter$VHLocationView_ViewBinding implements Unbinder {
  private NavigationAdapter.VHLocationView target;

  /**
   * The delete area is kept here so its listener can still be removed in unbind after the holder
   * field is nulled.
   */
  private View layoutDeleteView;

  @UiThread
  public NavigationAdapter$VHLocationView_ViewBinding(final NavigationAdapter.VHLocationView target,
      View source) {
    this.target = target;

    View view;
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.todayDegreeValue = Utils.findRequiredViewAsType(source, R.id.today_degree_value, "field 'todayDegreeValue'", TextView.class);
    target.unitReal = Utils.findRequiredViewAsType(source, R.id.unit_real, "field 'unitReal'", TextView.class);
    target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", GifImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // The delete view is looked up once and serves as both the field and the click source; the
    // debouncing listener ignores repeat clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layout_delete' and method 'onViewClicked'");
    target.layout_delete = Utils.castView(view, R.id.layout_delete, "field 'layout_delete'", FrameLayout.class);
    layoutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.VHLocationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.todayDegreeValue = null;
    target.unitReal = null;
    target.iconWeather = null;
    target.location = null;
    target.layout_delete = null;

    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
  }
}
