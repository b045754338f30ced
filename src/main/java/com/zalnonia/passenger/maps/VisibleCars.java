/*
 * Counts how many car marks fall inside the map's visible region, tested against the region's
 * bounding latitude/longitude box.
 */
package com.zalnonia.passenger.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class VisibleCars {

    static int countVisible(List<GrabCarMark> items, GoogleMap googleMap) {
        // When the map is tilted or rotated, the box can cover more than the screen.
        final LatLngBounds latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;

        int visibleCars = 0;
        for (GrabCarMark grabCarMark : items) {
            if (latLngBounds.contains(grabCarMark.getPosition()))
                visibleCars++;
        }
        return visibleCars;
    }
}
