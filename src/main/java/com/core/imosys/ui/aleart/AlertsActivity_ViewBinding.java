/*
 * Binds AlertsActivity's title, three switches, hint text and ad template to their views by id.
 * Debounced clicks on the back button are routed to onViewClicked. unbind clears those fields and
 * the listener. The back view is not an activity field, so it is held here only so its listener
 * can be detached.
 */
package com.core.imosys.ui.aleart;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dorsato.iptv.R;

public class AlertsActivity_ViewBinding implements Unbinder {
  private AlertsActivity target;

  private View backView;

  @UiThread
  public AlertsActivity_ViewBinding(final AlertsActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.swServer = Utils.findRequiredViewAsType(source, R.id.sw_server, "field 'swServer'", Switch.class);
    target.swRain = Utils.findRequiredViewAsType(source, R.id.sw_rain, "field 'swRain'", Switch.class);
    target.swTimeHint = Utils.findRequiredViewAsType(source, R.id.sw_time_hint, "field 'swTimeHint'", TextView.class);
    target.swPreci = Utils.findRequiredViewAsType(source, R.id.sw_preci, "field 'swPreci'", Switch.class);
    target.mNativeAdsView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mNativeAdsView'", TemplateView.class);
    // The description names only the method because action_back has no field in the activity.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    backView = view;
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
    AlertsActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.swServer = null;
    target.swRain = null;
    target.swTimeHint = null;
    target.swPreci = null;
    target.mNativeAdsView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
