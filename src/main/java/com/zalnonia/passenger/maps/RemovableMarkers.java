/*
 * Holds its own list of the given markers. Callers remove the markers they keep, then removeAll
 * takes the rest off the map.
 */
package com.zalnonia.passenger.maps;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class RemovableMarkers {

    List<Marker> markers = new ArrayList<>();

    public RemovableMarkers(List<Marker> newMarkers) {
        markers.addAll(newMarkers);
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public void removeAll() {
        for (Marker marker : markers) {
            marker.remove();
        }
    }
}
