/*
 * Contract a presenter offers its view: attach it, tear down, and request either kind of native
 * ad.
 */
package com.dorsato.iptv.ui.base;

import android.content.Context;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void destroy();

    void loadAdmobNativeAd(Context context);
    void loadFbNativeAd(Context context);

}
