/*
 * Holds the rate-driver question list, and the getter hands back an empty list instead of null.
 */
package com.solrazo.passenger.rest.model;

import com.solrazo.passenger.model.RateDriverMCQ;

import java.util.ArrayList;
import java.util.List;

public class GetRateDriverMcqResponse {

    private List<RateDriverMCQ> mcqList;

    public final List<RateDriverMCQ> getMcqList() {
        // When no list is set, each call returns a new empty list that is not stored, so items
        // added to it are lost.
        return mcqList == null ? new ArrayList<RateDriverMCQ>() : mcqList;
    }

    public final void setMcqList(List<RateDriverMCQ> mcqList) {
        this.mcqList = mcqList;
    }
}
