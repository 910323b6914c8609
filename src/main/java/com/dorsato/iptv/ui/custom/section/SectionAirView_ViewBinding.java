/*
 * Connects a SectionAirView to its inflated layout: the constructor assigns each bound field from
 * the source view and routes clicks on the powerd_by view to clickPowered, and unbind clears those
 * fields and the click listener. The fields are package-private, so this class in the same package
 * can assign them directly. A second unbind throws.
 */
package com.dorsato.iptv.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class SectionAirView_ViewBinding implements Unbinder {
    private SectionAirView target;

    /**
     * Held separately so unbind can still remove the listener after target.poweredBy has been
     * cleared.
     */
    private View poweredByView;

    @UiThread
    public SectionAirView_ViewBinding(final SectionAirView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.airChartLayout = Utils.findRequiredViewAsType(source, R.id.air_chart_layout, "field 'airChartLayout'", LinearLayout.class);
        target.currentIndex = Utils.findRequiredViewAsType(source, R.id.current_index, "field 'currentIndex'", TextView.class);
        target.aqiStatus = Utils.findRequiredViewAsType(source, R.id.aqi_status, "field 'aqiStatus'", TextView.class);
        target.aqiDescription = Utils.findRequiredViewAsType(source, R.id.aqi_description, "field 'aqiDescription'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", LinearLayout.class);
        target.sectionAir = Utils.findRequiredViewAsType(source, R.id.section_air, "field 'sectionAir'", LinearLayout.class);
        // One lookup serves both the field and the click handler, so its failure message names
        // both.
        view = Utils.findRequiredView(source, R.id.powerd_by, "field 'poweredBy' and method 'clickPowered'");
        target.poweredBy = Utils.castView(view, R.id.powerd_by, "field 'poweredBy'", TextView.class);
        poweredByView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later call fail at the check above.
        this.target = null;

        target.title = null;
        target.airChartLayout = null;
        target.currentIndex = null;
        target.aqiStatus = null;
        target.aqiDescription = null;
        target.detail = null;
        target.sectionAir = null;
        target.poweredBy = null;

        poweredByView.setOnClickListener(null);
        poweredByView = null;
    }
}
