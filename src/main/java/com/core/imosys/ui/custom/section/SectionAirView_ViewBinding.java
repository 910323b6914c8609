/*
 * Binds SectionAirView's fields to child views of a given root and routes taps on the powered-by
 * view to clickPowered. The constructor looks up each required view by id and casts it to its
 * field's type. It keeps the clicked view so unbind can detach that listener. unbind clears every
 * bound field and may run only once.
 */
package com.core.imosys.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dorsato.iptv.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SectionAirView_ViewBinding implements Unbinder {
    private SectionAirView target;
    private View sourceView;

    @UiThread
    public SectionAirView_ViewBinding(SectionAirView target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", RelativeLayout.class);
        target.airChartLayout = Utils.findRequiredViewAsType(view, com.dorsato.iptv.R.id.air_chart_layout, "field 'airChartLayout'", LinearLayout.class);
        target.currentIndex = Utils.findRequiredViewAsType(view, com.dorsato.iptv.R.id.current_index, "field 'currentIndex'", TextView.class);
        target.aqiStatus = Utils.findRequiredViewAsType(view, com.dorsato.iptv.R.id.aqi_status, "field 'aqiStatus'", TextView.class);
        target.aqiDescription = Utils.findRequiredViewAsType(view, com.dorsato.iptv.R.id.aqi_description, "field 'aqiDescription'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(view, com.dorsato.iptv.R.id.detail, "field 'detail'", LinearLayout.class);
        target.sectionAir = Utils.findRequiredViewAsType(view, com.dorsato.iptv.R.id.section_air, "field 'sectionAir'", LinearLayout.class);
        // The powered-by view is fetched untyped first, so that one reference can be stored in
        // sourceView and given the listener, then cast separately for the field.
        View view2 = Utils.findRequiredView(view, com.dorsato.iptv.R.id.powerd_by, "field 'poweredBy' and method 'clickPowered'");
        target.poweredBy = Utils.castView(view2, com.dorsato.iptv.R.id.powerd_by, "field 'poweredBy'", TextView.class);
        sourceView = view2;
        // The debouncing listener ignores further taps that follow in quick succession, so a burst
        // of taps calls clickPowered once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPowered();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionAirView target = this.target;
        // A null target marks bindings as already cleared, so a second unbind throws rather than
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.airChartLayout = null;
        target.currentIndex = null;
        target.aqiStatus = null;
        target.aqiDescription = null;
        target.detail = null;
        target.sectionAir = null;
        target.poweredBy = null;
        // Clearing the listener drops the view's hold on target through the anonymous listener.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
