// Stand-in for the Google Places SDK's Autocomplete: the IntentBuilder opens the stand-in place
// picker (AutocompleteActivity); the helpers read its result Intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    static final String EXTRA_PLACE = "places/place";
    static final String EXTRA_STATUS_MESSAGE = "places/status_message";
    private static final int STATUS_ERROR = 13;

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        // The stub always gives STATUS_ERROR, while the Places SDK returns the status the picker
        // stored.
        return new Status(STATUS_ERROR, intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            // The stub ignores mode and fields, which the Places SDK honours.
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
