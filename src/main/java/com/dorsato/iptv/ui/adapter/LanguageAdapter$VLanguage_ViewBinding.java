/*
 * Connects a language row holder to its radio button. The constructor finds the button by id,
 * stores it in the holder and sends its clicks to the holder's onViewClicked through a debouncing
 * listener. unbind removes that listener and clears both references.
 */
package com.dorsato.iptv.ui.adapter;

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

  /**
   * Kept separately so unbind can detach the click listener even after the holder's field has been
   * cleared.
   */
  private View rdButtonView;

  @UiThread
  public LanguageAdapter$VLanguage_ViewBinding(final LanguageAdapter$VLanguage target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rd_button, "field 'rdButton' and method 'onViewClicked'");
    target.rdButton = Utils.castView(view, R.id.rd_button, "field 'rdButton'", RadioButton.class);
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
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdButton = null;

    rdButtonView.setOnClickListener(null);
    rdButtonView = null;
  }
}
