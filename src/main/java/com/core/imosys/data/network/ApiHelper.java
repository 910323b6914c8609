/*
 * Declares the Retrofit endpoints for location, weather forecast, current conditions, air quality,
 * sunrise and sunset, language and alarm data. Each endpoint returns an RxJava Observable that
 * emits the parsed body. Each method tags its request with a Domain-Name header whose value names
 * one of four server keys. @Path values are put into the URL and @Query values are added as query
 * parameters. Methods typed Observable<Object> do not map the body to a model class, so callers
 * must inspect it themselves.
 */
package com.core.imosys.data.network;

import com.dorsato.iptv.data.network.model.accuweather.HourlyForecastItem;
import com.dorsato.iptv.data.network.response.AirQualityIndexResponse;
import com.dorsato.iptv.data.network.response.CurrentConditionResponse;
import com.dorsato.iptv.data.network.response.DailyForecastResponse;
import com.dorsato.iptv.data.network.response.GeopositionSearchResponse;
import com.dorsato.iptv.data.network.response.LocationByIPResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root and drops any path
 * the base URL carries.
 */
public interface ApiHelper {
    @Headers("Domain-Name: ACCUWEATHER_SERVER_NAME")
    @GET("/locations/v1/cities/ipaddress" )
    Observable<LocationByIPResponse> getLocationByIP(@Query("apikey") String token);
    /**
     * tokenLast and geo fill two path segments, and Retrofit percent-encodes a slash inside
     * either, so each stays one segment.
     */
    @Headers("Domain-Name: DARK_SKY_SERVERNAME")
    @GET("/forecast" + "/{token}" +"/{geo}" )
    Observable<Object> getDarkSkyForecast(@Path("token") String tokenLast, @Path("geo") String geo, @Query("units") String unit );

    @Headers("Domain-Name: ACCUWEATHER_SERVER_NAME")
    @GET("/locations/v1/cities/geoposition/search" )
    Observable<GeopositionSearchResponse> geoSearch(@Query("apikey") String token, @Query("q") String geo, @Query("language") String language );

    @Headers("Domain-Name: ACCUWEATHER_SERVER_NAME")
    @GET("/currentconditions/v1/" + "{location_key}" )
    Observable<ArrayList<CurrentConditionResponse>> getCurrentCondidion(@Path("location_key") String locationKey, @Query("apikey") String toke, @Query("details") boolean isDetails, @Query("language") String language);

    @Headers("Domain-Name: ACCUWEATHER_SERVER_NAME")
    @GET("/locations/v1/cities/autocomplete" )
    Observable<Object> autoCompleteSearch(@Query("apikey") String keys, @Query("q") String searchKey, @Query("language") String language );

    /**
     * geoPath fills the single segment between /feed/ and the trailing slash.
     */
    @Headers("Domain-Name: AQI_SERVER_NAME")
    @GET("/feed/"+"{geo_path}"+"/" )
    Observable<AirQualityIndexResponse> getAQI(@Path("geo_path") String geoPath, @Query("token") String token);

    /**
     * formatTimeJson is sent as a decimal string, so 0 becomes format=0.
     */
    @Headers("Domain-Name: SUNRISE_SET_SERVER_NAME")
    @GET("/json?" )
    Observable<Object> getSunRiseSet(@Query("lat") String latitude, @Query("lng") String longtitude, @Query("data") String data, @Query("format") int formatTimeJson);

    @Headers("Domain-Name: ACCUWEATHER_SERVER_NAME")
    @GET("/translations/v1/languages" )
    Observable<ArrayList<Object>> getLanguageSupport(@Query("apikey") String accuweatherKey);

    /**
     * Unlike the current-condition and hourly calls, the body maps to one DailyForecastResponse
     * object, not an ArrayList.
     */
    @Headers("Domain-Name: ACCUWEATHER_SERVER_NAME")
    @GET("/forecasts/v1/daily/15day/" + "{location_key}" )
    Observable<DailyForecastResponse> getDailyForecast(@Path("location_key") String locationKey,
                                                     @Query("apikey") String toke, @Query("details") boolean isDetails, @Query("language") String language, @Query("metric") boolean metric);

    @Headers("Domain-Name: ACCUWEATHER_SERVER_NAME")
    @GET("/forecasts/v1/hourly/24hour/" + "{location_key}" )
    Observable<ArrayList<HourlyForecastItem>> getHourlyForecast(@Path("location_key") String locationKey, @Query("apikey") String token, @Query("details") boolean isDetails, @Query("language") String language, @Query("metric") boolean metric);

    @GET("/alarms/v1/1day/" + "{location_key}" )
    @Headers("Domain-Name: ACCUWEATHER_SERVER_NAME")
    Observable<ArrayList<Object>> getAlarm(@Path("location_key") String locationKey, @Query("apikey") String token);

}
