/*
 * Application-wide bindings for the context, font setup, endpoint strings, repository and
 * data-source interfaces, and the networking stack. The networking methods form a chain: Gson and
 * OkHttpClient feed Retrofit, and Retrofit produces ApiHelper. A change to the client or the
 * converter therefore reaches every API call made through ApiHelper.
 */
package com.dorsato.iptv.injection;

import android.app.Application;
import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsato.iptv.R;
import com.core.imosys.data.network.ApiHelper;
import com.dorsato.iptv.repository.local.ApiService;
import com.dorsato.iptv.repository.local.ApiServiceImpl;
import com.dorsato.iptv.db.repository.WeatherRepository;
import com.dorsato.iptv.db.repository.WeatherRepositoryImpl;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * The Application itself serves as the Context, so objects that hold it do not keep an
     * activity alive.
     */
    Context provideContext() {
        return application;
    }

    @Singleton
    CalligraphyConfig provideCalligraphyConfig() {
        // Sets the default font from the assets and the attribute that lets a layout choose
        // another font for a view.
        return new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Quicksand-Regular.ttf")
                .setFontAttrId(R.attr.fontPath).build();
    }

    String provideBaseUrl() {
        return "https://api.accuweather.com";
    }

    String provideAppId() {
        return "ssv_android_app";
    }

    @Singleton
    WeatherRepository provideRemoteRepository(WeatherRepositoryImpl repository) {
        return repository;
    }

    @Singleton
    com.dorsato.iptv.repository.WeatherRepository provideAppRepository(com.dorsato.iptv.repository.WeatherRepositoryImpl repository) {
        return repository;
    }

    @Singleton
    ApiService provideLocalDataSource(ApiServiceImpl localSource) {
        return localSource;
    }

    @Singleton
    ApiHelper provideApiHelper(Retrofit retrofit) {
        // Retrofit builds an implementation of the ApiHelper interface whose methods become HTTP
        // calls against the configured base URL.
        return retrofit.create(ApiHelper.class);
    }

    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, String baseUrl) {
        // Responses are parsed with the given Gson, and the call adapter lets API methods return
        // RxJava 2 types.
        return new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    Gson provideGson() {
        final GsonBuilder builder = new GsonBuilder();
        // Maps Java field names to underscore-separated JSON keys; for example, a field named
        // feelsLike reads and writes the key feels_like.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return builder.create();
    }

    @Singleton
    OkHttpClient provideOkHttpClient() {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full request and response bodies of every call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // RetrofitUrlManager.with takes the builder and returns it, so the timeouts below still
        // apply to it. Read and connect timeouts are both 30 seconds.
        OkHttpClient client = RetrofitUrlManager.getInstance()
                .with(new OkHttpClient.Builder().addInterceptor(logging))
                .readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS)
                .build();
        return client;
    }
}
