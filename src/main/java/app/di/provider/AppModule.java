/*
 * Supplies application-wide objects: the Application context, three data stores, and a network
 * stack built from Gson, OkHttp and Retrofit. provideRetrofit combines the Gson, the client and
 * the base URL produced by the other methods, and provideApiHelper turns that Retrofit into the
 * ApiHelper implementation, so construction runs Gson and client, then Retrofit, then ApiHelper.
 * The store methods only return their argument, binding each implementation to its interface.
 */
package app.di.provider;

import android.app.Application;
import android.content.Context;

import app.weather.data.WeatherRepository;
import app.weather.data.WeatherRepositoryImpl;
import com.dorsato.iptv.repository.local.ApiService;
import com.dorsato.iptv.repository.local.ApiServiceImpl;
import app.repository.PlaceStore;
import app.repository.RealmPlaceStore;

import com.core.imosys.data.network.ApiHelper;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsato.iptv.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Returns the Application rather than an Activity, so objects holding this context live with
     * the process without pinning any one screen.
     */
    Context provideContext() {
        return application;
    }


    @Singleton
    WeatherRepository provideDataStore(WeatherRepositoryImpl weatherRepository) {
        return weatherRepository;
    }

    String provideBaseUrl() {
        return "https://api.accuweather.com";
    }

    String provideAppKey() {
        return "YOUR_APP_KEY";
    }

    @Singleton
    ApiService provideSecondaryStore(ApiServiceImpl sharedPrefsStore) {
        return sharedPrefsStore;
    }

    @Singleton
    PlaceStore provideSettingsStore(RealmPlaceStore realmPlaceStore) {
        return realmPlaceStore;
    }

    @Singleton
    ApiHelper provideApiHelper(Retrofit retrofit) {
        // Retrofit builds a runtime proxy that implements ApiHelper from its annotated methods,
        // and throws IllegalArgumentException if ApiHelper is not an interface.
        return retrofit.create(ApiHelper.class);
    }

    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, String baseUrl) {


        // The RxJava 2 adapter lets ApiHelper methods return types such as Single or Observable,
        // and the Gson converter parses bodies with the snake-case Gson below; Retrofit's builder
        // rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    Gson provideGson() {
        final GsonBuilder builder = new GsonBuilder();
        // Maps Java field names to snake case in JSON, so a field named cityName is read from and
        // written to the key city_name.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return builder.create();
    }

    @Singleton
    OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the request and response lines, headers and complete bodies of every
        // call.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor);
        // The builder is passed through RetrofitUrlManager before the 30-second read and connect
        // timeouts are set and the client is built.
        return RetrofitUrlManager.getInstance().with(builder).readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS).build();
    }

    @Singleton
    CalligraphyConfig provideCalligraphyConfig(){
        // Sets the font used when a view names none, and makes R.attr.fontPath the layout
        // attribute that picks a font for a single view.
        return new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Quicksand-Regular.ttf").setFontAttrId(R.attr.fontPath).build();
    }

}
