/*
 * Picks a fixed map center coordinate from the phone country code stored in PassengerStorage.
 */
package com.zalnonia.passenger.widget;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.storage.PassengerStorage;

public class MapCenterInitializer {
    private static final String TAG = MapCenterInitializer.class.getSimpleName();
    private Context context;

    public MapCenterInitializer(Context context) {
        this.context = context;
    }

    public LatLng getDefaultCenter() {
        LatLng center;
        // Four codes map to their own coordinates, and any other code gets the default. Placing
        // default before case 63 changes nothing, because every branch breaks, so 63 still matches
        // its own case.
        switch (PassengerStorage.getInstance().getPhoneCountry()) {
            case 65:
                center = new LatLng(1.304709, 103.833736);
                break;
            case 84:
                center = new LatLng(10.881693, 106.553763);
                break;
            case 62:
                center = new LatLng(-6.207024, 106.808809);
                break;
            default:
                center = new LatLng(3.142910, 101.686020);
                break;
            case 63:
                center = new LatLng(14.610037, 121.001271);
                break;
        }
        return center;
    }
}
