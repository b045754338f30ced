/*
 * Resolves the TaxiType for the booking held in a BookingBundleUtil. The booking's own TaxiType
 * object is used when set; otherwise its taxi type id is looked up in the bundle's list of taxi
 * types.
 */
package com.zalnonia.passenger.booking.utils;

import android.text.TextUtils;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;

import java.util.List;

/**
 * Deals with {@link TaxiType}.
 */
public class TaxiTypeUtils {

    public TaxiType getTaxiType(BookingBundleUtil bookingState) {
        Booking booking = bookingState.getBooking();
        TaxiType result = booking.getTaxiType();
        // With no TaxiType object and an empty or null id, the result is null and no lookup runs.
        if (result == null) {
            String taxiTypeId = booking.getTaxiTypeId();
            if (!TextUtils.isEmpty(taxiTypeId)) {
                result = getTaxiTypeById(bookingState, taxiTypeId);
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Will try to find taxi types from booking bundle.
     */
    private TaxiType getTaxiTypeById(BookingBundleUtil bookingState, String taxiTypeId) {
        return findTaxiTypeById(bookingState.getTaxiTypes(), taxiTypeId);
    }

    /**
     * Scans the list in order, and the first entry whose id equals taxiTypeId wins; null means no
     * match. It expects a non-null list whose entries all have non-null ids.
     */
    public static TaxiType findTaxiTypeById(List<TaxiType> taxiTypes, String taxiTypeId) {
        TaxiType result = null;
        for (TaxiType candidate : taxiTypes) {
            if (candidate.getId().equals(taxiTypeId)) {
                result = candidate;
                break;
            }
        }
        return result;
    }

}
