/*
 * Rewrites a booking in place so it carries a pooled fare range taken from a
 * SupplyPoolingResponse. The public method unpacks the response's lower and upper bounds and
 * currency, and hands them to a private setter. That setter first clears the fixed-quote fields
 * and then writes the range.
 */
package com.zalnonia.passenger.supplypooling;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;

public class SupplyPoolingUtils {

    /**
     * Returns the same booking instance it was given, now mutated, so callers can use either the
     * argument or the result.
     */
    public static Booking applyPoolingFares(Booking booking, SupplyPoolingResponse response) {
        SupplyPoolingUtils.setPoolingFare(booking, response.getFareLowerBound().floatValue(),
                                          response.getFareUpperBound().floatValue(),
                                          response.getCurrencySymbol());

        return booking;
    }

    private static void setPoolingFare(Booking booking, float lowFare, float highFare, String currency) {
        // Zeroes surge, surcharges and expiry and drops the fare signature, so no fixed-quote data
        // from an earlier estimate stays on the booking next to the range.
        booking.setSurgeFactor(0.0);
        booking.setSurcharges(0.0);
        booking.setFareSignature(null);
        booking.setFareExpiryTime(0L);

        booking.setLowerFare(lowFare);
        booking.setUpperFare(highFare);
        booking.setCurrencySymbol(currency);
        booking.setIsDelivery(false);
        booking.setRequestedTaxiTypeName("TAXI+CAR");
    }
}
