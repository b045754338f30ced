/*
 * Stand-in for Google Maps' CameraUpdateFactory (play-services-maps, androidx-based when
 * served): makes the camera moves a GoogleMap applies.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return position;
            }
        });
    }

    /**
     * Centres the bounds and zooms so that they fit the map's padded view less padding pixels
     * on each side; tilt and bearing go back to 0.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return map.fit(bounds, padding);
            }
        });
    }
}
