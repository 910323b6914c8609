/*
 * Generic presenter base that holds one attached view, an injected WeatherRepository and a
 * CompositeDisposable. attachView stores the view, and destroy disposes all subscriptions and
 * drops the view. The ad callbacks check getView before use, so an ad that arrives after destroy
 * is discarded. Two ad paths are offered, Facebook native and AdMob unified native, each loading
 * with a placement id from string resources and handing the result to the view.
 */
package com.dorsato.iptv.ui.base;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.dorsato.iptv.R;
import com.dorsato.iptv.repository.WeatherRepository;
import app.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final WeatherRepository dataManager;

    /**
     * Disposed in destroy; once disposed, a CompositeDisposable disposes anything added later, so
     * the presenter cannot be reused after destroy.
     */
    private final CompositeDisposable compositeDisposable;

    private V view;

    @Inject
    public BasePresenter(WeatherRepository dataManager, CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        this.dataManager = dataManager;
    }

    protected V getView() {
        return view;
    }

    protected WeatherRepository getDataManager() {
        return dataManager;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        compositeDisposable.dispose();
        view = null;
    }

    @Override
    public void loadFbNativeAd(final Context context) {

        // A new NativeAd is created on each call, with the placement id from R.string.fb_native;
        // only the listener closure keeps a reference to it.
        final NativeAd nativeAd = new NativeAd(context, context.getString(R.string.fb_native));
        // Set a listener to get notified on changes or when the user interact with the ad.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

                Logger.log("Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Native ad failed to load
                Logger.log("Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Native ad is loaded and ready to be displayed
                Logger.log("Native ad is loaded and ready to be displayed!");

                // Hand the loaded ad to the view
                if (nativeAd != null && nativeAd == ad) {
                    // The identity check above makes sure only the ad this call created is shown;
                    // getView is null after destroy, so a late load is dropped.
                    if (getView() != null) {
                        getView().showFbNativeAd(nativeAd, context);
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

                // Native ad clicked
                Logger.log("Native ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {

                // Native ad impression
                Logger.log("Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    @Override
    public void loadAdmobNativeAd(Context context){
        // The loader asks only for unified native ads; each one that loads is passed to the view
        // if a view is still attached.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.admodNative));
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            if(getView() != null){
                getView().showAdmobNativeAd(unifiedNativeAd);
            }
        });

        // The request is a default AdRequest with no extra targeting.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

}
