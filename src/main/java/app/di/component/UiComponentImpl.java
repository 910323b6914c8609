/*
 * Builds a new presenter for a screen each time that screen is injected, then hands it to the
 * screen's static injector. Each presenter is constructed from the repository returned by the
 * AppComponent and a CompositeDisposable from ActivityModule. It is then passed through a
 * per-screen bind method on a factory class, and the screen receives whatever that bind method
 * returns. The class keeps only the AppComponent and ActivityModule given to its builder, both
 * null-checked, and stores no presenters or repositories itself.
 */
package app.di.component;

import app.di.provider.ActivityModule;
import app.di.provider.CompositeDisposableFactory;
import app.di.provider.AlertViewFactory;
import app.di.provider.DailyViewFactory;
import app.di.provider.DemoViewFactory;
import app.di.provider.DetailViewFactory;
import app.di.provider.FeatureViewFactory;
import app.di.provider.HourlyViewFactory;
import app.di.provider.LanguageDialogFactory;
import app.di.provider.MainViewFactory;
import app.di.provider.NotificationViewFactory;
import app.di.provider.SettingViewFactory;
import app.di.provider.UpdateDialogFactory;

import com.core.imosys.ui.aleart.AlertsActivity;
import com.core.imosys.ui.aleart.AlertsActivityInjector;
import com.core.imosys.ui.aleart.AlertsPresenter;
import com.core.imosys.ui.aleart.AlertsPresenterImpl;
import com.core.imosys.ui.daily.DailyActivity;
import com.core.imosys.ui.daily.DailyActivityInjector;
import com.core.imosys.ui.daily.DailyMvpPresenter;
import com.core.imosys.ui.daily.DailyPresenter;
import com.core.imosys.ui.daily.DailyView;
import com.core.imosys.ui.detail.DetailFragment;
import com.core.imosys.ui.detail.DetailFragmentInjector;
import com.core.imosys.ui.detail.DetailMvpPresenter;
import com.core.imosys.ui.detail.DetailPresenter;
import com.core.imosys.ui.detail.DetailMvpView;
import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.dialog.language.LanguageDialogInjector;
import com.core.imosys.ui.dialog.language.LanguagePresenter;
import com.core.imosys.ui.dialog.language.LanguagePresenterImpl;
import com.core.imosys.ui.dialog.language.LanguageView;
import com.core.imosys.ui.dialog.update.UpdateDialog;
import com.core.imosys.ui.dialog.update.UpdateDialogInjector;
import com.core.imosys.ui.dialog.update.UpdatePresenter;
import com.core.imosys.ui.dialog.update.UpdatePresenterImpl;
import com.core.imosys.ui.dialog.update.UpdateView;
import com.core.imosys.ui.feature.FeatureActivity;
import com.core.imosys.ui.feature.FeatureInjector;
import com.core.imosys.ui.feature.FeaturePresenter;
import com.core.imosys.ui.feature.FeaturePresenterImpl;
import com.core.imosys.ui.feature.FeatureView;
import com.core.imosys.ui.fragement_demo.DemoFragment;
import com.core.imosys.ui.fragement_demo.DemoInjector;
import com.core.imosys.ui.fragement_demo.DemoPresenter;
import com.core.imosys.ui.fragement_demo.DemoPresenterImpl;
import com.core.imosys.ui.hourly.HourlyActivity;
import com.core.imosys.ui.hourly.HourlyActivityInjector;
import com.core.imosys.ui.hourly.HourlyPresenter;
import com.core.imosys.ui.hourly.HourlyPresenterImpl;
import com.core.imosys.ui.hourly.HourlyView;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.main.MainActivityInjector;
import com.core.imosys.ui.main.MainPresenter;
import com.core.imosys.ui.main.MainView;
import com.core.imosys.ui.main.MainPresenterImpl;
import com.core.imosys.ui.notification.NotiAcitivity;
import com.core.imosys.ui.notification.NotiActivityInjector;
import com.core.imosys.ui.notification.NotiPresenter;
import com.core.imosys.ui.notification.NotiPresenterContract;
import com.core.imosys.ui.notification.NotiView;
import com.core.imosys.ui.setting.MainSettingActivity;
import com.core.imosys.ui.setting.SettingActivityInjector;
import com.core.imosys.ui.setting.SettingPresenter;
import com.core.imosys.ui.setting.SettingPresenterImpl;
import com.core.imosys.ui.setting.SettingView;

import dagger.internal.Preconditions;

public final class UiComponentImpl implements UiMembersInjector {
    /**
     * Asked for the repository once per presenter built; any sharing of that repository across
     * screens depends on the component passed in, not on this class.
     */
    private final AppComponent appComponent;

    /**
     * One module serves every screen injected through this component: it is passed to each bind
     * call and to each CompositeDisposableFactory call.
     */
    private final ActivityModule activityModule;

    /**
     * Private; only UiComponentBuilder.build() calls it, after checking that both arguments were
     * set.
     */
    private UiComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.activityModule = activityModuleParam;
    }

    public static UiComponentBuilder builder() {
        return new UiComponentBuilder();
    }

    /**
     * Constructs a new AlertsPresenterImpl and passes it to AlertViewFactory; the screen gets the
     * AlertsPresenter that the bind method returns, typed with Object as its view parameter.
     */
    private AlertsPresenter<Object> alertsPresenterProvider() {
        return AlertViewFactory.bindAlertView(activityModule, alertsPresenterFactoryProvider());
    }

    private AlertsPresenterImpl<Object> alertsPresenterFactoryProvider() {
        // checkNotNull throws NullPointerException with this message when getWeatherRepository() returns
        // null, so no presenter is constructed without a repository. When appComponent is an
        // AppComponentImpl, that repository is memoized, so presenters of all screens share one
        // instance. CompositeDisposableFactory is called again for each presenter built.
        return new AlertsPresenterImpl<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Same two-step pattern as alerts: the factory method constructs the presenter, then
     * DailyViewFactory binds it and the result is typed as DailyMvpPresenter<DailyView>.
     */
    private DailyMvpPresenter<DailyView> dailyPresenterProvider() {
        return DailyViewFactory.bindDailyView(activityModule, dailyPresenterFactoryProvider());
    }

    /**
     * Same construction and the same null check as alertsPresenterFactoryProvider. The repository
     * comes first and the CompositeDisposable second, matching the constructor.
     */
    private DailyPresenter<DailyView> dailyPresenterFactoryProvider() {
        return new DailyPresenter<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Like alerts, this pair is typed on Object rather than a view interface.
     */
    private DemoPresenter<Object> demoPresenterProvider() {
        return DemoViewFactory.bindDemoView(activityModule, demoPresenterFactoryProvider());
    }

    /**
     * A missing repository fails here with the same NullPointerException message as in every other
     * presenter factory method in this class.
     */
    private DemoPresenterImpl<Object> demoPresenterFactoryProvider() {
        return new DemoPresenterImpl<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Typed as DetailMvpPresenter<DetailMvpView>, the value handed to
     * DetailFragmentInjector.inject.
     */
    private DetailMvpPresenter<DetailMvpView> detailPresenterProvider() {
        return DetailViewFactory.bindDetailView(activityModule, detailPresenterFactoryProvider());
    }

    /**
     * Constructor arguments are the repository first and a new CompositeDisposable second, as for
     * every other presenter here.
     */
    private DetailPresenter<DetailMvpView> detailPresenterFactoryProvider() {
        return new DetailPresenter<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Binds through FeatureViewFactory; the screen receives a FeaturePresenter<FeatureView> rather
     * than the concrete class built below.
     */
    private FeaturePresenter<FeatureView> featurePresenterProvider() {
        return FeatureViewFactory.bindFeatureView(activityModule, featurePresenterFactoryProvider());
    }

    /**
     * Each call builds a new FeaturePresenterImpl, so injecting FeatureActivity twice yields two
     * separate presenters.
     */
    private FeaturePresenterImpl<FeatureView> featurePresenterFactoryProvider() {
        return new FeaturePresenterImpl<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Hourly screen: built by hourlyPresenterFactoryProvider, then bound by HourlyViewFactory.
     */
    private HourlyPresenter<HourlyView> hourlyPresenterProvider() {
        return HourlyViewFactory.bindHourlyView(activityModule, hourlyPresenterFactoryProvider());
    }

    /**
     * The repository is fetched and null-checked at this call, which happens at injection time,
     * not when the component is built.
     */
    private HourlyPresenterImpl<HourlyView> hourlyPresenterFactoryProvider() {
        return new HourlyPresenterImpl<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Binds through LanguageDialogFactory.bindLanguageDialog instead of a view factory; the
     * presenter is built the same way as the others.
     */
    private LanguagePresenter<LanguageView> languagePresenterProvider() {
        return LanguageDialogFactory.bindLanguageDialog(activityModule, languagePresenterFactoryProvider());
    }

    /**
     * As with the other dialog and screens, the CompositeDisposable is requested anew for this
     * presenter.
     */
    private LanguagePresenterImpl<LanguageView> languagePresenterFactoryProvider() {
        return new LanguagePresenterImpl<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Main screen: the MainView-typed presenter comes from MainViewFactory, which receives a new
     * MainPresenterImpl.
     */
    private MainPresenter<MainView> mainPresenterProvider() {
        return MainViewFactory.bindMainView(activityModule, mainPresenterFactoryProvider());
    }

    /**
     * If getWeatherRepository() returns null, MainActivity's injection fails here before any
     * presenter is constructed.
     */
    private MainPresenterImpl<MainView> mainPresenterFactoryProvider() {
        return new MainPresenterImpl<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Setting screen: SettingViewFactory binds the presenter handed to MainSettingActivity.
     */
    private SettingPresenter<SettingView> settingPresenterProvider() {
        return SettingViewFactory.bindSettingView(activityModule, settingPresenterFactoryProvider());
    }

    /**
     * Same construction as the other presenters; only the class differs.
     */
    private SettingPresenterImpl<SettingView> settingPresenterFactoryProvider() {
        return new SettingPresenterImpl<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Each private inject helper builds its presenter only when called, hands it to one static
     * injector method, and returns the same instance it received.
     */
    private AlertsActivity injectAlertsPresenter(AlertsActivity instance) {
        AlertsActivityInjector.injectPresenter(instance, alertsPresenterProvider());
        return instance;
    }

    private DailyActivity injectDailyPresenter(DailyActivity instance) {
        DailyActivityInjector.injectPresenter(instance, dailyPresenterProvider());
        return instance;
    }

    private DemoFragment injectDemoPresenter(DemoFragment instance) {
        DemoInjector.injectPresenter(instance, demoPresenterProvider());
        return instance;
    }

    private DetailFragment injectDetailPresenter(DetailFragment instance) {
        // Uses DetailFragmentInjector.inject, whereas every other helper here calls an
        // injectPresenter method.
        DetailFragmentInjector.inject(instance, detailPresenterProvider());
        return instance;
    }

    private FeatureActivity injectFeaturePresenter(FeatureActivity instance) {
        FeatureInjector.injectPresenter(instance, featurePresenterProvider());
        return instance;
    }

    private HourlyActivity injectHourlyPresenter(HourlyActivity instance) {
        HourlyActivityInjector.injectPresenter(instance, hourlyPresenterProvider());
        return instance;
    }

    private LanguageDialog injectLanguagePresenter(LanguageDialog instance) {
        LanguageDialogInjector.injectPresenter(instance, languagePresenterProvider());
        return instance;
    }

    private MainActivity injectMainPresenter(MainActivity instance) {
        MainActivityInjector.injectPresenter(instance, mainPresenterProvider());
        return instance;
    }

    private MainSettingActivity injectSettingPresenter(MainSettingActivity instance) {
        SettingActivityInjector.injectPresenter(instance, settingPresenterProvider());
        return instance;
    }

    /**
     * Calls notificationPresenterProvider, which is declared below it; the order of private
     * methods has no effect.
     */
    private NotiAcitivity injectNotificationPresenter(NotiAcitivity instance) {
        NotiActivityInjector.injectPresenter(instance, notificationPresenterProvider());
        return instance;
    }

    /**
     * Bound through NotificationViewFactory and typed as NotiPresenterContract<NotiView>.
     */
    private NotiPresenterContract<NotiView> notificationPresenterProvider() {
        return NotificationViewFactory.bindNotificationView(activityModule, notificationPresenterFactoryProvider());
    }

    /**
     * Same repository null check and new CompositeDisposable as the other presenters.
     */
    private NotiPresenter<NotiView> notificationPresenterFactoryProvider() {
        return new NotiPresenter<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * The update dialog goes through the same build-bind-inject chain as the screens.
     */
    private UpdateDialog injectUpdatePresenter(UpdateDialog instance) {
        UpdateDialogInjector.injectPresenter(instance, updatePresenterProvider());
        return instance;
    }

    /**
     * Binds through UpdateDialogFactory.bindUpdateDialog, returning an
     * UpdatePresenter<UpdateView>.
     */
    private UpdatePresenter<UpdateView> updatePresenterProvider() {
        return UpdateDialogFactory.bindUpdateDialog(activityModule, updatePresenterFactoryProvider());
    }

    /**
     * A new UpdatePresenterImpl is built on each call, so every dialog injection gets its own
     * presenter.
     */
    private UpdatePresenterImpl<UpdateView> updatePresenterFactoryProvider() {
        return new UpdatePresenterImpl<>(Preconditions.checkNotNull(appComponent.getWeatherRepository(), "Cannot return null from a non-@Nullable component method"), CompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Each public method below forwards to its private helper and ignores the returned instance;
     * the passed object is changed in place.
     */
    @Override
    public void injectMainSettingActivity(MainSettingActivity mainSettingActivity) {
        injectSettingPresenter(mainSettingActivity);
    }

    @Override
    public void injectAlertsActivity(AlertsActivity alertsActivity) {
        injectAlertsPresenter(alertsActivity);
    }

    @Override
    public void injectDetailFragment(DetailFragment detailFragment) {
        injectDetailPresenter(detailFragment);
    }

    @Override
    public void injectDemoFragment(DemoFragment demoFragment) {
        injectDemoPresenter(demoFragment);
    }

    @Override
    public void injectFeatureActivity(FeatureActivity featureActivity) {
        injectFeaturePresenter(featureActivity);
    }

    @Override
    public void injectDailyActivity(DailyActivity dailyActivity) {
        injectDailyPresenter(dailyActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        injectMainPresenter(mainActivity);
    }

    @Override
    public void injectUpdateDialog(UpdateDialog dialog) {
        injectUpdatePresenter(dialog);
    }

    @Override
    public void injectLanguageDialog(LanguageDialog languageDialog) {
        injectLanguagePresenter(languageDialog);
    }

    /**
     * Forwards to injectNotificationPresenter, which builds and binds a new NotiPresenter.
     */
    @Override
    public void injectNotificationActivity(NotiAcitivity instance) {
        injectNotificationPresenter(instance);
    }

    @Override
    public void injectHourlyActivity(HourlyActivity hourlyActivity) {
        injectHourlyPresenter(hourlyActivity);
    }

    /**
     * Both setters must be called before build(), in either order. Each build() returns a new
     * component that shares the given module and AppComponent.
     */
    public static final class UiComponentBuilder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private UiComponentBuilder() {
        }

        public UiComponentBuilder activityModule(ActivityModule activityModule) {
            // A null module throws NullPointerException here, at the setter, rather than at
            // build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public UiComponentBuilder appComponent(AppComponent appComponent) {
            // The same null check as activityModule; the AppComponent given here is where every
            // presenter's repository comes from.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks activityModule first, so when both setters were skipped the IllegalStateException
         * names ActivityModule. The result is returned only as a UiMembersInjector.
         */
        public UiMembersInjector build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new UiComponentImpl(activityModule, appComponent);
        }
    }
}
