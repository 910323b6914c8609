/*
 * Combines the local cache, network API and place-store contracts into one repository type, and
 * adds a reverse-geocoding lookup that turns coordinates into a place name.
 */
package app.weather.data;

import android.location.Geocoder;

import com.dorsato.iptv.repository.local.ApiService;
import app.repository.PlaceStore;

import com.core.imosys.data.network.ApiHelper;

import io.reactivex.Observable;

public interface WeatherRepository extends ApiService, ApiHelper, PlaceStore {
	Observable<String> getPlaceName(Geocoder geocoder, double latitude, double longitude);
}
