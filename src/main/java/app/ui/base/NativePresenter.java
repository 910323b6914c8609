/*
 * Holds a view between attachView and detachView and requests native ads from two ad SDKs, passing
 * each loaded ad to the view if one is still attached. loadFbNativeAd requests an ad by the unit
 * id in a string resource and calls showNativeAd when that same ad loads. loadNativeAd builds a
 * loader that calls showTemplateAd for each unified native ad. detachView disposes the shared
 * CompositeDisposable and drops the view, so later ad callbacks find no view and show nothing.
 */
package app.ui.base;

import android.content.Context;

import app.util.Logger;

import app.weather.data.WeatherRepository;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.dorsato.iptv.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NativePresenter<V extends MvpView> implements Presenter<V> {


    /**
     * Once disposed in detachView, anything added to it later is disposed at once, so a detached
     * presenter cannot hold new subscriptions.
     */
    private final CompositeDisposable disposables;
    private final WeatherRepository dataManager;
    /**
     * Null until attachView and again after detachView; the ad callbacks check it before use.
     */
    private V view;

    @Inject
    public NativePresenter(WeatherRepository dataManager,
                                CompositeDisposable disposables) {

        this.disposables = disposables;
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        disposables.dispose();
        view = null;
    }

    @Override
    public void loadFbNativeAd(Context context) {
        // A new ad object is made on each call, and the listener below captures it together with
        // the context.
        NativeAd nativeAd = new NativeAd(context, context.getString(R.string.fb_native));

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Logger.logDebug("Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Logger.logDebug( "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Logger.logDebug( "Native ad is loaded and ready to be displayed!");
                // Only show the ad requested here
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // The load can finish after detachView, so the view is checked before the ad is
                // passed on.
                if(getView()!=null) {
                    getView().showNativeAd(nativeAd,context);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Logger.logDebug( "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Logger.logDebug( "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    @Override
    public void loadNativeAd(Context context) {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context, context.getString(R.string.admodNative));
        builder.forUnifiedNativeAd(templateAd -> {
            if(getView()!=null)
            getView().showTemplateAd(templateAd);
        });
        builder.build()
                .loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    protected WeatherRepository getDataManager() {
        return dataManager;
    }

    protected V getView() {
        return view;
    }
}
