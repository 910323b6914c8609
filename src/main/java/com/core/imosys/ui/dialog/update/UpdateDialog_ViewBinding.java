/*
 * Connects an UpdateDialog to its layout. The constructor fills the title, the four frequency
 * buttons, the container and the radio group fields, and sends clicks on the frequency buttons and
 * on cancel to onViewClicked. unbind reverses both. Each required lookup fails with an exception
 * naming the field when its id is missing or the view has another type.
 */
package com.core.imosys.ui.dialog.update;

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

/**
 * Binds fields and click handlers for the update dialog; unbind() undoes them.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    /**
     * Each clickable view is held here so unbind can detach its listener. Cancel has no activity
     * field, so this is its only reference.
     */
    private View viewCmdCancel;
    private View viewRd30;
    private View viewRd1h;
    private View viewRd2h;
    private View viewRd3h;

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        View view;
        target.dilogTitle = Utils.findRequiredViewAsType(source, R.id.dilog_title, "field 'dilogTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rd_30, "field 'rd30' and method 'onViewClicked'");
        // castView checks that the view found is a RadioButton before storing it, using the
        // description in its error.
        target.rd30 = Utils.castView(view, R.id.rd_30, "field 'rd30'", RadioButton.class);
        viewRd30 = view;
        // Routes the click to onViewClicked, which for this button saves 30 minutes and closes the
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_1h, "field 'rd1h' and method 'onViewClicked'");
        target.rd1h = Utils.castView(view, R.id.rd_1h, "field 'rd1h'", RadioButton.class);
        viewRd1h = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_2h, "field 'rd2h' and method 'onViewClicked'");
        target.rd2h = Utils.castView(view, R.id.rd_2h, "field 'rd2h'", RadioButton.class);
        viewRd2h = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd_3h, "field 'rd3h' and method 'onViewClicked'");
        target.rd3h = Utils.castView(view, R.id.rd_3h, "field 'rd3h'", RadioButton.class);
        viewRd3h = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LinearLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        // Cancel is needed only for its click, so it is found without a cast or field.
        view = Utils.findRequiredView(source, R.id.cmd_cancel, "method 'onViewClicked'");
        viewCmdCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        UpdateDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dilogTitle = null;
        target.rd30 = null;
        target.rd1h = null;
        target.rd2h = null;
        target.rd3h = null;
        target.scrollview = null;
        target.radioGroup = null;

        // Listeners are removed so these views no longer call back into the activity after
        // unbinding.
        viewRd30.setOnClickListener(null);
        viewRd30 = null;
        viewRd1h.setOnClickListener(null);
        viewRd1h = null;
        viewRd2h.setOnClickListener(null);
        viewRd2h = null;
        viewRd3h.setOnClickListener(null);
        viewRd3h = null;
        viewCmdCancel.setOnClickListener(null);
        viewCmdCancel = null;
    }
}
