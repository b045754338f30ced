/*
 * Links the history screen to its loader: Presenter.loadBookings is answered by View.showBookings,
 * or by showError with a string resource.
 */
package com.zalnonia.passenger.history.hitch;

import android.support.annotation.StringRes;

import com.solrazo.passenger.model.HitchBooking;

import java.util.ArrayList;

public interface HistoryHitchContract {

    interface View {

        void showBookings(ArrayList<HitchBooking> bookings);

        void showError(@StringRes int errorRes);
    }

    interface Presenter {

        void loadBookings();
    }
}
