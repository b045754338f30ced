package com.zalnonia.passenger.repository;

import android.location.Location;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.CancelBookingResponse;
import com.solrazo.passenger.rest.model.CompleteBookingResponse;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.GetRateDriverMcqResponse;
import com.solrazo.passenger.rest.model.PendingBookingResponse;
import com.solrazo.passenger.rest.model.SendingPaxLocUpdateResponse;
import com.solrazo.passenger.rest.model.VerifyPromoCodeResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancelReasonEntity;

import io.reactivex.Single;

import java.util.List;

/**
 * Passenger Repository
 */
public interface PassengerRepository {

    /**
     * Verify promo code in booking request
     *
     * @param booking booking
     * @param promoCode promo code
     *
     * @return Single instance
     */
    Single<VerifyPromoCodeResponse> verifyPromoCode(Booking booking, String promoCode);


    /**
     * create booking in server
     *
     * @param booking     booking data
     * @param forceCreate boolean to forcibly create booking
     * @param authenticationId authentication id
     * @param recaptchaToken recaptcha token
     * @return single for {@link CreateBookingResponse}
     */
    Single<CreateBookingResponse> createBooking(Booking booking, boolean forceCreate, String authenticationId, String recaptchaToken);

    /**
     * Complete booking
     *
     * @param bookingId   booking id
     * @return single for {@link CompleteBookingResponse}
     */
    Single<CompleteBookingResponse> completeBooking(String bookingId);

    /**
     * Send passenger location update
     *
     * @param bookingId  booking id
     * @param location   passenger location
     * @return single of sending passenger location update response
     */
    Single<SendingPaxLocUpdateResponse> sendPaxLocationUpdate(String bookingId, Location location);

    /**
     * Pending booking data
     *
     * @return single for {@link PendingBookingResponse}
     */
    Single<PendingBookingResponse> getPendingBooking();

    /**
     * Cancel Booking data
     *
     * @param bookingId     bookingId
     * @param cancelReasons cancelReasons
     * @param otherReason   otherReason
     * @return single for {@link CancelBookingResponse}
     */
    Single<CancelBookingResponse> cancelBooking(String bookingId, List<Integer> cancelReasons, String otherReason);

    /**
     * Get cancel reasons
     *
     * @return single for list of {@link CancelReasonEntity}
     */
    Single<List<CancelReasonEntity>> getCancelReasons();

    /**
     * get driver rating star and its multi choice question
     *
     * @return single for RateDriverMcqResponse
     */
    Single<GetRateDriverMcqResponse> getRateDriverMcq();

    /**
     * get driver rating star and its multi choice question for alternate
     *
     * @return single for RateDriverMcqResponse
     */
    Single<GetRateDriverMcqResponse> getRateDriverMcqAlternate();
}
