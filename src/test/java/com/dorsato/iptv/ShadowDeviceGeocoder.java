/*
 * Robolectric shadow of Geocoder that answers every reverse lookup with the same single address.
 */
package com.dorsato.iptv;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder for the start command and the tests: it names the device's position
 * (Paris) the way a phone's would. Robolectric's own geocoder finds no address.
 */
@Implements(Geocoder.class)
public class ShadowDeviceGeocoder {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Coordinates and maxResults are ignored; the result always holds one address in the
        // default locale, with only the locality set.
        Address address = new Address(Locale.getDefault());
        address.setLocality("Paris");
        // singletonList is immutable, so a caller that modifies the list gets
        // UnsupportedOperationException.
        return Collections.singletonList(address);
    }
}
