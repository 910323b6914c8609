// Stand-in for Google Mobile Ads' banner AdView: an empty FrameLayout. No ad ever loads: loadAd
// posts the load-failure callback (AdListener.onAdFailedToLoad, "no fill") to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener current when the failure is delivered gets it, so it may be set after this. */
    public void loadAd(AdRequest request) {
        // Always fails with code 3 in this stub, with no network request; the real AdView requests
        // a banner and may load it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
