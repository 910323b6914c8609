// Stand-in for the Google Places SDK entry point: keeps the API key; the place picker here needs
// no server (see widget.AutocompleteActivity).
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        // The stub only stores the key, while the Places SDK sends it with its requests.
        apiKey = key;
    }
}
