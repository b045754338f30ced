/*
 * Contract for starting, stopping, restarting and cancelling a driver search for a booking, with
 * state holding inherited from IStateHolder.
 */
package com.zalnonia.passenger.locate.locating.presenter;

import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.IStateHolder;

public interface IRidesLocatingPresenter extends IStateHolder {
    void stopLocating();

    void startLocating(Booking booking, boolean isRestart);

    void cancelBooking();

    void restartLocating();

    void setSearching(boolean searching);
}
