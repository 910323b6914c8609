/*
 * Joins the local-cache, network and stored-data interfaces into one type and adds reverse
 * geocoding from coordinates to a place name.
 */
package com.dorsato.iptv.repository;

import android.location.Geocoder;

import com.core.imosys.data.network.ApiHelper;
import com.dorsato.iptv.repository.local.ApiService;

import io.reactivex.Observable;

public interface WeatherRepository extends ApiService, ApiHelper, com.dorsato.iptv.db.repository.WeatherRepository {
    Observable<String> reverseGeocode(Geocoder geocoder, double lat, double lng);

}
