/*
 * Connects an HHourlyHolder to its row layout. The constructor looks up the temperature text, the
 * GIF weather icon and the hour text by id and stores them in the holder, and unbind later clears
 * them. ButterKnife.bind in the holder's constructor reaches this class through its name.
 */
package com.core.imosys.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

import pl.droidsonroids.gif.GifImageView;

public class HourlyAdapter$HHourlyHolder_ViewBinding implements Unbinder {
  private HourlyAdapter.HHourlyHolder target;

  @UiThread
  public HourlyAdapter$HHourlyHolder_ViewBinding(HourlyAdapter.HHourlyHolder target, View source) {
    this.target = target;

    target.tempValue = Utils.findRequiredViewAsType(source, R.id.temp_value, "field 'tempValue'", TextView.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'weatherIcon'", GifImageView.class);
    target.hourValue = Utils.findRequiredViewAsType(source, R.id.hour_value, "field 'hourValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyAdapter.HHourlyHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tempValue = null;
    target.weatherIcon = null;
    target.hourValue = null;
  }
}
