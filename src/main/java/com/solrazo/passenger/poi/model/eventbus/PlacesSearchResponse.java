package com.solrazo.passenger.poi.model.eventbus;

import com.solrazo.passenger.poi.PlacesAPIType;
import com.solrazo.passenger.poi.model.AbstractPointOfInterest;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;

import java.util.List;

/**
 * Posted on the event bus with the places a keyword search found, the service that found them and
 * the request it answers.
 */
public class PlacesSearchResponse {

    private final PlacesAPIType type;
    private final PlacesAPIRequest request;
    private final String uuid;
    private final List<? extends AbstractPointOfInterest> pointOfInterestList;

    public PlacesSearchResponse(PlacesAPIType type, PlacesAPIRequest request, String uuid,
                                List<? extends AbstractPointOfInterest> pointOfInterestList) {
        this.type = type;
        this.request = request;
        this.uuid = uuid;
        this.pointOfInterestList = pointOfInterestList;
    }

    public PlacesAPIType getType() {
        return type;
    }

    public PlacesAPIRequest getRequest() {
        return request;
    }

    /**
     * The search session, to be logged with the place the passenger picks.
     */
    public String getUuid() {
        return uuid;
    }

    public List<? extends AbstractPointOfInterest> getPointOfInterestList() {
        return pointOfInterestList;
    }
}
