/*
 * Binds DailyActivity's title, list and back button by id and wires the back click to
 * onViewClicked; unbind undoes both.
 */
package com.dorsato.iptv.ui.daily;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class DailyActivity_ViewBinding implements Unbinder {
    private DailyActivity target;

    private View actionBackView;

    @UiThread
    public DailyActivity_ViewBinding(DailyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has the wrong class.
        target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
        target.recycleviewDaily = Utils.findRequiredViewAsType(source, R.id.recycleview_daily, "field 'recycleviewDaily'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
        // The back button has no field in the activity; it is kept here so unbind can remove its
        // listener.
        actionBackView = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
        // tap calls finish once.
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
        DailyActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.screenTitle = null;
        target.recycleviewDaily = null;

        actionBackView.setOnClickListener(null);
        actionBackView = null;
    }
}
