/*
 * Connects an AboutActivity to its layout: the constructor finds the title view, the version view
 * and the back control in source, stores the views in the activity's fields, and sends back clicks
 * to onViewClicked. unbind undoes this once, and a second call throws.
 */
package com.dorsato.iptv.ui.about;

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

  private View actionBackView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    // The back view is kept in a field only so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap finishes the activity only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.versionName = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
