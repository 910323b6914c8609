/*
 * Connects a LanguageDialog to its layout for ButterKnife. The constructor looks up the title,
 * radio group and cancel button into the activity's fields and routes clicks on cancel and OK to
 * onViewClicked. unbind clears those fields and listeners. Each required lookup fails with an
 * exception naming the field when the view is missing or has another type.
 */
package com.core.imosys.ui.dialog.language;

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

/**
 * Binds the dialog's views and click handlers; unbind() undoes both.
 */
public class LanguageDialog_ViewBinding implements Unbinder {
    private LanguageDialog target;

    /**
     * The clickable views are kept so unbind can remove their listeners. OK has no activity field,
     * so this is its only reference here.
     */
    private View viewCmdCancel;
    private View viewCmdOk;

    @UiThread
    public LanguageDialog_ViewBinding(final LanguageDialog target, View source) {
        this.target = target;

        View view;
        target.screenTitle = Utils.findRequiredViewAsType(source, R.id.dilog_title, "field 'screenTitle'", TextView.class);
        target.groupLanguage = Utils.findRequiredViewAsType(source, R.id.group_language, "field 'groupLanguage'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.cmd_cancel, "field 'buttonCancel' and method 'onViewClicked'");
        // castView checks that the view found for cmd_cancel is a Button before it is stored in
        // the activity field.
        target.buttonCancel = Utils.castView(view, R.id.cmd_cancel, "field 'buttonCancel'", Button.class);
        viewCmdCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // OK is needed only for its click, so it is found without a cast or field.
        view = Utils.findRequiredView(source, R.id.cmd_ok, "method 'onViewClicked'");
        viewCmdOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        LanguageDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.screenTitle = null;
        target.groupLanguage = null;
        target.buttonCancel = null;

        viewCmdCancel.setOnClickListener(null);
        viewCmdCancel = null;
        viewCmdOk.setOnClickListener(null);
        viewCmdOk = null;
    }
}
