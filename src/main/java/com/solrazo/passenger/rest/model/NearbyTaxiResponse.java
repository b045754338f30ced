package com.solrazo.passenger.rest.model;

import com.solrazo.passenger.model.TaxiType;

import java.util.List;

/**
 * The cars near the passenger for one taxi type. The taxi type is attached by the client so the
 * result says which type the drivers belong to.
 */
public class NearbyTaxiResponse extends DefaultResponse {

    private List<NearbyTaxiDriver> nearbyDriverList;
    private TaxiType taxiType;

    public List<NearbyTaxiDriver> getNearbyDriverList() {
        return nearbyDriverList;
    }

    public void setNearbyDriverList(List<NearbyTaxiDriver> nearbyDriverList) {
        this.nearbyDriverList = nearbyDriverList;
    }

    public TaxiType getTaxiType() {
        return taxiType;
    }

    public void setTaxiType(TaxiType taxiType) {
        this.taxiType = taxiType;
    }
}
