/*
 * Holds a list of points of interest together with a PlacesAPIRequest; the constructor stores both
 * references as given, and the two getters return them unchanged, null included.
 */
package com.zalnonia.passenger.poi;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;

import java.util.List;

public class RemotePoiResult {
    List<PointOfInterest> mPoi;
    PlacesAPIRequest mPlacesAPIRequest;

    public RemotePoiResult(List<PointOfInterest> pPoi, PlacesAPIRequest pPlacesAPIRequest) {
        this.mPoi = pPoi;
        this.mPlacesAPIRequest = pPlacesAPIRequest;
    }

    public List<PointOfInterest> getList() {
        return mPoi;
    }

    public PlacesAPIRequest getPlacesAPIRequest() {
        return mPlacesAPIRequest;
    }

}
