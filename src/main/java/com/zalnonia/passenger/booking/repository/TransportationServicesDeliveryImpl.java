/*
 * Keeps the selected service separate for the delivery business by overriding three hooks of
 * TransportationServicesImpl. The business merger picks the DELIVERY entry instead of
 * TRANSPORTATION. The chosen service id is saved and restored under the delivery key, so delivery
 * and transportation selections do not overwrite each other.
 */
package com.zalnonia.passenger.booking.repository;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;

import java.util.List;

/**
 * Implements TransportationServices interface for delivery business.
 */

public class TransportationServicesDeliveryImpl extends TransportationServicesImpl {

    private PreferenceUtils preferences;

    public TransportationServicesDeliveryImpl(IGrabServicesRepository grabServicesRepository,
                                       BookingBundleUtil bookingBundleUtil,
                                       PreferenceUtils preferenceUtils,
                                       WatchTower watchTower) {
        super(grabServicesRepository, bookingBundleUtil, preferenceUtils, watchTower);
        // The parent keeps its own PreferenceUtils in a private field, so a separate reference is
        // kept here for the save and load overrides.
        this.preferences = preferenceUtils;
    }

    @Override
    protected io.reactivex.functions.Function<List<GrabBusiness>, GrabBusiness> createBusinessMerger() {
        return new io.reactivex.functions.Function<List<GrabBusiness>, GrabBusiness>() {
            @Override
            public GrabBusiness apply(List<GrabBusiness> grabBusinesses) throws Exception {
                // Runs inside the parent's pickup pipeline on every fetched business list, so only
                // the delivery business reaches grouping and selection.
                return findGrabBusiness(grabBusinesses, Business.DELIVERY);
            }
        };
    }

    @Override
    protected void saveServiceId(IService service) {
        // Called by the parent for each service emitted on its service stream.
        preferences.setLastUsedDeliveryTypeId(service.uniqueId());
    }

    @Override
    protected String getSavedServiceId() {
        // Read by the parent after each new group list, to restore the last delivery service the
        // user chose.
        return preferences.getLastUsedDeliveryTypeId();
    }

}
