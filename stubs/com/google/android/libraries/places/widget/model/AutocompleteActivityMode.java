// Stand-in for the Google Places SDK's AutocompleteActivityMode.
package com.google.android.libraries.places.widget.model;

/**
 * The stub lacks FULLSCREEN, which the Places SDK also has.
 */
public enum AutocompleteActivityMode {
    OVERLAY
}
