/*
 * Callback contract for promo code changes on a booking: the previous code, plus the new one when
 * a code is set.
 */
package com.zalnonia.passenger.booking.logs;

public interface PromoLog {

    void onPromoCodeSet(String oldPromoCode, String newPromoCode);
    void onPromoCodeCleared(String oldPromoCode);

}
