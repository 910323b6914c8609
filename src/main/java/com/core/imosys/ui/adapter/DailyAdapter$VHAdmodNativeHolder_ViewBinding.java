/*
 * Finds adView as a TemplateView and assigns it to the ad holder's templateView, and unbind clears
 * it. A missing or differently typed adView fails in the constructor.
 */
package com.core.imosys.ui.adapter;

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

    target.templateView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'templateView'", TemplateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAdapter.VHAdmodNativeHolder target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateView = null;
  }
}
