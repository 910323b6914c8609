/*
 * Gson binds GeoPosition into the nested class, and getGeoPosition and the getCoordinates override
 * return the same object, which is null when the key is absent.
 */
package com.dorsato.iptv.data.network.response;

import com.core.imosys.data.network.model.weather.DoubleRange;
import com.core.imosys.data.network.response.IpLocation;
import com.google.gson.annotations.SerializedName;

/**
 * The place found for the caller's IP address; only its position is read.
 */
public class LocationByIPResponse extends IpLocation {
    @SerializedName("GeoPosition")
    private GeoPosition geoPosition;

    public GeoPosition getGeoPosition() {
        return geoPosition;
    }

    @Override
    public GeoPosition getCoordinates() {
        return geoPosition;
    }

    public static class GeoPosition extends DoubleRange {
        @SerializedName("Latitude")
        private double latitude;

        @SerializedName("Longitude")
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * The DoubleRange overrides reuse the two coordinates: getMaximum returns latitude and
         * getMinimum returns longitude. Both are autoboxed from primitives, so they never return
         * null, and a missing key yields 0.0.
         */
        @Override
        public Double getMaximum() {
            return latitude;
        }

        @Override
        public Double getMinimum() {
            return longitude;
        }
    }
}
