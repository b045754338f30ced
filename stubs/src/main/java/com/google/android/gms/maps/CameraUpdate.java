/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps, androidx-based when served): a
 * camera move that a GoogleMap applies to its current position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(GoogleMap map, CameraPosition current);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
