package app.ui.base;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.i_2;

/**
 * base interface that all views should implement
 */
public interface AdView2 {

    void showMessage(String message);



    void showTemplateAd(i_2 nativeAd);

    void hideProgress();

    void showProgress();

    /**
     * context is the one the load was requested with. It is passed on for inflating the ad.
     */
    void showNativeAd(NativeAd nativeAd, Context context);
}
