/*
 * The one request the promo dialog makes: check this code for this booking. Results come back
 * through PromoDialogView.
 */
package com.zalnonia.passenger.booking;

import com.solrazo.passenger.model.Booking;

public interface PromoDialogPresenter {
    void verifyPromo(String promoCode, Booking booking);
}
