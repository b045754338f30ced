package com.solrazo.passenger.rest.model;

import com.solrazo.passenger.model.TaxiType;

import java.util.List;

/**
 * The taxi types offered at a place, built by the client from the services call.
 */
public class TaxiTypeResponse extends DefaultResponse {

    private List<TaxiType> taxiTypeList;

    public List<TaxiType> getTaxiTypeList() {
        return taxiTypeList;
    }

    public void setTaxiTypeList(List<TaxiType> taxiTypeList) {
        this.taxiTypeList = taxiTypeList;
    }
}
