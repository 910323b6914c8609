/*
 * Assembles one presenter per screen and hands it to that screen's injector. A public inject
 * method forwards to a private injectX method, which asks a provider method for the presenter. The
 * provider passes a newly constructed presenter, together with the ActivityModule, through a
 * factory. The constructor receives the WeatherRepository from the AppComponent and an
 * AppCompatDelegate obtained from the module. Nothing is cached, so every inject call builds a new
 * presenter chain. Instances come only from the Builder, which requires both dependencies before
 * build.
 */
package com.dorsato.iptv.component;

import com.dorsato.iptv.injection.ActivityModule;
import com.dorsato.iptv.injection.AlertFragmentFactory;
import com.dorsato.iptv.injection.AppCompatDelegateFactory;
import com.dorsato.iptv.injection.DailyFragmentFactory;
import com.dorsato.iptv.injection.DetailFragmentFactory;
import com.dorsato.iptv.injection.FeatureFragmentFactory;
import com.dorsato.iptv.injection.FragmentDemoFactory;
import com.dorsato.iptv.injection.HourlyFragmentFactory;
import com.dorsato.iptv.injection.LanguageDialogFactory;
import com.dorsato.iptv.injection.MainFragmentFactory;
import com.dorsato.iptv.injection.NotificationFragmentFactory;
import com.dorsato.iptv.injection.SettingFragmentFactory;
import com.dorsato.iptv.injection.SplashFragmentFactory;
import com.dorsato.iptv.injection.UnitsFragmentFactory;
import com.dorsato.iptv.injection.UpdateDialogFactory;
import com.dorsato.iptv.ui.aleart.AlertsActivity;
import com.dorsato.iptv.ui.aleart.AlertsActivityInjector;
import com.dorsato.iptv.ui.aleart.AlertsPresenter;
import com.dorsato.iptv.ui.aleart.AlertsPresenterImpl;
import com.dorsato.iptv.ui.daily.DailyActivity;
import com.dorsato.iptv.ui.daily.DailyActivityInjector;
import com.dorsato.iptv.ui.daily.DailyMvpPresenter;
import com.dorsato.iptv.ui.daily.DailyPresenter;
import com.dorsato.iptv.ui.daily.DailyView;
import com.dorsato.iptv.ui.detail.DetailFragment;
import com.dorsato.iptv.ui.detail.DetailFragmentInjector;
import com.dorsato.iptv.ui.detail.DetailMvpPresenter;
import com.dorsato.iptv.ui.detail.DetailPresenter;
import com.dorsato.iptv.ui.detail.DetailView;
import com.dorsato.iptv.ui.dialog.language.LanguageDialog;
import com.dorsato.iptv.ui.dialog.language.LanguageDialogInjector;
import com.dorsato.iptv.ui.dialog.language.LanguageDialogPresenter;
import com.dorsato.iptv.ui.dialog.language.LanguageDialogPresenterImpl;
import com.dorsato.iptv.ui.dialog.language.LanguageDialogView;
import com.dorsato.iptv.ui.dialog.update.UpdateDialog;
import com.dorsato.iptv.ui.dialog.update.UpdateDialogInjector;
import com.dorsato.iptv.ui.dialog.update.UpdateDialogPresenter;
import com.dorsato.iptv.ui.dialog.update.UpdateDialogPresenterImpl;
import com.dorsato.iptv.ui.dialog.update.UpdateDialogView;
import com.dorsato.iptv.ui.feature.FeatureActivity;
import com.dorsato.iptv.ui.feature.FeatureActivityInjector;
import com.dorsato.iptv.ui.feature.FeaturePresenter;
import com.dorsato.iptv.ui.feature.FeaturePresenterContract;
import com.dorsato.iptv.ui.feature.FeatureView;
import com.dorsato.iptv.ui.fragement_demo.DemoFragment;
import com.dorsato.iptv.ui.fragement_demo.DemoFragmentInjector;
import com.dorsato.iptv.ui.fragement_demo.DemoPresenter;
import com.dorsato.iptv.ui.fragement_demo.DemoPresenterContract;
import com.dorsato.iptv.ui.hourly.HourlyActivity;
import com.dorsato.iptv.ui.hourly.HourlyActivityInjector;
import com.dorsato.iptv.ui.hourly.HourlyPresenter;
import com.dorsato.iptv.ui.hourly.HourlyPresenterImpl;
import com.dorsato.iptv.ui.hourly.HourlyView;
import com.dorsato.iptv.ui.main.MainActivity;
import com.dorsato.iptv.ui.main.MainActivityInjector;
import com.dorsato.iptv.ui.main.MainPresenter;
import com.dorsato.iptv.ui.main.MainPresenterImpl;
import com.dorsato.iptv.ui.main.MainView;
import com.dorsato.iptv.ui.notification.NotiAcitivity;
import com.dorsato.iptv.ui.notification.NotiActivityInjector;
import com.dorsato.iptv.ui.notification.NotiPresenter;
import com.dorsato.iptv.ui.notification.NotiPresenterImpl;
import com.dorsato.iptv.ui.notification.NotiView;
import com.dorsato.iptv.ui.setting.MainSettingActivity;
import com.dorsato.iptv.ui.setting.MainSettingInjector;
import com.dorsato.iptv.ui.setting.SettingPresenter;
import com.dorsato.iptv.ui.setting.SettingPresenterImpl;
import com.dorsato.iptv.ui.setting.SettingView;
import com.dorsato.iptv.ui.splash.SplashActivity;
import com.dorsato.iptv.ui.splash.SplashInjector;
import com.dorsato.iptv.ui.splash.SplashPresenter;
import com.dorsato.iptv.ui.splash.SplashPresenterImpl;
import com.dorsato.iptv.ui.splash.SplashView;
import com.dorsato.iptv.ui.units.UnitsActivity;
import com.dorsato.iptv.ui.units.UnitsActivityInjector;
import com.dorsato.iptv.ui.units.UnitsPresenter;
import com.dorsato.iptv.ui.units.UnitsPresenterImpl;
import com.dorsato.iptv.ui.units.UnitsView;

import dagger.internal.Preconditions;

/**
 * Holds two final references set once in the private constructor; because Builder checks both
 * before construction, a built component never holds null in either field.
 */
public final class UiComponentImpl implements UiComponent {
  /**
   * Source of the WeatherRepository given to every presenter constructor; it is queried again for
   * each presenter built, not once per component.
   */
  private final AppComponent appComponent;

  /**
   * Used twice per presenter: once to obtain the AppCompatDelegate for the constructor and once as
   * the first argument to the screen's factory method. All presenters from one component therefore
   * share this module.
   */
  private final ActivityModule module;

  /**
   * Private so that only Builder.build can create instances, and only after both arguments have
   * passed its checks.
   */
  private UiComponentImpl(ActivityModule module, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.module = module;
  }

  /**
   * Builds a new alerts presenter on each call. The repository goes through
   * Preconditions.checkNotNull, which throws NullPointerException with the given message if
   * getAppDependency returns null, so a faulty AppComponent fails here instead of later inside the
   * presenter. The delegate is requested from the module on every call as well.
   */
  private AlertsPresenterImpl<Object> alertsPresenter() {
    return new AlertsPresenterImpl<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  /**
   * Same construction as alertsPresenter, typed to DailyView. The concrete class is returned so
   * dailyProvider can pass it to DailyFragmentFactory, which exposes it as DailyMvpPresenter.
   */
  private DailyPresenter<DailyView> dailyPresenter() {
    return new DailyPresenter<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  /**
   * The demo presenter, like the alerts presenter, is parameterized with Object rather than a view
   * type, matching the Object type argument of demoProvider and the injector it feeds.
   */
  private DemoPresenter<Object> demoPresenter() {
    return new DemoPresenter<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  /**
   * Detail presenter built the same way. Because DetailFragment is a fragment, its delegate still
   * comes from the ActivityModule given to this component, not from anything the fragment
   * supplies.
   */
  private DetailPresenter<DetailView> detailPresenter() {
    return new DetailPresenter<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  private FeaturePresenter<FeatureView> featurePresenter() {
    return new FeaturePresenter<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  private HourlyPresenterImpl<HourlyView> hourlyPresenter() {
    return new HourlyPresenterImpl<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  /**
   * Language dialog presenter built the same way; the dialog receives a delegate from the module
   * rather than one of its own.
   */
  private LanguageDialogPresenterImpl<LanguageDialogView> languageDialogPresenter() {
    return new LanguageDialogPresenterImpl<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }


  /**
   * Main screen presenter built the same way. Two calls to injectMainActivity yield two separate
   * presenter instances, each with its own repository and delegate requests.
   */
  private MainPresenterImpl<MainView> mainPresenter() {
    return new MainPresenterImpl<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  /**
   * Named after the setting screen it serves, but it constructs SettingPresenterImpl;
   * mainSettingProvider is its only caller.
   */
  private SettingPresenterImpl<SettingView> mainSettingPresenter() {
    return new SettingPresenterImpl<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  private NotiPresenterImpl<NotiView> notificationPresenter() {
    return new NotiPresenterImpl<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  private SplashPresenterImpl<SplashView> splashPresenter() {
    return new SplashPresenterImpl<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  private UnitsPresenterImpl<UnitsView> unitsPresenter() {
    return new UnitsPresenterImpl<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  /**
   * Update dialog presenter, the last of the constructor helpers. Every helper in this group
   * differs only in the presenter class and view type it builds.
   */
  private UpdateDialogPresenterImpl<UpdateDialogView> updatePresenter() {
    return new UpdateDialogPresenterImpl<>(
      Preconditions.checkNotNull(
        appComponent.getAppDependency(),
        "Cannot return null from a non-@Nullable component method"
      ),
    AppCompatDelegateFactory.provideAppCompatDelegate(module));
  }

  /**
   * Worker behind injectAlertsActivity: it obtains the presenter through alertsProvider, passes it
   * with the instance to AlertsActivityInjector, and returns the same instance it was given.
   */
  private AlertsActivity injectAlerts(AlertsActivity instance) {
    AlertsActivityInjector.injectPresenter(instance, alertsProvider());
    return instance;
  }

  /**
   * Each injectX method follows the same order: the whole presenter chain is built first and then
   * handed to the injector. If the null check or a factory throws, the injector is never called
   * and the screen keeps whatever presenter it had.
   */
  private DailyActivity injectDaily(DailyActivity instance) {
    DailyActivityInjector.injectPresenter(instance, dailyProvider());
    return instance;
  }

  private DemoFragment injectDemo(DemoFragment instance) {
    DemoFragmentInjector.injectPresenter(instance, demoProvider());
    return instance;
  }

  private DetailFragment injectDetail(DetailFragment instance) {
    DetailFragmentInjector.injectPresenter(instance, detailProvider());
    return instance;
  }

  private FeatureActivity injectFeature(FeatureActivity instance) {
    FeatureActivityInjector.injectPresenter(instance, featureProvider());
    return instance;
  }

  /**
   * The hourly screen gets a HourlyPresenter built from HourlyPresenterImpl; the injector sees
   * only the interface type returned by hourlyProvider.
   */
  private HourlyActivity injectHourly(HourlyActivity instance) {
    HourlyActivityInjector.injectPresenter(instance, hourlyProvider());
    return instance;
  }

  private LanguageDialog injectLanguage(LanguageDialog instance) {
    LanguageDialogInjector.injectPresenter(instance, languageDialogProvider());
    return instance;
  }

  private MainActivity injectMain(MainActivity instance) {
    MainActivityInjector.injectPresenter(instance, mainProvider());
    return instance;
  }

  private MainSettingActivity injectMainSetting(MainSettingActivity instance) {
    MainSettingInjector.injectPresenter(instance, mainSettingProvider());
    return instance;
  }

  private NotiAcitivity injectNoti(NotiAcitivity instance) {
    NotiActivityInjector.injectPresenter(instance, notificationProvider());
    return instance;
  }

  /**
   * Splash uses SplashInjector rather than a name ending in ActivityInjector, but it is wired in
   * the same way as every other screen here.
   */
  private SplashActivity injectSplash(SplashActivity instance) {
    SplashInjector.injectPresenter(instance, splashProvider());
    return instance;
  }

  private UnitsActivity injectUnits(UnitsActivity instance) {
    UnitsActivityInjector.injectPresenter(instance, unitsProvider());
    return instance;
  }

  private UpdateDialog injectUpdate(UpdateDialog instance) {
    UpdateDialogInjector.injectPresenter(instance, updateProvider());
    return instance;
  }

  /**
   * The only public way to obtain a component. The returned Builder must receive both uiModule and
   * appComponent before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes the concrete presenter through AlertFragmentFactory along with the module and returns
   * the interface type the injector expects. Whatever the factory returns, whether the same object
   * or a wrapper, is what the screen receives.
   */
  private AlertsPresenter<Object> alertsProvider() {
    return AlertFragmentFactory.provideAlert(module, alertsPresenter());
  }

  /**
   * The daily screen's factory gets the module and a fresh DailyPresenter and returns the
   * DailyMvpPresenter handed to DailyActivityInjector.
   */
  private DailyMvpPresenter<DailyView> dailyProvider() {
    return DailyFragmentFactory.provideDaily(module, dailyPresenter());
  }

  private DemoPresenterContract<Object> demoProvider() {
    return FragmentDemoFactory.provideFragmentDemo(module, demoPresenter());
  }

  private DetailMvpPresenter<DetailView> detailProvider() {
    return DetailFragmentFactory.provideDetail(module, detailPresenter());
  }

  private FeaturePresenterContract<FeatureView> featureProvider() {
    return FeatureFragmentFactory.provideFeature(module, featurePresenter());
  }

  /**
   * Builds the HourlyPresenterImpl first, then lets HourlyFragmentFactory decide what
   * HourlyPresenter reaches the activity.
   */
  private HourlyPresenter<HourlyView> hourlyProvider() {
    return HourlyFragmentFactory.provideHourly(module, hourlyPresenter());
  }

  private LanguageDialogPresenter<LanguageDialogView> languageDialogProvider() {
    return LanguageDialogFactory.provideLanguage(module, languageDialogPresenter());
  }

  private MainPresenter<MainView> mainProvider() {
    return MainFragmentFactory.provideMain(module, mainPresenter());
  }

  /**
   * Setting screen wiring: SettingFragmentFactory receives the presenter from mainSettingPresenter
   * and returns the SettingPresenter used by MainSettingInjector.
   */
  private SettingPresenter<SettingView> mainSettingProvider() {
    return SettingFragmentFactory.provideSetting(module, mainSettingPresenter());
  }

  private NotiPresenter<NotiView> notificationProvider() {
    return NotificationFragmentFactory.provideNotification(module, notificationPresenter());
  }

  private SplashPresenter<SplashView> splashProvider() {
    return SplashFragmentFactory.provideSplash(module, splashPresenter());
  }

  private UnitsPresenter<UnitsView> unitsProvider() {
    return UnitsFragmentFactory.provideUnits(module, unitsPresenter());
  }

  /**
   * Last provider; like the others it builds a new presenter on every call, so an
   * injectUpdateDialog call never reuses a previous dialog's presenter.
   */
  private UpdateDialogPresenter<UpdateDialogView> updateProvider() {
    return UpdateDialogFactory.provideUpdate(module, updatePresenter());
  }

  /**
   * The public interface methods below only forward to the private injectX methods. Each one
   * discards the instance those methods return, because UiComponent declares them void.
   */
  @Override
  public void injectDetailFragment(DetailFragment fragment) {
    injectDetail(fragment);
  }

  @Override
  public void injectUpdateDialog(UpdateDialog dialog) {
    injectUpdate(dialog);
  }

  @Override
  public void injectNotiActivity(NotiAcitivity acitivity) {
    injectNoti(acitivity);
  }

  @Override
  public void injectHourlyActivity(HourlyActivity activity) {
    injectHourly(activity);
  }

  @Override
  public void injectMainSettingActivity(MainSettingActivity activity) {
    injectMainSetting(activity);
  }

  @Override
  public void injectSplashActivity(SplashActivity activity) {
    injectSplash(activity);
  }

  @Override
  public void injectAlertsActivity(AlertsActivity activity) {
    injectAlerts(activity);
  }

  @Override
  public void injectDailyActivity(DailyActivity activity) {
    injectDaily(activity);
  }

  @Override
  public void injectFeatureActivity(FeatureActivity activity) {
    injectFeature(activity);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    injectMain(activity);
  }

  @Override
  public void injectUnitsActivity(UnitsActivity activity) {
    injectUnits(activity);
  }

  @Override
  public void injectLanguageDialog(LanguageDialog dialog) {
    injectLanguage(dialog);
  }

  @Override
  public void injectDemoFragment(DemoFragment kienthucFragment) {
    injectDemo(kienthucFragment);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once and may be called again to
   * replace its value; the last call wins.
   */
  public static final class Builder {
    /**
     * Stays null until uiModule is called; build checks this field before creating the component.
     */
    private ActivityModule uiModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null module
     * is reported at this call instead of at build.
     */
    public Builder uiModule(ActivityModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Same immediate null check as uiModule; returns this so the calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if a setter
     * was never called. For example, calling only uiModule and then build passes the first check
     * and fails on the AppComponent check. Calling build twice returns two components that share
     * the same module and app component references.
     */
    public UiComponent build() {
      Preconditions.checkBuilderRequirement(uiModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UiComponentImpl(uiModule, appComponent);
    }
  }
}
