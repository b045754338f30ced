/*
 * Supplies the places API from its static instance accessor, and builds a new selected-POI manager
 * around whichever places API it is handed.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.poi.PlacesAPI;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

public class PoiModule {

    PlacesAPI providePlacesAPI() {
        return PlacesAPI.getInstance();
    }

    SelectedPoiManager provideSelectedPoiManager(PlacesAPI placesAPI) {
        return new SelectedPoiManager(placesAPI);
    }
}
