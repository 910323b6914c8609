/*
 * Wires a SectionHourlyView to its layout: it looks up the title, status text, hour list and
 * section container by id with a type check, and routes clicks on the detail button to
 * onViewClicked. unbind clears those fields and the listener, and throws if it is called a second
 * time.
 */
package com.dorsato.iptv.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class SectionHourlyView_ViewBinding implements Unbinder {
    private SectionHourlyView target;

    private View cmdDetailView;

    @UiThread
    public SectionHourlyView_ViewBinding(final SectionHourlyView target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type raises an error that names the quoted field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.currentStatus = Utils.findRequiredViewAsType(source, R.id.current_status, "field 'currentStatus'", TextView.class);
        target.recycleviewHourly = Utils.findRequiredViewAsType(source, R.id.recycleview_hourly, "field 'recycleviewHourly'", RecyclerView.class);
        target.sectionHourly = Utils.findRequiredViewAsType(source, R.id.section_hourly, "field 'sectionHourly'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cmd_detail, "method 'onViewClicked'");
        cmdDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionHourlyView target = this.target;
        // target is cleared before the fields, so a repeat call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.currentStatus = null;
        target.recycleviewHourly = null;
        target.sectionHourly = null;

        cmdDetailView.setOnClickListener(null);
        cmdDetailView = null;
    }
}
