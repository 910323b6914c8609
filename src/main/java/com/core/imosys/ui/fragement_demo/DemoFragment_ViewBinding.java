/*
 * Binds the fragment's native ad field to its view by id and clears it on unbind.
 */
package com.core.imosys.ui.fragement_demo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.ui.custom.NativeAdsView;
import com.dorsato.iptv.R;

public class DemoFragment_ViewBinding implements Unbinder {
  private DemoFragment target;

  @UiThread
  public DemoFragment_ViewBinding(DemoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no nativeAdsView of that type.
    target.nativeAdsView = Utils.findRequiredViewAsType(source, R.id.nativeAdsView, "field 'nativeAdsView'", NativeAdsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoFragment target = this.target;
    // Unbinding twice throws, since the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdsView = null;
  }
}
