package com.zalnonia.passenger.booking.utils;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.units.services.FaresUtils;
import com.zalnonia.passenger.wallet.CashlessManager;

import java.util.Date;

/**
 * Collection of common utils around booking and fare estimates.
 */
public class BookingUtils {

    /**
     * Applies quote data to the bundle and its booking.
     */
    public static void applyQuote(BookingBundleUtil bookingBundleUtil, Quote quote) {
        // The hitch fare takes the quote's upper bound, not the scaled upper fare set on the
        // booking.
        bookingBundleUtil.setHitchBookingFare(quote.upperBound());
        bookingBundleUtil.setFareSurgeType(quote.noticeType());
        applyQuoteToBooking(bookingBundleUtil.getBooking(), quote);
    }

    /**
     * Applies estimate data to current booking.
     *
     * @param booking to update with estimate data
     * @param quote containing estimate data
     */
    public static void applyQuoteToBooking(Booking booking, Quote quote) {
        // The booking stores the scaled range, not the quote's raw bounds.
        final Pair<Float, Float> scaledRange = FaresUtils.scaledQuoteRange(quote);

        booking.setLowerFare(scaledRange.first);
        booking.setUpperFare(scaledRange.second);
        booking.setFareSignature(quote.signature());

        String symbol = quote.currency().symbol();
        // A null or empty symbol is stored as "", so the booking never holds a null symbol.
        // quote.currency() itself must not be null.
        symbol = TextUtils.isEmpty(symbol) ? "" : symbol;

        booking.setCurrencySymbol(symbol);
    }

    /**
     * Checks whether it is grab hitch with no hitch pick up time chosen yet.
     *
     * @param taxiType       taxi type
     * @param hitchPickUpTime hitch pick up time
     *
     * @return whether it is grab hitch without pick up time
     */
    public static boolean isGrabHitchWithoutTime(TaxiType taxiType, long hitchPickUpTime) {
        // Only exactly 0 counts as "no time chosen"; any other value, even one in the past, counts
        // as chosen.
        return taxiType != null &&
                taxiType.isGrabHitch() &&
                hitchPickUpTime == 0;
    }

    /**
     * check if booking ready
     *
     * @param booking         Booking
     * @param taxiType TaxiType
     * @return true if the booking ready, else false
     */
    public static boolean isBookingReady(Booking booking, TaxiType taxiType) {
        boolean ready = false;

        if (taxiType != null && booking != null) {
            final PointOfInterest pickUp = booking.getPickUp();
            // A missing fare signature is allowed only when the drop-off is optional. Any primary
            // card counts as a payment method here, whatever the taxi type says about card
            // payment.
            if (pickUp != null && !pickUp.isEmpty() &&

                    // Drop Off can be empty when optional
                    (!booking.isEmptyDropOff() || taxiType.isOptionalDropOff()) &&
                    booking.getTaxiTypeId() != null &&
                    booking.getTaxiTypeId().length() > 0 &&

                    booking.getDropOffsCount() <= taxiType.getDropoffMinMax().max() &&

                    // Payment type available
                    (taxiType.isCashPaymentAvailable() || CashlessManager.getInstance().hasPrimaryCard()) &&

                    // Fare signature available || optional Drop Off
                    (!TextUtils.isEmpty(booking.getFareSignature()) || taxiType.isOptionalDropOff())) {

                ready = true;
            }
        }

        return ready;
    }

    /**
     * check if advanced booking is future time
     *
     * @param hitchPickupTime  Long
     * @return true if hitch advanced booking is future time
     */
    public static boolean isFutureTime(Long hitchPickupTime){
        // A null time, or a time equal to now, is not in the future.
        return hitchPickupTime != null && hitchPickupTime > DateTimeUtils.now().getTimeInMillis();
    }

    /**
     * check if booking advanced pickup time in future
     *
     * @param advanced  Advanced
     * @return true if booking advanced pickup time in future, else false
     */
    public static boolean isAdvancedPickupInFuture(Advanced advanced) {
        if (advanced != null) {
            Date pickupDate = advanced.pickupTime();

            if (pickupDate != null) {
                return pickupDate.after(DateTimeUtils.now().getTime());
            }
        }

        return false;
    }

    /**
     * check if hitch booking ready
     *
     * @param booking Booking
     * @param taxiType TaxiType
     * @return true if hitch booking ready
     */
    public static boolean isHitchBookingReady(Booking booking, TaxiType taxiType) {
        boolean ready = false;

        if (taxiType != null && booking != null) {

            PointOfInterest source = booking.getPickUp();
            PointOfInterest destination = booking.getDropOff();

            // The destination only has to be non-null, not non-empty. A primary card counts only
            // when the taxi type also accepts card payment.
            if (source != null &&
                    destination != null &&
                    taxiType != null && taxiType.isGrabHitch() &&
                    booking.getDropOffsCount() <= taxiType.getDropoffMinMax().max() &&

                    // Payment type available
                    (taxiType.isCashPaymentAvailable() ||
                            (taxiType.isCardPaymentAvailable() && CashlessManager.getInstance().hasPrimaryCard()))) {

                ready = true;
            }
        }

        return ready;
    }
}
