/*
 * Builds a timestamped message each time a booking promo code is set or cleared, keeping only the
 * latest message of each kind. The time is the current Calendar formatted by DateTimeUtils.
 */
package com.zalnonia.passenger.booking.logs;

import com.solrazo.passenger.utils.DateTimeUtils;

import java.util.Calendar;

public class BookingTaxiLogImpl implements PromoLog {

    private String promoSetMessage;
    private String promoClearedMessage;

    @Override
    public void onPromoCodeSet(String oldPromoCode, String newPromoCode) {
        // Only the new code goes into the message. Each call replaces the earlier set message.
        promoSetMessage = String.format("booking promo code set to %s at %s", newPromoCode, DateTimeUtils.formatDateWithTime(Calendar.getInstance()));
    }

    @Override
    public void onPromoCodeCleared(String oldPromoCode) {
        promoClearedMessage = String.format("booking promo code cleared at %s", DateTimeUtils.formatDateWithTime(Calendar.getInstance()));
    }
}
