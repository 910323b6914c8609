/*
 * Assigns DemoFragment's native ad view from an inflated view and clears it on unbind, which
 * throws if repeated.
 */
package com.dorsato.iptv.ui.fragement_demo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.custom.NativeAdsView;

public class DemoFragment_ViewBinding implements Unbinder {
    private DemoFragment fragment;

    @UiThread
    public DemoFragment_ViewBinding(DemoFragment target, View view) {
        this.fragment = target;

        // Throws if the id is missing from the layout or the view is not a NativeAdsView.
        target.nativeAdsView = Utils.findRequiredViewAsType(view, R.id.nativeAdsView, "field 'nativeAdsView'", NativeAdsView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DemoFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulled first so that a later unbind call detects the cleared state.
        this.fragment = null;

        target.nativeAdsView = null;
    }
}
