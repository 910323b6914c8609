/*
 * Fills the ten view fields of a VHourlyHorder from its detail row layout: section title, weather
 * icon, hour, precipitation, current and felt temperature, summary, and wind value, unit and
 * direction. Each lookup is by id and must find a view of the stated type, or construction stops
 * with an exception. unbind reverses this, nulling every field so the holder no longer keeps the
 * views.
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

public class HourlyDetailAdapter$VHourlyHorder_ViewBinding implements Unbinder {
  private HourlyDetailAdapter.VHourlyHorder target;

  @UiThread
  public HourlyDetailAdapter$VHourlyHorder_ViewBinding(HourlyDetailAdapter.VHourlyHorder target,
      View source) {
    this.target = target;

    // The description string is only used in the exception message when the view is missing.
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
    target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", GifImageView.class);
    target.hourValue = Utils.findRequiredViewAsType(source, R.id.hour_value, "field 'hourValue'", TextView.class);
    target.preciptationPecent = Utils.findRequiredViewAsType(source, R.id.preciptation_pecent, "field 'preciptationPecent'", TextView.class);
    target.currentValue = Utils.findRequiredViewAsType(source, R.id.current_value, "field 'currentValue'", TextView.class);
    target.realValue = Utils.findRequiredViewAsType(source, R.id.real_value, "field 'realValue'", TextView.class);
    target.weatherSummary = Utils.findRequiredViewAsType(source, R.id.weather_summary, "field 'weatherSummary'", TextView.class);
    target.windValue = Utils.findRequiredViewAsType(source, R.id.wind_value, "field 'windValue'", TextView.class);
    target.windUnit = Utils.findRequiredViewAsType(source, R.id.wind_unit, "field 'windUnit'", TextView.class);
    target.windDirection = Utils.findRequiredViewAsType(source, R.id.wind_direction, "field 'windDirection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyDetailAdapter.VHourlyHorder target = this.target;
    // target is nulled before the fields, so a second call to unbind throws instead of clearing an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
    target.iconWeather = null;
    target.hourValue = null;
    target.preciptationPecent = null;
    target.currentValue = null;
    target.realValue = null;
    target.weatherSummary = null;
    target.windValue = null;
    target.windUnit = null;
    target.windDirection = null;
  }
}
