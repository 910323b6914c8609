/*
 * Binds the single TemplateView of a daily-list ad row to VHAdmodNativeHolder.templateView and
 * clears it on unbind, which can run only once.
 */
package com.dorsato.iptv.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dorsato.iptv.R;

public class DailyAdapter$VHAdmodNativeHolder_ViewBinding implements Unbinder {
  private DailyAdapter.VHAdmodNativeHolder target;

  @UiThread
  public DailyAdapter$VHAdmodNativeHolder_ViewBinding(DailyAdapter.VHAdmodNativeHolder target,
      View source) {
    this.target = target;

    // This throws when the holder is created if the ad row layout has no adView of type
    // TemplateView.
    target.templateView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'templateView'", TemplateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAdapter.VHAdmodNativeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateView = null;
  }
}
