/*
 * Contract for the booking screen controller that the taxi type, pooling and payment widgets call
 * into. It covers callbacks for each booking state, entry points for hailing options and pooling,
 * and setters for taxi type, promo codes, payment, fare, surge and pick-up time. It also has
 * getters for the current booking, taxi type and loading or progress flags.
 */
package com.zalnonia.passenger.booking.taxitype;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;

public interface IBookingManagement {
    // region - states

    void onBookingStarted();

    void onBookingFinished();

    void onBookingUpdated();

    void onBookingCancelled();

    void onBookingConfirmed();

    void openPaymentMethods();

    void onBookingReset();

    void onBookingResumed();

    void onBookingPaused();

    // region - hailing options
    void openGrabNow(HailingOptions hailingOptions);

    void openGrabNowIntro(HailingOptions hailingOptions);

    // region - pooling
    void setPoolingResponse(SupplyPoolingResponse response);

    // region - taxi type selection
    void setHitchPromoCode(String promoCode);

    void showNotesDialog(String notes);

    void setUnavailablePayment(String cardType);

    /**
     * setTaxiType takes a force flag and updateTaxiType a fromUser flag; what each flag changes is
     * defined by the implementation.
     */
    void setTaxiType(TaxiType taxiType, boolean force);

    void updateTaxiType(final TaxiType taxiType, boolean fromUser);

    // region - promotion
    void setPromoCode(String promoCode);

    // region - getter
    BookingBundleUtil getBookingBundleUtil();

    Booking getBooking();

    TaxiType getTaxiType();

    boolean isTaxiTypeLoading();

    boolean isBookingInProgress();

    boolean isPoolingEnabled();

    /**
     * Answers per taxi type, so callers can ask for each entry of a list before allowing a
     * selection.
     */
    boolean isTaxiTypeSelectable(TaxiType taxiType);

    // region - UI change
    void setPaymentTypeId(String paymentTypeId);

    void showBooking(final Booking booking);

    void openTagBooking(final Booking booking);

    /**
     * Fare of the current quote: range, fixed flag, notice text, comparison fare and expiry. Nulls
     * clear the fare.
     */
    void updateFare(
            final Float lowerBound,
            final Float upperBound,
            final boolean isFixedFare,
            final String fareNotice,
            final Float compareFare,
            final Long expiryTime);

    void setSurge(boolean isSurge);

    void refreshBookingState();

    // region - booking
    void requestDropOff();

    void onPromoCodeClick();

    boolean isPriorityBooking();

    void confirmPriorityBooking();

    void confirmPoolBooking();

    /**
     * The hitch pick-up time is a primitive long and cannot be null, while setPickUpTime takes a
     * boxed Long that callers may pass as null.
     */
    void setHitchPickUpTime(long pickUpTime);

    void setPickUpTime(Long pickUpTime);

    void resetBooking();
}
