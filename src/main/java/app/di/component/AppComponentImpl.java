/*
 * Implements AppComponent by building a graph of providers from one AppModule, once, in the
 * constructor through initialize. Most providers are wrapped in DoubleCheck, so each hands out one
 * memoized instance per component. The context, app key and base URL providers are left unwrapped.
 * The inject methods pass instances from these providers to static injector helpers, while
 * getWeatherRepository reads a separate memoized provider layered on the repository provider. A
 * component can only be made through its builder, which requires a non-null AppModule.
 */
package app.di.component;

import android.content.Context;

import app.main.MainApplication;
import app.main.MainApplicationInjector;

import app.weather.data.RepositoryFactory;
import app.weather.data.WeatherRepository;
import app.weather.data.WeatherRepositoryImpl;
import com.dorsato.iptv.repository.local.ApiService;
import com.dorsato.iptv.repository.local.ApiServiceImpl;
import com.dorsato.iptv.repository.local.ApiServiceImpl_Factory;

import app.alarm.WeatherNotificationReceiver;
import app.alarm.WeatherNotificationReceiverInjector;
import app.alarm.WeatherUpdateReceiver;
import app.alarm.WeatherUpdateReceiverInjector;

import app.repository.PlaceStore;
import app.repository.RealmPlaceStore;
import app.repository.RealmPlaceStoreFactory;

import app.di.provider.AppModule;
import app.di.provider.CalligraphyConfigFactory;
import app.di.provider.ContextFactory;
import app.di.provider.DataStoreFactory;
import app.di.provider.BaseUrlFactory;
import app.di.provider.AppKeyFactory;
import app.di.provider.SecondaryStoreFactory;
import app.di.provider.SettingsStoreFactory;
import app.di.provider.ApiHelperFactory;
import app.di.provider.RetrofitFactory;
import app.di.provider.GsonFactory;
import app.di.provider.OkHttpClientFactory;

import com.core.imosys.data.network.ApiHelper;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
    private Provider<CalligraphyConfig> calligraphyConfigProvider;

    private Provider<Context> contextProvider;

    /**
     * Not wrapped in DoubleCheck, so nothing in this class caches the key; it is read when
     * ApiServiceImpl_Factory first needs it.
     */
    private Provider<String> appKeyProvider;

    /**
     * Typed as the concrete ApiServiceImpl because secondaryStoreProvider builds its ApiService
     * from this instance through SecondaryStoreFactory.
     */
    private Provider<ApiServiceImpl> sharedPrefsStoreProvider;

    private Provider<ApiService> secondaryStoreProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<String> baseUrlProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiHelper> apiHelperProvider;

    private Provider<RealmPlaceStore> realmPlaceStoreProvider;

    /**
     * Fed by the memoized realmPlaceStoreProvider, so within one component the RealmPlaceStore
     * behind this settings store is built at most once.
     */
    private Provider<PlaceStore> settingsStoreProvider;

    /**
     * DoubleCheck locks around the first get(), so the application and both receivers asking at
     * once still receive one shared WeatherRepositoryImpl.
     */
    private Provider<WeatherRepositoryImpl> weatherRepositoryImplProvider;

    /**
     * Read only by getWeatherRepository(); the inject methods bypass it and use
     * weatherRepositoryImplProvider.
     */
    private Provider<WeatherRepository> weatherRepositoryProvider;

    /**
     * Private, so components come only from AppComponentBuilder.build(), which has already refused
     * a missing AppModule.
     */
    private AppComponentImpl(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Both receivers and the application get the WeatherRepositoryImpl provider's
     * single instance, not the one exposed by getWeatherRepository().
     */
    private WeatherNotificationReceiver injectWeatherNotificationReceiverImpl(WeatherNotificationReceiver instance) {
        WeatherNotificationReceiverInjector.injectDataRepository(instance, weatherRepositoryImplProvider.get());
        return instance;
    }

    /**
     * Same as the notification receiver: the first get() on weatherRepositoryImplProvider builds
     * the repository, and later calls return that same object.
     */
    private WeatherUpdateReceiver injectWeatherUpdateReceiverImpl(WeatherUpdateReceiver instance) {
        WeatherUpdateReceiverInjector.injectDataRepository(instance, weatherRepositoryImplProvider.get());
        return instance;
    }

    private MainApplication injectApplicationImpl(MainApplication instance) {
        // Both values come from memoized providers, so calling injectApplication twice passes the
        // same config and repository objects both times.
        MainApplicationInjector.injectCalligraphyConfig(instance, calligraphyConfigProvider.get());
        MainApplicationInjector.injectDataRepository(instance, weatherRepositoryImplProvider.get());
        return instance;
    }

    /**
     * Order matters here. Each factory is handed the current value of a provider field, so a field
     * must be assigned before any line that passes it on. Moving the contextProvider line below
     * the ApiServiceImpl_Factory line would hand null to that factory. Nothing is built here;
     * objects are made on first get().
     */
    private void initialize(AppModule appModuleParam) {
        this.calligraphyConfigProvider = DoubleCheck.provider(CalligraphyConfigFactory.create(appModuleParam));
        this.contextProvider = ContextFactory.create(appModuleParam);
        this.appKeyProvider = AppKeyFactory.create(appModuleParam);
        this.sharedPrefsStoreProvider = DoubleCheck.provider(ApiServiceImpl_Factory.create(this.contextProvider, this.appKeyProvider));
        this.secondaryStoreProvider = DoubleCheck.provider(SecondaryStoreFactory.create(appModuleParam, this.sharedPrefsStoreProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModuleParam));
        this.baseUrlProvider = BaseUrlFactory.create(appModuleParam);
        // Memoized, so the Gson, OkHttpClient and base URL are taken only when Retrofit is first
        // built; every later get() returns that same Retrofit.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModuleParam, this.gsonProvider, this.okHttpClientProvider, this.baseUrlProvider));
        this.apiHelperProvider = DoubleCheck.provider(ApiHelperFactory.create(appModuleParam, this.retrofitProvider));
        this.realmPlaceStoreProvider = DoubleCheck.provider(RealmPlaceStoreFactory.create(this.contextProvider));
        this.settingsStoreProvider = DoubleCheck.provider(SettingsStoreFactory.create(appModuleParam, this.realmPlaceStoreProvider));
        // Receives providers rather than built objects, so the store, API helper and settings
        // store are built only when this repository is.
        this.weatherRepositoryImplProvider = DoubleCheck.provider(RepositoryFactory.create(this.contextProvider, this.secondaryStoreProvider, this.apiHelperProvider, this.settingsStoreProvider));
        // A second memoized provider on top of the first. getWeatherRepository() returns what
        // DataStoreFactory makes from the WeatherRepositoryImpl, while receivers and services get
        // the WeatherRepositoryImpl itself. The two are the same object only if that factory
        // returns its argument.
        this.weatherRepositoryProvider = DoubleCheck.provider(DataStoreFactory.create(appModuleParam, this.weatherRepositoryImplProvider));
    }

    @Override
    public WeatherRepository getWeatherRepository() {
        // The first call builds the object through DataStoreFactory; each later call on this
        // component returns that same memoized object.
        return this.weatherRepositoryProvider.get();
    }

    @Override
    public void injectApplication(MainApplication application) {
        // The helper's return value is dropped; the caller's object is filled in place.
        injectApplicationImpl(application);
    }

    @Override
    public void injectWeatherNotificationReceiver(WeatherNotificationReceiver receiver) {
        injectWeatherNotificationReceiverImpl(receiver);
    }

    @Override
    public void injectWeatherUpdateReceiver(WeatherUpdateReceiver receiver) {
        injectWeatherUpdateReceiverImpl(receiver);
    }

    /**
     * build() can be called more than once, and each call makes a new component with its own
     * memoized providers, so two components share no singletons.
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder appModule(AppModule appModule) {
            // A null module throws NullPointerException here, at the setter, not later in build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException when appModule(...) was never called, before any
            // provider is created.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new AppComponentImpl(appModule);
        }
    }
}
