/*
 * Binds a LanguageAdapter$VLanguage to its row. It finds the radio button by id, stores it in the
 * holder and forwards the button's clicks to onViewClicked through ButterKnife's debouncing
 * listener, which ignores clicks in quick succession. unbind clears the field and removes the
 * listener.
 */
package com.core.imosys.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class LanguageAdapter$VLanguage_ViewBinding implements Unbinder {
  private LanguageAdapter$VLanguage target;

  private View rdButtonView;

  @UiThread
  public LanguageAdapter$VLanguage_ViewBinding(final LanguageAdapter$VLanguage target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.rd_button, "field 'rdButton' and method 'onViewClicked'");
    target.rdButton = Utils.castView(view, R.id.rd_button, "field 'rdButton'", RadioButton.class);
    // The view is kept here so unbind can detach the click listener after the holder's field has
    // been cleared.
    rdButtonView = view;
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
    LanguageAdapter$VLanguage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdButton = null;

    rdButtonView.setOnClickListener(null);
    rdButtonView = null;
  }
}
