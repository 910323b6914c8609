/*
 * Binds NativeAdsView's icon, title, install button and card root to their layout views by id.
 * unbind nulls those fields and throws if they were already cleared.
 */
package com.dorsato.iptv.ui.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsato.iptv.R;

public class NativeAdsView_ViewBinding implements Unbinder
{
    private NativeAdsView target;

    @UiThread
    public NativeAdsView_ViewBinding(NativeAdsView adsView, View source)
    {
        target = adsView;
        // Each lookup fails with an exception if its view is missing or of the wrong type.
        adsView.adsIcon = Utils.findRequiredViewAsType(source, R.id.ads_icon, "field 'adsIcon'", ImageView.class);
        adsView.adsTitle = Utils.findRequiredViewAsType(source, R.id.ads_title, "field 'adsTitle'", TextView.class);
        adsView.adsInstall = Utils.findRequiredViewAsType(source, R.id.ads_install, "field 'adsInstall'", Button.class);
        adsView.adsRoot = Utils.findRequiredViewAsType(source, R.id.ads_root, "field 'adsRoot'", CardView.class);
    }

    @Override
    @CallSuper public void unbind()
    {
        NativeAdsView adsView = target;
        // A null target means unbind already ran.
        if (adsView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        adsView.adsIcon = null;
        adsView.adsTitle = null;
        adsView.adsInstall = null;
        adsView.adsRoot = null;
    }
}
