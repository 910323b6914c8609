/*
 * Sets up process-wide state when the app starts: it builds the dependency component, injects this
 * object's fields, then configures place lookup, font inflation, named server domains, date-time
 * support and stored settings, and finally arms a repeating reload alarm. The order in onCreate
 * matters. Injection must come before the ViewPump setup because the interceptor reads
 * calligraphyConfig. getAppComponent returns null until onCreate has built the component, and the
 * broadcast receivers rely on it to inject themselves.
 */
package com.dorsato.iptv;

import net.danlew.android.joda.JodaTimeAndroid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.android.libraries.places.api.Places;
import com.dorsato.iptv.alarm.AlarmReloadReciver;
import com.dorsato.iptv.component.AppComponent;
import com.dorsato.iptv.component.DaggerAppComponent;
import com.dorsato.iptv.injection.AppModule;
import com.dorsato.iptv.repository.WeatherRepositoryImpl;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class ApplicationImpl extends MultiDexApplication {

    private AppComponent appComponent;

    @Override
    public void onTerminate() {
        // Closes the default Realm instance obtained here before the framework's own shutdown
        // runs.
        Realm realm = Realm.getDefaultInstance();
        realm.close();
        super.onTerminate();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Inject
    WeatherRepositoryImpl weatherRepository;
    @Inject
    CalligraphyConfig calligraphyConfig;


    @Override
    public void onCreate() {
        super.onCreate();
        // The component built from AppModule(this) is kept in appComponent for the life of the
        // process; other classes reach it through getAppComponent.
        appComponent = DaggerAppComponent.builder().setModule(new AppModule(this)).build();

        // Fills the @Inject fields; this must run before calligraphyConfig is read below, or the
        // interceptor would get null.
        appComponent.injectApplication(this);
        // Initialize the Places SDK.
        Places.initialize(getApplicationContext(), getString(R.string.api_key_place));
        ViewPump.Builder calligraphyBuilder = ViewPump.builder();
        calligraphyBuilder.addInterceptor(new CalligraphyInterceptor(calligraphyConfig));
        ViewPump.init(calligraphyBuilder.build());
        // Registers named base hosts with RetrofitUrlManager so requests tagged with one of these
        // domain names go to that host; the keys must match the names the API declarations use.
        configureDomains();
        // Library initialization that needs the application context.
        JodaTimeAndroid.init(this);
        // Stored settings are initialised on every start, before the reload alarm can fire and
        // read the update interval from them.
        getAppComponent().getAppDependency().initSettings();
        scheduleReloadAlarm();

    }

    private void configureDomains() {
        RetrofitUrlManager.getInstance().putDomain("ACCUWEATHER_SERVER_NAME", "https://api.accuweather.com");
        RetrofitUrlManager.getInstance().putDomain("AQI_SERVER_NAME", "https://api.waqi.info");
        RetrofitUrlManager.getInstance().putDomain("SUNRISE_SET_SERVER_NAME", "https://api.sunrise-sunset.org");
        RetrofitUrlManager.getInstance().putDomain("DARK_SKY_SERVERNAME", "https://api.darksky.net");
    }

    private void scheduleReloadAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent notifyIntent = new Intent(this, AlarmReloadReciver.class);
        // Uses request code 0 and the same target class as AlarmReloadReciver.scheduleAlarm, so
        // both resolve to one PendingIntent and FLAG_UPDATE_CURRENT replaces the alarm instead of
        // adding a second one.
        PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // First run after one minute, then roughly every five minutes
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60 * 1000, 5 * 60 * 1000, notifyPendingIntent);
        Log.e("APP", "Start Alamrm");
    }
}
