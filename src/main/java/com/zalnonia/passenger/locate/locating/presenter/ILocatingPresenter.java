/*
 * Contract for placing a booking with payment and code arguments, and for filling the locating
 * screen from a booking, its candidate state and its fare surge details.
 */
package com.zalnonia.passenger.locate.locating.presenter;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.FareSurgeType;

public interface ILocatingPresenter {
    void createBooking(Booking booking, boolean hasPaid, String refCode, String code);
    void updateLocatingView(Booking booking, boolean hasCandidates, FareSurgeType type, String
            fareSurgeOvershotMessage, double multiPlier);
}
