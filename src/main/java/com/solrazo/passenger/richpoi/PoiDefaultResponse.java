package com.solrazo.passenger.richpoi;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.model.SolraZoPOI;
import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of places from the POI server, with the uuid of the search session that found them.
 */
public class PoiDefaultResponse extends DefaultResponse {

    private String uuid;

    private List<SolraZoPOI> result;

    public String getUuid() {
        return uuid;
    }

    public List<SolraZoPOI> getResult() {
        return result;
    }

    /**
     * The places as the app keeps them, in the server's order, each tagged with the session uuid
     * and ranked by its position in that order (0 for the first). Never null: no result gives an
     * empty list; null entries are dropped without taking a rank.
     */
    public List<PointOfInterest> convertToPointOfInterestList() {
        List<PointOfInterest> poiList = new ArrayList<>();
        if (result == null) {
            return poiList;
        }
        for (SolraZoPOI solraZoPoi : result) {
            if (solraZoPoi != null) {
                PointOfInterest poi = solraZoPoi.getPointOfInterest(uuid);
                poi.state().changeRank(poiList.size());
                poiList.add(poi);
            }
        }
        return poiList;
    }
}
