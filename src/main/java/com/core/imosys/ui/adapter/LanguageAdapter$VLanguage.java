/*
 * Base row holder with one radio button; clicks on it are routed to onViewClicked, which each
 * concrete subclass must implement.
 */
package com.core.imosys.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsato.iptv.R;

abstract class LanguageAdapter$VLanguage extends RecyclerView.ViewHolder {
    @BindView(R.id.rd_button)
    RadioButton rdButton;

    protected LanguageAdapter$VLanguage(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.rd_button)
    public abstract void onViewClicked();
}
