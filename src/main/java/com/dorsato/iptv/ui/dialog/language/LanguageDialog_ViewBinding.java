/*
 * Wires a LanguageDialog to its layout. It looks up the title, the radio group and the cancel
 * button by id and stores them in the activity's fields. Clicks on cancel and OK are routed into
 * onViewClicked through debouncing listeners. unbind undoes this once, nulling the fields and
 * listeners.
 */
package com.dorsato.iptv.ui.dialog.language;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class LanguageDialog_ViewBinding implements Unbinder {
  private LanguageDialog target;

  /**
   * Held only so unbind can remove the click listener again.
   */
  private View cmdCancelView;

  private View cmdOkView;

  @UiThread
  public LanguageDialog_ViewBinding(LanguageDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.dilog_title, "field 'screenTitle'", TextView.class);
    target.groupLanguage = Utils.findRequiredViewAsType(source, R.id.group_language, "field 'groupLanguage'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cmd_cancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = Utils.castView(view, R.id.cmd_cancel, "field 'buttonCancel'", Button.class);
    cmdCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // OK has a click handler but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.cmd_ok, "method 'onViewClicked'");
    cmdOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageDialog target = this.target;
    // A second unbind fails here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.groupLanguage = null;
    target.buttonCancel = null;

    cmdCancelView.setOnClickListener(null);
    cmdCancelView = null;
    cmdOkView.setOnClickListener(null);
    cmdOkView = null;
  }
}
