// Stand-in for the Google Places SDK's place picker screen, built in code: a search field over a
// list of places from a small built-in table (name, id, coordinates), filtered by the typed text.
// Tapping a place returns RESULT_OK with it (read with Autocomplete.getPlaceFromIntent); Back
// returns RESULT_CANCELED. Must be declared in the manifest.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
    /**
     * The stub never returns this, while the Places SDK's picker returns it on errors.
     */
    public static final int RESULT_ERROR = 2;

    private static final Place[] PLACES = {
            place("hanoi", "Hanoi", 21.0285, 105.8542),
            place("ho-chi-minh-city", "Ho Chi Minh City", 10.8231, 106.6297),
            place("bangkok", "Bangkok", 13.7563, 100.5018),
            place("singapore", "Singapore", 1.3521, 103.8198),
            place("tokyo", "Tokyo", 35.6762, 139.6503),
            place("beijing", "Beijing", 39.9042, 116.4074),
            place("mumbai", "Mumbai", 19.0760, 72.8777),
            place("moscow", "Moscow", 55.7558, 37.6173),
            place("berlin", "Berlin", 52.5200, 13.4050),
            place("paris", "Paris", 48.8566, 2.3522),
            place("london", "London", 51.5074, -0.1278),
            place("cairo", "Cairo", 30.0444, 31.2357),
            place("new-york", "New York", 40.7128, -74.0060),
            place("los-angeles", "Los Angeles", 34.0522, -118.2437),
            place("rio-de-janeiro", "Rio de Janeiro", -22.9068, -43.1729),
            place("sydney", "Sydney", -33.8688, 151.2093),
    };

    private final List<Place> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private static Place place(String id, String name, double latitude, double longitude) {
        return new Place(id, name, new LatLng(latitude, longitude));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine();
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The stub's place carries all three fields whatever was asked for, while the Places
            // SDK fills only the requested ones.
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, shown.get(position)));
            finish();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);
        setResult(RESULT_CANCELED);
        filter("");
    }

    /** Places whose name contains the text, ignoring case and surrounding blanks. */
    private void filter(String text) {
        String query = text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (Place place : PLACES) {
            if (place.getName().toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(place);
                adapter.add(place.getName());
            }
        }
    }
}
