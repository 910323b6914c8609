/*
 * Contract that presenters call back into. It can show a text message, show or hide a progress
 * indicator, and display either a Google UnifiedNativeAd template or a com.facebook.ads NativeAd.
 */
package app.ui.base;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * base interface that all views should implement
 */
public interface MvpView {

    void showMessage(String message);



    void showTemplateAd(UnifiedNativeAd nativeAd);

    void hideProgress();

    void showProgress();

    /**
     * context is the one the load was requested with. It is passed on for inflating the ad.
     */
    void showNativeAd(NativeAd nativeAd, Context context);
}
