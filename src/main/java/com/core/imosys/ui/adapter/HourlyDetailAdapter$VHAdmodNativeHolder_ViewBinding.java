/*
 * Gives a VHAdmodNativeHolder in HourlyDetailAdapter its ad template view, looked up by id in the
 * inflated row, and clears that field when unbind is called.
 */
package com.core.imosys.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dorsato.iptv.R;

public class HourlyDetailAdapter$VHAdmodNativeHolder_ViewBinding implements Unbinder {
  private HourlyDetailAdapter.VHAdmodNativeHolder target;

  @UiThread
  public HourlyDetailAdapter$VHAdmodNativeHolder_ViewBinding(
      HourlyDetailAdapter.VHAdmodNativeHolder target, View source) {
    this.target = target;

    target.templateView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'templateView'", TemplateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyDetailAdapter.VHAdmodNativeHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here rather than touch the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateView = null;
  }
}
