/*
 * Declares four callbacks for the quick hitch screen, one of which carries the tapped booking,
 * which the row holder calls on a tap.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import com.solrazo.passenger.model.HitchBooking;

public interface HitchQuickHitchListener {
    public void onCreateFirstRouteClosed();

    public void onBookingClick(HitchBooking booking);

    public void onInviteFriendsClick();

    public void onCreateRouteClick();
}
