/*
 * Puts the seven views of one daily forecast row from source into the package-private fields of a
 * VDailyHolder, which this class can reach because it is in the holder's package. unbind clears
 * the same fields and throws if it was already called.
 */
package com.dorsato.iptv.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

import pl.droidsonroids.gif.GifImageView;

public class DailyAdapter$VDailyHolder_ViewBinding implements Unbinder {
  private DailyAdapter.VDailyHolder target;

  @UiThread
  public DailyAdapter$VDailyHolder_ViewBinding(DailyAdapter.VDailyHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view has another type;
    // the quoted text names the field in that error.
    target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", GifImageView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.maxTempValue = Utils.findRequiredViewAsType(source, R.id.max_temp_value, "field 'maxTempValue'", TextView.class);
    target.minTempValue = Utils.findRequiredViewAsType(source, R.id.min_temp_value, "field 'minTempValue'", TextView.class);
    target.weatherDayPharse = Utils.findRequiredViewAsType(source, R.id.weather_day_pharse, "field 'weatherDayPharse'", TextView.class);
    target.weatherNightPharse = Utils.findRequiredViewAsType(source, R.id.weather_night_pharse, "field 'weatherNightPharse'", TextView.class);
    target.preciptation_pecent = Utils.findRequiredViewAsType(source, R.id.preciptation_pecent, "field 'preciptation_pecent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAdapter.VDailyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call fail the null check above.
    this.target = null;

    target.iconWeather = null;
    target.dateTime = null;
    target.maxTempValue = null;
    target.minTempValue = null;
    target.weatherDayPharse = null;
    target.weatherNightPharse = null;
    target.preciptation_pecent = null;
  }
}
