/*
 * Connects an UpdateDialog to its layout. The constructor finds each view by id and stores the
 * title, the four radio buttons, the layout and the radio group in the activity's fields. The four
 * radio buttons and the cancel button each get a debouncing click listener that calls
 * onViewClicked. The view references kept in this class exist only so unbind can detach those
 * listeners. unbind may run once, clearing both fields and listeners.
 */
package com.dorsato.iptv.ui.dialog.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * One saved reference per clickable view, read only by unbind.
   */
  private View rd30View;

  private View rd1hView;

  private View rd2hView;

  private View rd3hView;

  private View cmdCancelView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, naming the field
    // in the message, so a layout change that drops one of these ids fails during binding.
    target.dilogTitle = Utils.findRequiredViewAsType(source, R.id.dilog_title, "field 'dilogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rd_30, "field 'rd30' and method 'onViewClicked'");
    target.rd30 = Utils.castView(view, R.id.rd_30, "field 'rd30'", RadioButton.class);
    rd30View = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a quick double
    // tap on a radio button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_1h, "field 'rd1h' and method 'onViewClicked'");
    target.rd1h = Utils.castView(view, R.id.rd_1h, "field 'rd1h'", RadioButton.class);
    rd1hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_2h, "field 'rd2h' and method 'onViewClicked'");
    target.rd2h = Utils.castView(view, R.id.rd_2h, "field 'rd2h'", RadioButton.class);
    rd2hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_3h, "field 'rd3h' and method 'onViewClicked'");
    target.rd3h = Utils.castView(view, R.id.rd_3h, "field 'rd3h'", RadioButton.class);
    rd3hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Cancel has only a click handler, so just the view is kept, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.cmd_cancel, "method 'onViewClicked'");
    cmdCancelView = view;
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
    UpdateDialog target = this.target;
    // The target is cleared right after this check, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dilogTitle = null;
    target.rd30 = null;
    target.rd1h = null;
    target.rd2h = null;
    target.rd3h = null;
    target.scrollview = null;
    target.radioGroup = null;

    // Listeners are removed so these views no longer call back into the activity once bindings are
    // cleared.
    rd30View.setOnClickListener(null);
    rd30View = null;
    rd1hView.setOnClickListener(null);
    rd1hView = null;
    rd2hView.setOnClickListener(null);
    rd2hView = null;
    rd3hView.setOnClickListener(null);
    rd3hView = null;
    cmdCancelView.setOnClickListener(null);
    cmdCancelView = null;
  }
}
