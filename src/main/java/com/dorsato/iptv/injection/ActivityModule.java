/*
 * Declares how each screen's presenter interface is satisfied and supplies a fresh disposable
 * container. Every presenter method returns the implementation it is given, typed as its
 * interface, so how that implementation is constructed decides what it holds. The per-screen
 * factory classes in this package call these methods and reject a null result.
 */
package com.dorsato.iptv.injection;

import io.reactivex.disposables.CompositeDisposable;

import android.app.Activity;

import com.dorsato.iptv.ui.aleart.AlertsPresenter;
import com.dorsato.iptv.ui.aleart.AlertsPresenterImpl;
import com.dorsato.iptv.ui.daily.DailyMvpPresenter;
import com.dorsato.iptv.ui.daily.DailyPresenter;
import com.dorsato.iptv.ui.daily.DailyView;
import com.dorsato.iptv.ui.detail.DetailMvpPresenter;
import com.dorsato.iptv.ui.detail.DetailPresenter;
import com.dorsato.iptv.ui.detail.DetailView;
import com.dorsato.iptv.ui.feature.FeaturePresenter;
import com.dorsato.iptv.ui.feature.FeaturePresenterContract;
import com.dorsato.iptv.ui.feature.FeatureView;
import com.dorsato.iptv.ui.fragement_demo.DemoPresenter;
import com.dorsato.iptv.ui.fragement_demo.DemoPresenterContract;
import com.dorsato.iptv.ui.hourly.HourlyPresenter;
import com.dorsato.iptv.ui.hourly.HourlyPresenterImpl;
import com.dorsato.iptv.ui.hourly.HourlyView;
import com.dorsato.iptv.ui.dialog.language.LanguageDialogPresenter;
import com.dorsato.iptv.ui.dialog.language.LanguageDialogPresenterImpl;
import com.dorsato.iptv.ui.dialog.language.LanguageDialogView;
import com.dorsato.iptv.ui.main.MainPresenter;
import com.dorsato.iptv.ui.main.MainPresenterImpl;
import com.dorsato.iptv.ui.main.MainView;
import com.dorsato.iptv.ui.notification.NotiPresenter;
import com.dorsato.iptv.ui.notification.NotiPresenterImpl;
import com.dorsato.iptv.ui.notification.NotiView;
import com.dorsato.iptv.ui.setting.SettingPresenter;
import com.dorsato.iptv.ui.setting.SettingPresenterImpl;
import com.dorsato.iptv.ui.setting.SettingView;
import com.dorsato.iptv.ui.splash.SplashPresenter;
import com.dorsato.iptv.ui.splash.SplashPresenterImpl;
import com.dorsato.iptv.ui.splash.SplashView;
import com.dorsato.iptv.ui.units.UnitsPresenter;
import com.dorsato.iptv.ui.units.UnitsPresenterImpl;
import com.dorsato.iptv.ui.units.UnitsView;
import com.dorsato.iptv.ui.dialog.update.UpdateDialogPresenter;
import com.dorsato.iptv.ui.dialog.update.UpdateDialogPresenterImpl;
import com.dorsato.iptv.ui.dialog.update.UpdateDialogView;

public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new CompositeDisposable on each call, so two consumers never share one, and
     * disposing one leaves the others' subscriptions untouched.
     */
    CompositeDisposable provideAppCompatDelegate() {
        return new CompositeDisposable();
    }

    /**
     * Only upcasts; there is no wrapping or copying, so the caller gets the very object passed in.
     */
    MainPresenter<MainView> provideMain(MainPresenterImpl<MainView> presenter) {
        return presenter;
    }

    /**
     * Here DailyPresenter is the implementation and DailyMvpPresenter is the interface it is
     * exposed as.
     */
    DailyMvpPresenter<DailyView> provideDaily(DailyPresenter<DailyView> presenter) {
        return presenter;
    }

    DetailMvpPresenter<DetailView> provideDetail(DetailPresenter<DetailView> presenter) {
        return presenter;
    }

    NotiPresenter<NotiView> provideNotification(NotiPresenterImpl<NotiView> presenter) {
        return presenter;
    }

    /**
     * The implementation is FeaturePresenter and the interface is FeaturePresenterContract, unlike
     * the Impl-suffixed implementations used for most other screens.
     */
    FeaturePresenterContract<FeatureView> provideFeature(FeaturePresenter<FeatureView> presenter) {
        return presenter;
    }

    SettingPresenter<SettingView> provideSetting(SettingPresenterImpl<SettingView> presenter) {
        return presenter;
    }

    SplashPresenter<SplashView> provideSplash(SplashPresenterImpl<SplashView> presenter) {
        return presenter;
    }

    /**
     * The alert presenter is bound with Object as its view type, as is the demo presenter below,
     * while the other screens use their own view interfaces.
     */
    AlertsPresenter<Object> provideAlert(AlertsPresenterImpl<Object> presenter) {
        return presenter;
    }

    HourlyPresenter<HourlyView> provideHourly(HourlyPresenterImpl<HourlyView> presenter) {
        return presenter;
    }

    UnitsPresenter<UnitsView> provideUnits(UnitsPresenterImpl<UnitsView> presenter) {
        return presenter;
    }

    /**
     * The update and language dialog presenters are bound the same way as the screen presenters.
     */
    UpdateDialogPresenter<UpdateDialogView> provideUpdate(UpdateDialogPresenterImpl<UpdateDialogView> presenter) {
        return presenter;
    }

    LanguageDialogPresenter<LanguageDialogView> provideLanguage(LanguageDialogPresenterImpl<LanguageDialogView> presenter) {
        return presenter;
    }

    /**
     * The demo presenter is exposed as DemoPresenterContract with the Object view type.
     */
    DemoPresenterContract<Object> provideFragmentDemo(DemoPresenter<Object> presenter) {
        return presenter;
    }
}
