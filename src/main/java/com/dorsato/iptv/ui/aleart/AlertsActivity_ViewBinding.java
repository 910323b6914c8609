/*
 * Binds AlertsActivity's view fields to their layout views and routes back-button clicks to
 * onViewClicked. The constructor looks up each required view in source, and unbind reverses it by
 * nulling the fields and the listener; a second unbind throws.
 */
package com.dorsato.iptv.ui.aleart;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.dorsato.iptv.R;

public class AlertsActivity_ViewBinding implements Unbinder
{
    private AlertsActivity target;

    /**
     * Held so unbind can detach the click listener.
     */
    private View action_backView;

    @UiThread
    public AlertsActivity_ViewBinding(AlertsActivity activity, View source)
    {
        target = activity;
        // findRequiredViewAsType fails with an exception naming the field when the view is missing
        // or of the wrong type.
        activity.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
        activity.swServer = Utils.findRequiredViewAsType(source, R.id.sw_server, "field 'swServer'", Switch.class);
        activity.swRain = Utils.findRequiredViewAsType(source, R.id.sw_rain, "field 'swRain'", Switch.class);
        activity.swTimeHint = Utils.findRequiredViewAsType(source, R.id.sw_time_hint, "field 'swTimeHint'", TextView.class);
        activity.swPreci = Utils.findRequiredViewAsType(source, R.id.sw_preci, "field 'swPreci'", Switch.class);
        activity.mNativeAdsView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mNativeAdsView'", TemplateView.class);
        View view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
        action_backView = view;
        // DebouncingOnClickListener drops clicks that follow another too quickly, so the activity
        // is not finished twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) { activity.onViewClicked(); }
        });
    }

    @Override
    @CallSuper public void unbind()
    {
        AlertsActivity activity = target;
        // A null target means unbind already ran.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        activity.screenTitle = null;
        activity.swServer = null;
        activity.swRain = null;
        activity.swTimeHint = null;
        activity.swPreci = null;
        activity.mNativeAdsView = null;
        action_backView.setOnClickListener(null);
        action_backView = null;
    }
}
