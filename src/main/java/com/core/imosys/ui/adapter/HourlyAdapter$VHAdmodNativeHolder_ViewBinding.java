/*
 * Gives a VHAdmodNativeHolder in HourlyAdapter its ad template view, looked up by id in the
 * inflated row, and drops that reference again in unbind.
 */
package com.core.imosys.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dorsato.iptv.R;

public class HourlyAdapter$VHAdmodNativeHolder_ViewBinding implements Unbinder {
  private HourlyAdapter.VHAdmodNativeHolder target;

  @UiThread
  public HourlyAdapter$VHAdmodNativeHolder_ViewBinding(HourlyAdapter.VHAdmodNativeHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the row has no view with this id, or if that view is not a
    // TemplateView.
    target.templateView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'templateView'", TemplateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyAdapter.VHAdmodNativeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateView = null;
  }
}
