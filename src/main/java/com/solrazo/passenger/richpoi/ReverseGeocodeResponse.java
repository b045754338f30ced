package com.solrazo.passenger.richpoi;

import com.solrazo.passenger.poi.model.SolraZoPOI;
import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * The place the POI server finds at a position, with the uuid of the lookup; result is null when
 * it finds none.
 */
public class ReverseGeocodeResponse extends DefaultResponse {

    private String uuid;

    private SolraZoPOI result;

    public String getUuid() {
        return uuid;
    }

    public SolraZoPOI getResult() {
        return result;
    }
}
