/*
 * Keeps one map marker per car key and adds a marker to the map only for keys this instance has
 * not seen before.
 */
package com.zalnonia.passenger.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

public class OnMapCarsCreator {

    private Map<String, Marker> markers = new HashMap<>();

    public Marker getOrCreateMarker(GrabCarMark car, RemovableMarkers removableMarkers, MarkerOptions markerOptions, GoogleMap map) {
        final String key = MarkerIdable.keyOf(car);

        Marker newMarker;
        // A reused marker is taken off the removal list, so a later removeAll on that list leaves
        // it on the map. Its icon, rotation and position are not updated.
        if (markers.containsKey(key)) {
            newMarker = markers.get(key);
            removableMarkers.removeMarker(newMarker);
        } else {
            markerOptions.position(car.getPosition())
                    .icon(car.getIcon())
                    .rotation(car.getRotation())
                    .anchor(0.5f,0.5f)
                    .flat(true);
            newMarker = map.addMarker(markerOptions);
            markers.put(key, newMarker);
        }
        return newMarker;
    }

}
