/*
 * Callbacks a presenter uses to drive its screen: show a message, show or hide progress, and
 * display a loaded AdMob or Facebook native ad.
 */
package com.dorsato.iptv.ui.base;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public interface MvpView {

    void showMessage(String message);

    void showAdmobNativeAd(UnifiedNativeAd unifiedNativeAd);
    void hideProgress();

    void showProgress();

    void showFbNativeAd(NativeAd nativeAd, Context act);

}
