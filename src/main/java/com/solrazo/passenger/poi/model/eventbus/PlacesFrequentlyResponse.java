package com.solrazo.passenger.poi.model.eventbus;

import com.solrazo.passenger.poi.model.SolraZoPOI;

import java.util.List;

/**
 * Posted on the event bus with the places the passenger uses most often, as the POI server lists
 * them.
 */
public class PlacesFrequentlyResponse {

    private final String uuid;
    private final List<SolraZoPOI> result;

    public PlacesFrequentlyResponse(String uuid, List<SolraZoPOI> result) {
        this.uuid = uuid;
        this.result = result;
    }

    public String getUuid() {
        return uuid;
    }

    public List<SolraZoPOI> getResult() {
        return result;
    }
}
