/*
 * Inflates a card layout into itself, binds the ad icon, title, install button and root card
 * through ButterKnife, and then hides the root card.
 */
package com.dorsato.iptv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dorsato.iptv.R;

import butterknife.ButterKnife;

/**
 * Slot for a native ad: icon, title and install button on a card. The card is hidden until an ad
 * fills it, which never happens here.
 */
public class NativeAdsView extends FrameLayout {

    /**
     * Package-private so ButterKnife can assign them; they stay null until bind runs in the
     * constructor.
     */
    ImageView adsIcon;
    TextView adsTitle;
    Button adsInstall;
    CardView adsRoot;

    public NativeAdsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_native_ads, this, true);
        ButterKnife.bind(this);
        // GONE also removes the card from layout, so the empty slot takes no space.
        adsRoot.setVisibility(GONE);
    }
}
