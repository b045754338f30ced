/*
 * Shared lookup for subclasses that turns a Business value into its matching GrabBusiness entry.
 */
package com.zalnonia.passenger.booking.repository;

import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;

import java.util.List;

/**
 * This class provides the shared method used by sub-classes
 */
abstract class AbstractGrabServicesImpl {

    /**
     * Returns the first entry whose name() is the same Business by reference, as with enum
     * constants. A null list or no match throws RuntimeException naming the business.
     */
    protected GrabBusiness findGrabBusiness(List<GrabBusiness> grabBusinessList, Business business) {
        if (grabBusinessList != null) {
            for (GrabBusiness grabBusiness : grabBusinessList) {
                if (business == grabBusiness.name()) {
                    return grabBusiness;
                }
            }
        }

        throw new RuntimeException(business + " Business not found");
    }

}
