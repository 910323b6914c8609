package com.dorsato.iptv.repository;

import android.location.Geocoder;

import com.dorsato.iptv.data.network.ApiHelper;
import com.dorsato.iptv.repository.db.DbManager;
import com.dorsato.iptv.repository.local.ApiService;

import e.b.e_2;

/**
 * Joins the cache, network and storage interfaces into one type, adding only reverse geocoding.
 */
public interface WeatherRepository extends ApiService, ApiHelper, DbManager {
    e_2<String> reverseGeocode(Geocoder geocoder, double lat, double lng);

}
