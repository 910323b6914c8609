/*
 * Routes clicks on DialogRateMe's rate button to its onViewClicked(View), and detaches the
 * listener on unbind; unbinding twice throws.
 */
package com.dorsato.iptv.ui.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class DialogRateMe_ViewBinding implements Unbinder
{
    private DialogRateMe target;
    /**
     * Held so unbind can remove the click listener.
     */
    private View cmd_rate_meView;

    @UiThread
    public DialogRateMe_ViewBinding(DialogRateMe dialog, View source)
    {
        target = dialog;
        // Fails with an exception if the layout has no cmd_rate_me view.
        View view = Utils.findRequiredView(source, R.id.cmd_rate_me, "method 'onViewClicked'");
        cmd_rate_meView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, unlike the parameterless handler on the alerts
                // screen.
                dialog.onViewClicked(v); }
        });
    }

    @Override
    @CallSuper public void unbind()
    {
        DialogRateMe dialog = target;
        // A null target means the bindings were already cleared.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        cmd_rate_meView.setOnClickListener(null);
        cmd_rate_meView = null;
    }
}
