package com.zalnonia.passenger.locate.locating;

import android.support.v4.util.Pair;
import android.util.Log;
import android.util.SparseArray;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.solrazo.passenger.utils.Logger;

import java.util.List;
import java.util.Map;

public class LocatingActivityDataHelper {
    /**
     * @param taxiTypes        a list of TaxiType to index
     * @param availableDrivers nearby drivers keyed by taxi type id
     * @return a Pair object where Pair.first contains the taxiTypes index by numeric id and Pair.second contains
     * the number of nearby drivers of the first GrabCar taxi type
     */
    Pair<SparseArray<TaxiType>, Integer> buildTaxiTypeIndex(final List<TaxiType> taxiTypes, Map<String, List<NearbyTaxiDriver>> availableDrivers) {
        // A null or empty list returns a pair whose index is null and whose count is 0, so callers
        // must handle a null first element.
        if (taxiTypes != null && !taxiTypes.isEmpty()) {

            final SparseArray<TaxiType> index = new SparseArray<>(taxiTypes.size());
            int defaultInterval = 0;
            TaxiType grabCarTaxiType = null;

            for (TaxiType e : taxiTypes) {
                try {
                    // Ids that do not parse as an int are skipped entirely. They are not indexed
                    // and cannot be picked as the GrabCar type, because the exception is thrown
                    // before either step.
                    final int id = Integer.parseInt(e.getId());
                    index.put(id, e);

                    // Only the first GrabCar type in list order sets the count. For example, car
                    // "1" with 3 drivers and car "2" with 5 drivers gives 3, though both are
                    // indexed.
                    if (grabCarTaxiType == null && e.isGrabCar()) {
                        grabCarTaxiType = e;
                        // A null map or a missing entry for the id counts as 0 drivers.
                        defaultInterval = availableDrivers != null && availableDrivers.get(e.getId()) != null ?
                                availableDrivers.get(e.getId()).size() : 0;
                    }
                } catch (NumberFormatException ex) {
                    //ignore error
                }
            }

            return new Pair<>(index, defaultInterval);
        }

        return new Pair<>(null, 0);
    }

    /**
     * The first type whose id matches wins, and null is returned when none matches. The list and
     * taxiTypeId must be non-null unless the list is empty.
     */
    TaxiType findTaxiType(String taxiTypeId, List<TaxiType> taxiTypes) {
        for (TaxiType taxiType : taxiTypes) {
            if (taxiTypeId.equals(taxiType.getId())) {
                return taxiType;
            }
        }

        return null;
    }

    public boolean isRide(Booking booking) {
        // A booking is a ride unless it is a delivery or GrabFood.
        boolean isRide = !booking.isDelivery() && !booking.isGrabFood();
        Logger.debug("LocatingActivityDataHelper",Log.getStackTraceString(new Exception("LocatingActivityDataHelperisRide:" + isRide)));
        return isRide;
    }
}
