/*
 * Maps each screen's presenter implementation to the presenter interface its view is typed
 * against, and supplies a CompositeDisposable on request. Every bind method returns the very
 * object it receives, so a binding is only a change of static type; the companion static factory
 * classes call these methods and then null-check the presenter themselves. The Activity given to
 * the constructor is kept in a field for the module's lifetime.
 */
package app.di.provider;

import android.app.Activity;

import com.core.imosys.ui.aleart.AlertsPresenter;
import com.core.imosys.ui.aleart.AlertsPresenterImpl;
import com.core.imosys.ui.daily.DailyMvpPresenter;
import com.core.imosys.ui.daily.DailyPresenter;
import com.core.imosys.ui.daily.DailyView;
import com.core.imosys.ui.detail.DetailMvpPresenter;
import com.core.imosys.ui.detail.DetailMvpView;
import com.core.imosys.ui.detail.DetailPresenter;
import com.core.imosys.ui.dialog.language.LanguagePresenter;
import com.core.imosys.ui.dialog.language.LanguagePresenterImpl;
import com.core.imosys.ui.dialog.language.LanguageView;
import com.core.imosys.ui.dialog.update.UpdatePresenter;
import com.core.imosys.ui.dialog.update.UpdatePresenterImpl;
import com.core.imosys.ui.dialog.update.UpdateView;
import com.core.imosys.ui.feature.FeaturePresenter;
import com.core.imosys.ui.feature.FeaturePresenterImpl;
import com.core.imosys.ui.feature.FeatureView;
import com.core.imosys.ui.fragement_demo.DemoPresenter;
import com.core.imosys.ui.fragement_demo.DemoPresenterImpl;
import com.core.imosys.ui.hourly.HourlyPresenter;
import com.core.imosys.ui.hourly.HourlyPresenterImpl;
import com.core.imosys.ui.hourly.HourlyView;
import com.core.imosys.ui.main.MainPresenter;
import com.core.imosys.ui.main.MainPresenterImpl;
import com.core.imosys.ui.main.MainView;
import com.core.imosys.ui.notification.NotiPresenter;
import com.core.imosys.ui.notification.NotiPresenterContract;
import com.core.imosys.ui.notification.NotiView;
import com.core.imosys.ui.setting.SettingPresenter;
import com.core.imosys.ui.setting.SettingPresenterImpl;
import com.core.imosys.ui.setting.SettingView;
import com.dorsato.iptv.ui.units.UnitsPresenter;
import com.dorsato.iptv.ui.units.UnitsPresenterImpl;
import com.dorsato.iptv.ui.units.UnitsView;

import io.reactivex.disposables.CompositeDisposable;

public class ActivityModule {

    /**
     * Assigned once by the constructor; the field is not final, so the type does not guard against
     * later reassignment.
     */
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new CompositeDisposable on every call. This method applies no scoping of its own, so
     * screens share one only if the caller caches it.
     */
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Hands back the same MainPresenterImpl object typed as MainPresenter; a null argument comes
     * back as null here and is rejected only later, in MainViewFactory.
     */
    MainPresenter<MainView> bindMainView(MainPresenterImpl<MainView> presenter) {
        return presenter;
    }


    /**
     * DailyPresenter is the implementation and DailyMvpPresenter the interface, so a change to
     * either type's generic bound must keep DailyPresenter<DailyView> assignable to
     * DailyMvpPresenter<DailyView> or this method stops compiling.
     */
    DailyMvpPresenter<DailyView> bindDailyView(DailyPresenter<DailyView> presenter) {
        return presenter;
    }

    HourlyPresenter<HourlyView> bindHourlyView(HourlyPresenterImpl<HourlyView> presenter) {
        return presenter;
    }

    /**
     * The alert and demo presenters use Object as the view type, unlike the other screens, which
     * name a view interface; the generic argument on both sides must match for the return to
     * compile.
     */
    AlertsPresenter<Object> bindAlertView(AlertsPresenterImpl<Object> presenter) {
        return presenter;
    }

    DetailMvpPresenter<DetailMvpView> bindDetailView(DetailPresenter<DetailMvpView> presenter) {
        return presenter;
    }

    LanguagePresenter<LanguageView> bindLanguageDialog(LanguagePresenterImpl<LanguageView> presenter) {
        return presenter;
    }

    UpdatePresenter<UpdateView> bindUpdateDialog(UpdatePresenterImpl<UpdateView> presenter) {
        return presenter;
    }

    /**
     * The naming is inverted here: NotiPresenter is the implementation taken in and
     * NotiPresenterContract is the interface handed out.
     */
    NotiPresenterContract<NotiView> bindNotificationView(NotiPresenter<NotiView> presenter) {
        return presenter;
    }

    UnitsPresenter<UnitsView> bindUnitsView(UnitsPresenterImpl<UnitsView> presenter) {
        return presenter;
    }

    SettingPresenter<SettingView> bindSettingView(SettingPresenterImpl<SettingView> presenter) {
        return presenter;
    }

    /**
     * Like every bind method in this module, this performs no work beyond the widening return, so
     * swapping in another implementation means changing only the parameter type.
     */
    FeaturePresenter<FeatureView> bindFeatureView(FeaturePresenterImpl<FeatureView> presenter) {
        return presenter;
    }


    DemoPresenter<Object> bindDemoView(DemoPresenterImpl<Object> presenter) {
        return presenter;
    }
}
