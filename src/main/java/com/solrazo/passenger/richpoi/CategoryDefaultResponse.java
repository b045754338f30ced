/*
 * Response model whose result groups raw POIs into transport, shopping and restaurant lists. Each
 * getter converts one group into PointOfInterest objects, tagging each with the response's uuid. A
 * missing result, a missing group or an empty group all give an empty list, so these getters never
 * return null.
 */
package com.solrazo.passenger.richpoi;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.model.SolraZoPOI;
import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

public class CategoryDefaultResponse extends DefaultResponse {

    /**
     * Search session id that is handed to every converted POI.
     */
    private String uuid;

    static class Result {
        private List<SolraZoPOI> transport;
        private List<SolraZoPOI> shopping;
        private List<SolraZoPOI> restaurant;
    }

    private Result result;

    public List<PointOfInterest> getRestaurants() {
        // A new list is built on every call, so a caller changing the returned list does not
        // affect later calls.
        return result == null ? new ArrayList<PointOfInterest>() :
                convertToPointOfInterestList(result.restaurant);
    }

    public List<PointOfInterest> getShopping() {
        return result == null ? new ArrayList<PointOfInterest>() :
                convertToPointOfInterestList(result.shopping);
    }

    public List<PointOfInterest> getTransports() {
        return result == null ? new ArrayList<PointOfInterest>() :
                convertToPointOfInterestList(result.transport);
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Convert POI data from API and convert to PointOfInterest
     * and also integrate search session uuid
     */
    public List<PointOfInterest> convertToPointOfInterestList(List<SolraZoPOI> originData) {
        if (originData == null || originData.isEmpty()) {
            return new ArrayList<>();
        }

        List<PointOfInterest> poiList = new ArrayList<>();
        for (SolraZoPOI solraZoPoi : originData) {
            // Null entries are dropped, so the output can be shorter than the input: [a, null, b]
            // gives two POIs.
            if (solraZoPoi != null) {
                poiList.add(solraZoPoi.getPointOfInterest(uuid));
            }
        }
        return poiList;
    }
}
