/*
 * Derives one string key per car position, shared by drivers and car marks.
 */
package com.zalnonia.passenger.maps;

import android.annotation.SuppressLint;

import com.solrazo.passenger.rest.model.NearbyTaxiDriver;

public class MarkerIdable {
    public static String keyOf(NearbyTaxiDriver driver) {
        return formatKey(driver.getLongitude(), driver.getLatitude());
    }

    public static String keyOf(GrabCarMark driver) {
        return formatKey(driver.getPosition().longitude, driver.getPosition().latitude);
    }


    @SuppressLint("DefaultLocale")
    private static String formatKey(double lng, double lat) {
        // Rounds each coordinate to three decimals, so 103.85149 and 1.29 give 103.851___1.290.
        return String.format("%.3f___%.3f", lng, lat);
    }
}
