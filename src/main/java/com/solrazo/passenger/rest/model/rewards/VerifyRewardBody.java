/*
 * Request body for reward verification, flattened into plain fields that a JSON serializer can
 * write out directly. The two-argument constructor takes the reward IDs and promo code from the
 * UserReward, and the trip, payment, fare and fare signature data from the Booking. The
 * no-argument constructor leaves every field null, zero or false. The getters only read the
 * fields, and nothing in the class changes them after construction.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.utils.DateTimeUtils;

import java.util.Calendar;

public class VerifyRewardBody {
    String userRewardID;
    String rewardID;
    /**
     * Pick-up time in whole Unix seconds, boxed as Long.
     */
    Long pickUpTime;
    String pickUpKeywords;
    String pickUpAddress;
    double pickUpLatitude;
    double pickUpLongitude;
    String dropOffKeywords;
    String dropOffAddress;
    double dropOffLatitude;
    double dropOffLongitude;
    boolean advance;
    String remarks;
    double tip;
    String taxiTypeId;
    String paymentTypeId;
    String promoCode;
    /**
     * Unlike the coordinates and the tip, the fare bounds are boxed, so they can hold null.
     */
    Float fareLowerBound;
    Float fareUpperBound;
    String source;
    String fareSignature;

    public VerifyRewardBody() {
    }

    public VerifyRewardBody(UserReward userReward, Booking booking) {
        // The two IDs are sent as text, built with String.valueOf from the UserReward getters.
        userRewardID = String.valueOf(userReward.getUserRewardID());
        rewardID = String.valueOf(userReward.getRewardID());

        Calendar bookingDateTime = booking.getDateTime();
        // A booking without a date-time is treated as a pick-up now, so pickUpTime is always
        // filled.
        bookingDateTime = bookingDateTime == null ? DateTimeUtils.now() : bookingDateTime;
        // Milliseconds are divided down to seconds and the remainder is dropped. For example,
        // 1,700,000,000,500 ms becomes 1,700,000,000.
        pickUpTime = bookingDateTime.getTimeInMillis() / 1000L;

        // When there is no pick-up, the two pick-up texts stay null and both coordinates stay 0.0.
        if (booking.getPickUp() != null) {
            // The keywords come from the short address and the address field from the full
            // address. The drop-off block below follows the same pattern.
            pickUpKeywords = booking.getPickUp().getAddress();
            pickUpAddress = booking.getPickUp().getFullAddress();
            pickUpLatitude = booking.getPickUp().getLatitude();
            pickUpLongitude = booking.getPickUp().getLongitude();
        }

        // Only the drop-off returned by getLastDropOff is copied. If it is null, the drop-off
        // fields keep null and 0.0.
        if (booking.getLastDropOff() != null) {
            dropOffKeywords = booking.getLastDropOff().getAddress();
            dropOffAddress = booking.getLastDropOff().getFullAddress();
            dropOffLatitude = booking.getLastDropOff().getLatitude();
            dropOffLongitude = booking.getLastDropOff().getLongitude();
        }

        advance = booking.isAdvanceBooking();
        remarks = booking.getRemarks();
        tip = booking.getTipsValue();
        taxiTypeId = booking.getTaxiTypeId();
        paymentTypeId = booking.getPaymentTypeId();
        // The promo code is taken from the reward, not from the booking.
        promoCode = userReward.promoCode();
        fareLowerBound = booking.getActualLowerFare();
        fareUpperBound = booking.getActualUpperFare();
        source = booking.getSource();
        fareSignature = booking.getFareSignature();
    }

    public String getUserRewardID() {
        return userRewardID;
    }

    public Long getPickUpTime() {
        return pickUpTime;
    }

    public String getPickUpKeywords() {
        return pickUpKeywords;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public String getDropOffKeywords() {
        return dropOffKeywords;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public double getDropOffLatitude() {
        return dropOffLatitude;
    }

    public double getDropOffLongitude() {
        return dropOffLongitude;
    }

    public boolean isAdvance() {
        return advance;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getTip() {
        return tip;
    }

    public String getTaxiTypeId() {
        return taxiTypeId;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public Float getFareLowerBound() {
        return fareLowerBound;
    }

    public Float getFareUpperBound() {
        return fareUpperBound;
    }

    public String getSource() {
        return source;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getRewardID() {
        return rewardID;
    }

    public String getFareSignature() {
        return fareSignature;
    }
}
