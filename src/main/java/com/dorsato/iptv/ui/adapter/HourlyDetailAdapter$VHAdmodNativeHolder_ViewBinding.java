/*
 * Binds and unbinds the ad template view of an HourlyDetailAdapter ad holder. The constructor
 * finds the view by id inside the row and stores it in the holder, and unbind drops that
 * reference.
 */
package com.dorsato.iptv.ui.adapter;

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
  public HourlyDetailAdapter$VHAdmodNativeHolder_ViewBinding(HourlyDetailAdapter.VHAdmodNativeHolder target,
      View source) {
    this.target = target;

    target.templateView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'templateView'", TemplateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyDetailAdapter.VHAdmodNativeHolder target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateView = null;
  }
}
