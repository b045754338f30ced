/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps, androidx-based when served).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
