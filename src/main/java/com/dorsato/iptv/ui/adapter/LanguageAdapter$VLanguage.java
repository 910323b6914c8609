/*
 * Base row holder for the language list; its radio button is bound by id, and each subclass
 * supplies its click handler.
 */
package com.dorsato.iptv.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsato.iptv.R;

abstract class LanguageAdapter$VLanguage extends RecyclerView.ViewHolder {
  @BindView(R.id.rd_button)
  RadioButton rdButton;

  @OnClick(R.id.rd_button)
  public abstract void onViewClicked();

  protected LanguageAdapter$VLanguage(View itemView) {
    super(itemView);
  }
}
