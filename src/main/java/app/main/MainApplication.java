/*
 * Application entry point that builds the dependency graph and injects itself. It then sets up
 * place lookup, font interception, named server domains, date-time support and repository
 * settings, and finally starts the five-minute update alarm. Receivers reach the graph through
 * getAppComponent to inject their own fields.
 */
package app.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import app.alarm.WeatherUpdateReceiver;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.provider.AppModule;
import app.weather.data.WeatherRepositoryImpl;

import com.google.android.libraries.places.api.Places;
import com.dorsato.iptv.R;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.realm.Realm;

import net.danlew.android.joda.JodaTimeAndroid;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class MainApplication extends MultiDexApplication {
    @Inject
    WeatherRepositoryImpl dataRepository;
    @Inject
    CalligraphyConfig calligraphyConfig;

    /**
     * Null until onCreate builds it; receivers call getAppComponent to inject themselves, which is
     * why it is built first in onCreate.
     */
    private AppComponent appComponent;

    /**
     * Registers named base URLs with RetrofitUrlManager, so requests tagged with one of these
     * domain names are sent to the matching host.
     */
    private void putServerDomains() {
        RetrofitUrlManager.getInstance().putDomain("ACCUWEATHER_SERVER_NAME", "https://api.accuweather.com");
        RetrofitUrlManager.getInstance().putDomain("AQI_SERVER_NAME", "https://api.waqi.info");
        RetrofitUrlManager.getInstance().putDomain("SUNRISE_SET_SERVER_NAME", "https://api.sunrise-sunset.org");
        RetrofitUrlManager.getInstance().putDomain("DARK_SKY_SERVERNAME", "https://api.darksky.net");
    }

    private void startUpdateAlarm() {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, WeatherUpdateReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The first trigger is one minute after start, then every 300000 ms. This runs on each
        // process start, and because the PendingIntent matches WeatherUpdateReceiver's, it
        // replaces any alarm already set.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60 * 1000L, 5 * 60 * 1000L, pi);
        Log.e("APP", "Start Alamrm");
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
        builder.appModule(new AppModule(this));
        appComponent = builder.build();

        // Must come before the ViewPump setup, which reads the injected calligraphyConfig.
        appComponent.injectApplication(this);

        Places.initialize(getApplicationContext(), getString(R.string.api_key_place));

        ViewPump.Builder configBuilder = ViewPump.builder();
        configBuilder.addInterceptor(new CalligraphyInterceptor(calligraphyConfig));
        // ViewPump.init installs the interceptor for the whole app, so views inflated after this
        // point get the configured fonts.
        ViewPump.init(configBuilder.build());

        putServerDomains();

        JodaTimeAndroid.init(this);
        getAppComponent().getWeatherRepository().initSettings();

        startUpdateAlarm();
    }

    @Override
    public void onTerminate() {
        Realm.getDefaultInstance().close();
        super.onTerminate();
    }
}
