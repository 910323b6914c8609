package app.weather.data;

import android.location.Geocoder;

import app.prefs.PrefsStore;
import app.repository.PlaceStore;

import com.core.imosys.data.network.ApiHelper;

import e.b.e_2;

/**
 * Combines the three contracts so that one object serves all of them, and adds place-name lookup.
 */
public interface WeatherRepository extends PrefsStore, ApiHelper, PlaceStore {
	e_2<String> getPlaceName(Geocoder geocoder, double latitude, double longitude);
}
