/*
 * Chooses the transportation service implementation by the Business value given at construction:
 * DELIVERY picks TransportationServicesDeliveryImpl, and every other value picks
 * TransportationServicesImpl. Both candidates arrive as Lazy, so only the selected one has get()
 * called.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.v3.models.Business;
import com.zalnonia.passenger.booking.repository.AvailableBusinessService;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.repository.TransportationServicesDeliveryImpl;
import com.zalnonia.passenger.booking.repository.TransportationServicesImpl;

import dagger.Lazy;

public class GrabServicesModule {

    /**
     * Set once in the constructor and read by both selectors, so one module instance always
     * answers with the same branch.
     */
    private Business serviceType;

    public GrabServicesModule(Business serviceType) {
        this.serviceType = serviceType;
    }

    ITransportationServices selectTransportationServices(Lazy<TransportationServicesImpl> transportationServicesImpl, Lazy<TransportationServicesDeliveryImpl> transportationServicesDeliveryImpl) {
        // A null serviceType makes this switch throw NullPointerException.
        switch (serviceType) {
            case DELIVERY:
                return transportationServicesDeliveryImpl.get();
            default:
                return transportationServicesImpl.get();
        }
    }

    AvailableBusinessService selectAvailableBusinessService(Lazy<TransportationServicesImpl> transportationServicesImpl, Lazy<TransportationServicesDeliveryImpl> transportationServicesDeliveryImpl) {
        // Mirrors selectTransportationServices, so both implementations must also be
        // AvailableBusinessService types for these returns to compile.
        switch (serviceType) {
            case DELIVERY:
                return transportationServicesDeliveryImpl.get();
            default:
                return transportationServicesImpl.get();
        }
    }
}
