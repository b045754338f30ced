package com.solrazo.passenger.poi.model.eventbus;

import com.solrazo.passenger.poi.model.AbstractPointOfInterest;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;

import java.util.List;

/**
 * Posted on the event bus with the places near the request's reference point. Not a
 * PlacesSearchResponse: the bus hands an event to the handlers of its supertypes too.
 */
public class PlacesGetNearbyResponse {

    private final PlacesAPIRequest request;
    private final String uuid;
    private final List<? extends AbstractPointOfInterest> pointOfInterestList;

    public PlacesGetNearbyResponse(PlacesAPIRequest request, String uuid,
                                   List<? extends AbstractPointOfInterest> pointOfInterestList) {
        this.request = request;
        this.uuid = uuid;
        this.pointOfInterestList = pointOfInterestList;
    }

    public PlacesAPIRequest getRequest() {
        return request;
    }

    public String getUuid() {
        return uuid;
    }

    public List<? extends AbstractPointOfInterest> getPointOfInterestList() {
        return pointOfInterestList;
    }
}
