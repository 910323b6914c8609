/*
 * Assigns DemoActivity's container from an inflated view and clears it on unbind, which may run
 * only once.
 */
package com.dorsato.iptv.ui.fragement_demo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class DemoActivity_ViewBinding implements Unbinder {
    private DemoActivity activity;

    @UiThread
    public DemoActivity_ViewBinding(DemoActivity target, View view) {
        this.activity = target;

        // Throws if the layout has no FrameLayout with this id.
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DemoActivity target = this.activity;
        if (target == null) {
            // A second unbind is rejected because the first one nulled the activity field.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        target.container = null;
    }
}
