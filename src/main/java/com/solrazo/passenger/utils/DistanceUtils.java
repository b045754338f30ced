/*
 * Estimates distance by treating latitude and longitude degree differences as equal planar units,
 * then scaling by kilometres per degree of latitude. For example, 0.01 degrees north gives about
 * 1.11 km.
 */
package com.solrazo.passenger.utils;

import com.google.android.gms.maps.model.LatLng;

public final class DistanceUtils {

    private static final double KM_PER_LAT = 111.19492664455873;

    public static double distanceKm(LatLng a, LatLng b) {
        double xKm = (a.latitude - b.latitude);
        double yKm = (a.longitude - b.longitude);
        return Math.sqrt(xKm * xKm + yKm * yKm) * KM_PER_LAT;
    }

    public static double distanceMeters(LatLng a, LatLng b) {
        return 1000 * distanceKm(a, b);
    }
}
