/*
 * Builds the application's object graph from one AppModule and hands shared objects to the
 * application, services, widgets and alarm receivers. The Builder takes the module, build()
 * creates the component, and the constructor runs initialize, which chains providers so each
 * binding is fetched from the providers it depends on. Most providers are memoized, so repeated
 * injections reuse objects once they are created. Each public inject method delegates to a private
 * helper that fills the target's fields through that target's injector class and returns the
 * target.
 */
package com.dorsato.iptv.component;

import android.content.Context;

import com.google.gson.Gson;
import com.dorsato.iptv.ApplicationImpl;
import com.dorsato.iptv.ApplicationMembersInjector;
import com.dorsato.iptv.alarm.AlarmReceiver;
import com.dorsato.iptv.alarm.AlarmReceiverMembersInjector;
import com.dorsato.iptv.alarm.AlarmReloadReceiverMembersInjector;
import com.dorsato.iptv.alarm.AlarmReloadReciver;
import com.dorsato.iptv.repository.local.ApiService;
import com.dorsato.iptv.repository.local.ApiServiceImpl;
import com.dorsato.iptv.repository.local.ApiServiceImpl_Factory;
import com.dorsato.iptv.repository.WeatherRepositoryImpl_Factory;
import com.dorsato.iptv.db.repository.WeatherRepository;
import com.dorsato.iptv.db.repository.WeatherRepositoryImpl;
import com.dorsato.iptv.db.repository.WeatherRepositoryImplFactory;
import com.dorsato.iptv.injection.ApiHelperFactory;
import com.dorsato.iptv.injection.ApiServiceFactory;
import com.dorsato.iptv.injection.AppModule;
import com.dorsato.iptv.injection.CalligraphyConfigFactory;
import com.dorsato.iptv.injection.ContextFactory;
import com.dorsato.iptv.injection.DataManagerFactory;
import com.dorsato.iptv.injection.DefaultStringFactory;
import com.dorsato.iptv.injection.GsonFactory;
import com.dorsato.iptv.injection.OkHttpClientFactory;
import com.dorsato.iptv.injection.RepositoryFactory;
import com.dorsato.iptv.injection.RetrofitFactory;
import com.dorsato.iptv.injection.SecondStringFactory;
import com.core.imosys.data.network.ApiHelper;
import com.dorsato.iptv.service.BackgroundService;
import com.dorsato.iptv.service.BackgroundServiceInjector;
import com.dorsato.iptv.service.WeatherService;
import com.dorsato.iptv.service.WeatherServiceInjector;
import com.dorsato.iptv.widget.WidgetProvider1x1;
import com.dorsato.iptv.widget.WidgetProvider1x1Injector;
import com.dorsato.iptv.widget.WidgetProvider4x1_1;
import com.dorsato.iptv.widget.WidgetProvider4x1_1Injector;
import com.dorsato.iptv.widget.WidgetProvider4x1_2;
import com.dorsato.iptv.widget.WidgetProvider4x1_2Injector;
import com.dorsato.iptv.widget.WidgetProvider4x1_3;
import com.dorsato.iptv.widget.WidgetProvider4x1_3Injector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    // Lazily supplies the font configuration; it is memoized in initialize, so the application
    // receives the same object on every injection.
    private Provider<CalligraphyConfig> calligraphyConfigProvider;

    private Provider<Context> contextProvider;

    // Unmemoized string provider handed to ApiServiceImpl; each get() goes back to its factory
    // instead of returning a cached value.
    private Provider<String> baseUrlProvider;

    private Provider<ApiServiceImpl> apiServiceImplProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<Gson> gsonProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<String> defaultStringProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiHelper> apiHelperProvider;

    private Provider<WeatherRepositoryImpl> dbWeatherRepositoryImplProvider;

    // Supplies the database-side repository under its interface type; it is built from
    // dbWeatherRepositoryImplProvider and fed into weatherRepositoryImplProvider.
    private Provider<WeatherRepository> activityProvider;

    // Concrete repository that every private inject helper hands out. It is fully qualified
    // because a class with the same simple name is imported from the db.repository package.
    private Provider<com.dorsato.iptv.repository.WeatherRepositoryImpl> weatherRepositoryImplProvider;

    // Interface-typed repository returned by getAppDependency, built on top of
    // weatherRepositoryImplProvider.
    private Provider<com.dorsato.iptv.repository.WeatherRepository> appRepositoryProvider;

    // Private, so the only way to get a component is Builder.build, which first makes sure a
    // module was supplied.
    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Singleton bindings are wrapped in DoubleCheck so each is created only once.
    private void initialize(final AppModule appModuleParam) {
        // Keep these assignments in this order. Each create call captures the Provider fields
        // passed to it at that moment, so moving a line above its dependencies would hand a null
        // provider to the factory, and the failure would only show on the first get().
        this.calligraphyConfigProvider = DoubleCheck.provider(CalligraphyConfigFactory.create(appModuleParam));
        // Context, base URL and the default string are not wrapped in DoubleCheck, so this
        // component caches none of them.
        this.contextProvider = ContextFactory.create(appModuleParam);
        this.baseUrlProvider = SecondStringFactory.create(appModuleParam);
        // ApiServiceImpl is built from the context and base URL; the next line exposes the same
        // memoized instance under the ApiService interface.
        this.apiServiceImplProvider = DoubleCheck.provider(ApiServiceImpl_Factory.create(contextProvider, baseUrlProvider));
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(appModuleParam, apiServiceImplProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModuleParam));
        this.defaultStringProvider = DefaultStringFactory.create(appModuleParam);
        // Retrofit depends on the memoized Gson and OkHttpClient, so every object built from this
        // Retrofit shares one HTTP client and one converter setup.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModuleParam, gsonProvider, okHttpClientProvider, defaultStringProvider));
        this.apiHelperProvider = DoubleCheck.provider(ApiHelperFactory.create(appModuleParam, retrofitProvider));
        this.dbWeatherRepositoryImplProvider = DoubleCheck.provider(WeatherRepositoryImplFactory.create(contextProvider));
        this.activityProvider = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, dbWeatherRepositoryImplProvider));
        // The central repository combines the context, ApiService, the Retrofit-backed ApiHelper
        // and the database repository. Because it is memoized, all inject helpers receive one
        // instance.
        this.weatherRepositoryImplProvider = DoubleCheck.provider(WeatherRepositoryImpl_Factory.create(contextProvider, apiServiceProvider, apiHelperProvider, activityProvider));
        this.appRepositoryProvider = DoubleCheck.provider(DataManagerFactory.create(appModuleParam, weatherRepositoryImplProvider));
    }

    @Override
    public void injectApplication(ApplicationImpl application) {
        injectApplication2(application);
    }

    @Override
    public void injectBackgroundService(BackgroundService backgroundService) {
        injectBackgroundService2(backgroundService);
    }

    @Override
    public void injectWeatherService(WeatherService weatherService) {
        injectWeatherService2(weatherService);
    }

    @Override
    public void injectWidgetProvider1x1(WidgetProvider1x1 widgetProvider1x1) {
        injectWidgetProvider1x12(widgetProvider1x1);
    }

    @Override
    public void injectWidgetProvider4x1_1(WidgetProvider4x1_1 widgetProvider4x1First) {
        injectWidgetProvider4x1First(widgetProvider4x1First);
    }

    @Override
    public void injectWidgetProvider4x1_2(WidgetProvider4x1_2 widgetProvider4x1Second) {
        injectWidgetProvider4x1Second(widgetProvider4x1Second);
    }

    @Override
    public void injectWidgetProvider4x1_3(WidgetProvider4x1_3 widgetProvider4x1_3) {
        injectWidgetProvider4x1Third(widgetProvider4x1_3);
    }

    @Override
    public void injectAlarmReceiver(AlarmReceiver alarmReceiver) {
        injectAlarmReceiver2(alarmReceiver);
    }

    @Override
    public void injectAlarmReloadReceiver(AlarmReloadReciver alarmReloadReciver) {
        injectAlarmReloadReceiver2(alarmReloadReciver);
    }

    // The first get() on a memoized provider creates its instance, and later calls return that
    // same object.
    @Override
    public com.dorsato.iptv.repository.WeatherRepository getAppDependency() {
        return appRepositoryProvider.get();
    }

    // Sets the font config and then the repository. Both come from memoized providers, so
    // injecting the application again reuses the same objects.
    private ApplicationImpl injectApplication2(ApplicationImpl instance) {
        ApplicationMembersInjector.injectCalligraphyConfig(instance, this.calligraphyConfigProvider.get());
        ApplicationMembersInjector.injectWeatherRepository(instance, this.weatherRepositoryImplProvider.get());
        return instance;
    }

    // The services, widgets and receivers all receive the concrete repository from
    // weatherRepositoryImplProvider, not the interface-typed appRepositoryProvider.
    private BackgroundService injectBackgroundService2(BackgroundService instance) {
        BackgroundServiceInjector.injectRepository(instance, this.weatherRepositoryImplProvider.get());
        return instance;
    }

    private WeatherService injectWeatherService2(WeatherService instance) {
        WeatherServiceInjector.injectRepository(instance, this.weatherRepositoryImplProvider.get());
        return instance;
    }

    private WidgetProvider1x1 injectWidgetProvider1x12(WidgetProvider1x1 instance) {
        WidgetProvider1x1Injector.injectDataManager(instance, this.weatherRepositoryImplProvider.get());
        return instance;
    }

    private WidgetProvider4x1_1 injectWidgetProvider4x1First(WidgetProvider4x1_1 instance) {
        WidgetProvider4x1_1Injector.injectDataManager(instance, this.weatherRepositoryImplProvider.get());
        return instance;
    }

    private WidgetProvider4x1_2 injectWidgetProvider4x1Second(WidgetProvider4x1_2 instance) {
        WidgetProvider4x1_2Injector.injectDataManager(instance, this.weatherRepositoryImplProvider.get());
        return instance;
    }

    private WidgetProvider4x1_3 injectWidgetProvider4x1Third(WidgetProvider4x1_3 instance) {
        WidgetProvider4x1_3Injector.injectDataManager(instance, this.weatherRepositoryImplProvider.get());
        return instance;
    }

    private AlarmReceiver injectAlarmReceiver2(AlarmReceiver instance) {
        AlarmReceiverMembersInjector.injectRepository(instance, this.weatherRepositoryImplProvider.get());
        return instance;
    }

    private AlarmReloadReciver injectAlarmReloadReceiver2(AlarmReloadReciver instance) {
        AlarmReloadReceiverMembersInjector.injectRepository(instance, this.weatherRepositoryImplProvider.get());
        return instance;
    }

    // Collects the one required module before the component is built.
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if setModule was never called, so a component is never
         * created without a module.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }

        /**
         * A null module is rejected at once with NullPointerException; calling this again replaces
         * the module set earlier.
         */
        public Builder setModule(AppModule module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
