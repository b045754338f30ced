package com.solrazo.passenger.utils;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

/**
 * Helper class for handling LatLng data.
 */
public final class LatLngUtils {

    /**
     * Format lat and lng as comma delimited string, or "0,0" if they are invalid.
     *
     * @param lat Latitude
     * @param lng Longitude
     * @return Comma delimited latlng string
     */
    public static String formatLatLng(Double lat, Double lng) {
        // Uses Double.toString, so very small values print in exponent form, e.g. 1.0E-5.
        if (isValidLatLng(lat, lng)) {
            return lat + "," + lng;
        } else {
            return "0,0";
        }
    }

    /**
     * Format valid LatLng as comma delimited string, e.g. "3.1457,101.689".
     * Output is "0,0" if the LatLng is null.
     *
     * @param latLng LatLng to format.
     * @return Comma delimited latlng string
     */
    public static String formatLatLng(LatLng latLng) {
        return
            (null == latLng)
            ? "0,0"
            : formatLatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Create LatLng from Location data.
     */
    public static LatLng fromLocation(Location location) {
        // location must be non-null.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Parses comma-separated coordinates and returns a valid coordinate. If the string is empty
     * or contains invalid values, it will fall back to 0,0.
     *
     * @param latlng comma separated lat and lng values.
     * @return sanitised lat and lng values.
     */
    public static double[] parseLatLng(String latlng) {
        // Returns a new array on each call. "3.1457,101.689" gives {3.1457, 101.689}. "91,10",
        // "abc" and "1,2,3" give {0, 0}; the last fails because "2,3" is not a number. Spaces
        // around either value are accepted by Double.valueOf.
        double[] coords = {0.0d, 0.0d};
        if (!TextUtils.isEmpty(latlng)) {
            int commaIndex = latlng.indexOf(',');

            if (commaIndex != -1) {
                try {
                    Double latitude = Double.valueOf(latlng.substring(0, commaIndex));
                    Double longitude = Double.valueOf(latlng.substring(commaIndex + 1));
                    if (LatLngUtils.isValidLatLng(latitude, longitude)) {
                        coords[0] = latitude;
                        coords[1] = longitude;
                    }
                } catch (NumberFormatException e) {}
            }
        }
        return coords;
    }

    /**
     * Check if the given latitude and longitude are valid or not.
     *
     * They are invalid if a value is null, NaN or infinite, values are not within the
     * appropriate ranges, or valid but (0,0).
     *
     * @param latitude Double Latitude value
     * @param longitude Double Longitude value
     * @return Boolean valid
     */
    public static boolean isValidLatLng(Double latitude, Double longitude) {
        if (latitude == null || longitude == null
            || latitude.isNaN()
            || longitude.isNaN()
            || latitude.isInfinite()
            || longitude.isInfinite()
        ) {
            return false;
        }

        // (0,0) counts as invalid, matched within 1.11e-16, so the "0,0" fallback also stands for
        // no usable location.
        if (latitude > 90.0d || latitude < -90.0d
            || longitude> 180.0d || longitude < -180.0d
            || ( MathUtils.isEqual(latitude, 0.0d, 1.1102230246251565e-16)
            && MathUtils.isEqual(longitude, 0.0d, 1.1102230246251565e-16))
            ) {
            return false;
        }
        return true;
    }

    public static boolean isValidLatLng(LatLng latLng) {
        return
            (null == latLng)
            ? false
            : isValidLatLng(latLng.latitude, latLng.longitude);
    }
}
