/*
 * Binds the hourly screen's title and list views into HourlyActivity and wires the back button to
 * onViewClicked; unbind releases all of these.
 */
package com.core.imosys.ui.hourly;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class HourlyActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private HourlyActivity target;
    private View viewActionBack;

    @UiThread
    public HourlyActivity_ViewBinding(HourlyActivity target, View source) {
        this.target = target;
        // Required lookups throw when the layout lacks the id, so a missing view fails at bind
        // time.
        target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
        target.recycleviewHourly = Utils.findRequiredViewAsType(source, R.id.recycleview_hourly, "field 'recycleviewHourly'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
        this.viewActionBack = view;
        // The debouncing listener drops quick repeated taps, so a burst of taps finishes the
        // activity once.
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
        HourlyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.screenTitle = null;
            target.recycleviewHourly = null;
            // Clearing the listener drops the anonymous class's hold on the activity.
            this.viewActionBack.setOnClickListener(null);
            this.viewActionBack = null;
        }
    }
}
