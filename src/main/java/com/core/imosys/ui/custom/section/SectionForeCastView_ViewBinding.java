/*
 * Connects SectionForeCastView's @BindView fields and its click handler to an inflated layout, and
 * undoes this again. The constructor finds each required child by id and stores it, cast, in the
 * matching field of the target. It then attaches a debouncing click listener on the cmd_detail
 * view that calls onViewClicked. unbind nulls every field, removes that listener, and can run only
 * once. The forecast view reads these fields when it binds weather, so this binding must exist
 * before its setup runs.
 */
package com.core.imosys.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.ui.custom.LineChartViewDouble;
import com.dorsato.iptv.R;

import pl.droidsonroids.gif.GifImageView;

public class SectionForeCastView_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check in unbind relies on this.
   */
  private SectionForeCastView target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View clickView;

  @UiThread
  public SectionForeCastView_ViewBinding(final SectionForeCastView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // text names the field in that error, and binding stops at the first failure.
    target.day1Name = Utils.findRequiredViewAsType(source, R.id.day_1_name, "field 'day1Name'", TextView.class);
    target.day2Name = Utils.findRequiredViewAsType(source, R.id.day_2_name, "field 'day2Name'", TextView.class);
    target.day3Name = Utils.findRequiredViewAsType(source, R.id.day_3_name, "field 'day3Name'", TextView.class);
    target.day4Name = Utils.findRequiredViewAsType(source, R.id.day_4_name, "field 'day4Name'", TextView.class);
    target.day5Name = Utils.findRequiredViewAsType(source, R.id.day_5_name, "field 'day5Name'", TextView.class);
    target.day6Name = Utils.findRequiredViewAsType(source, R.id.day_6_name, "field 'day6Name'", TextView.class);
    target.date1Name = Utils.findRequiredViewAsType(source, R.id.date_1_name, "field 'date1Name'", TextView.class);
    target.date2Name = Utils.findRequiredViewAsType(source, R.id.date_2_name, "field 'date2Name'", TextView.class);
    target.date3Name = Utils.findRequiredViewAsType(source, R.id.date_3_name, "field 'date3Name'", TextView.class);
    target.date4Name = Utils.findRequiredViewAsType(source, R.id.date_4_name, "field 'date4Name'", TextView.class);
    target.date5Name = Utils.findRequiredViewAsType(source, R.id.date_5_name, "field 'date5Name'", TextView.class);
    target.date6Name = Utils.findRequiredViewAsType(source, R.id.date_6_name, "field 'date6Name'", TextView.class);
    target.day1MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_1_max_ic_wea, "field 'day1MaxIcWea'", GifImageView.class);
    target.day2MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_2_max_ic_wea, "field 'day2MaxIcWea'", GifImageView.class);
    target.day3MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_3_max_ic_wea, "field 'day3MaxIcWea'", GifImageView.class);
    target.day4MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_4_max_ic_wea, "field 'day4MaxIcWea'", GifImageView.class);
    target.day5MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_5_max_ic_wea, "field 'day5MaxIcWea'", GifImageView.class);
    target.day6MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_6_max_ic_wea, "field 'day6MaxIcWea'", GifImageView.class);
    // The chart is cast to LineChartViewDouble, so the layout must use that class under this id.
    target.doublineChar = Utils.findRequiredViewAsType(source, R.id.doubline_char, "field 'doublineChar'", LineChartViewDouble.class);
    target.night1MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_1_max_ic_wea, "field 'night1MaxIcWea'", GifImageView.class);
    target.night2MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_2_max_ic_wea, "field 'night2MaxIcWea'", GifImageView.class);
    target.night3MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_3_max_ic_wea, "field 'night3MaxIcWea'", GifImageView.class);
    target.night4MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_4_max_ic_wea, "field 'night4MaxIcWea'", GifImageView.class);
    target.night5MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_5_max_ic_wea, "field 'night5MaxIcWea'", GifImageView.class);
    target.night6MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_6_max_ic_wea, "field 'night6MaxIcWea'", GifImageView.class);
    target.section7Days = Utils.findRequiredViewAsType(source, R.id.section_7_days, "field 'section7Days'", LinearLayout.class);
    // No cast is needed, because only setOnClickListener is called. The quoted text names the
    // handler method in the error raised when the id is missing.
    clickView = Utils.findRequiredView(source, R.id.cmd_detail, "method 'onViewClicked'");
    // The debouncing listener drops further clicks that arrive while one is being handled, so a
    // fast double tap starts the detail screen once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Uses the captured target. The listener stays live until unbind removes it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionForeCastView target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so later calls hit the check above.
    this.target = null;

    // After these nulls, any weather bind that touches the fields throws. refreshWeather swallows
    // that exception.
    target.day1Name = null;
    target.day2Name = null;
    target.day3Name = null;
    target.day4Name = null;
    target.day5Name = null;
    target.day6Name = null;
    target.date1Name = null;
    target.date2Name = null;
    target.date3Name = null;
    target.date4Name = null;
    target.date5Name = null;
    target.date6Name = null;
    target.day1MaxIcWea = null;
    target.day2MaxIcWea = null;
    target.day3MaxIcWea = null;
    target.day4MaxIcWea = null;
    target.day5MaxIcWea = null;
    target.day6MaxIcWea = null;
    target.doublineChar = null;
    target.night1MaxIcWea = null;
    target.night2MaxIcWea = null;
    target.night3MaxIcWea = null;
    target.night4MaxIcWea = null;
    target.night5MaxIcWea = null;
    target.night6MaxIcWea = null;
    target.section7Days = null;

    // Removing the listener stops clicks from reaching the target after unbind. Nulling clickView
    // then releases the view itself.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
