/*
 * Wires AboutActivity's two text fields and its back-button click to views found under source, and
 * undoes that wiring in unbind. The view that holds the listener is kept so that unbind can detach
 * it.
 */
package com.core.imosys.ui.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewActionBack;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    // findRequiredView throws if action_back is absent, and names the bound method in the error.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    viewActionBack = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls onViewClicked
    // only once.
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
    AboutActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.versionName = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
