/*
 * Builds the Intent that opens the locating screen for a booking, changing that booking in place
 * first. When supply pooling is on and a response exists, the booking's taxi type id is replaced
 * by the pooled supply id. A missing TaxiType object is then filled by looking that id up among
 * the available types. LocatingActivityDataHelper indexes the types by numeric id and counts
 * nearby drivers, and its isRide check picks RidesLocatingActivity or LocatingActivity.
 */
package com.zalnonia.passenger.locate.locating;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.Pair;
import android.util.SparseArray;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;

import java.util.List;

public class LocatingActivityIntentCreator {

    public static Intent createIntent(Context context, LocatingActivityData data){
        final Booking booking = data.getBooking();
        // Read before the pooling override, so the rides intent receives the id the booking held
        // originally, not the pooled supply id.
        String taxiID = booking.getTaxiTypeId();
        SupplyPoolingResponse supplyPoolingResponse = data.getSupplyPoolingResponse();
        if(data.isSupplyPooling() && supplyPoolingResponse != null) {
            booking.setTaxiTypeId(supplyPoolingResponse.getSupplyTaxiTypeId());
        }

        List<TaxiType> availableTaxiTypes = data.getAvailableTaxiTypes();
        LocatingActivityDataHelper dataHelper = new LocatingActivityDataHelper();
        // The lookup runs after the override, so with pooling it searches for the supply id;
        // findTaxiType returns null when no type matches, which leaves the booking without a
        // TaxiType.
        if (booking.getTaxiType() == null) {
            booking.setTaxiType(dataHelper.findTaxiType(booking.getTaxiTypeId(), availableTaxiTypes));
        }

        // result.first is null and result.second is 0 when the list is empty; ids that do not
        // parse as integers are left out of the index.
        Pair<SparseArray<TaxiType>, Integer> result = dataHelper.buildTaxiTypeIndex(availableTaxiTypes, data.getNearByDriversMap());

        // True only when exactly one taxi type is available and it is a food type; only
        // LocatingActivity receives this flag.
        boolean isDeliveryOnly = availableTaxiTypes.size() == 1 && availableTaxiTypes.get(0).isGrabFood();

        // The two targets take different arguments in a different order: only the rides intent
        // gets the original taxiID and the fixed-fare flag, and only LocatingActivity gets the
        // currency symbol and the delivery-only flag.
        return dataHelper.isRide(booking) ?
                RidesLocatingActivity.newIntent(
                        context,
                        booking,
                        result.first,
                        taxiID,
                        result.second,
                        data.isSupplyPooling(),
                        supplyPoolingResponse,
                        data.getFareNoticeType(),
                        data.getAdditionalFare(),
                        data.hasFixedFare()
                )
                :
                LocatingActivity.createIntent(
                        context,
                        booking,
                        result.first,
                        data.isSupplyPooling(),
                        data.getFareNoticeType(),
                        data.getFareCurrencySymbol(),
                        data.getAdditionalFare(),
                        supplyPoolingResponse,
                        result.second,
                        isDeliveryOnly
                );
    }
}
