/*
 * Pairs the quick-hitch presenter and view. The presenter starts and loads a page of bookings
 * after a booking-code cursor. It reports results, tips, guide visibility and messages back
 * through the View methods.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import com.solrazo.passenger.model.HitchBooking;

import java.util.ArrayList;

public interface HitchQuickHitchContract {

    interface Presenter {

        void start();

        void loadBookings(String lastBookingCode);
    }

    interface View {

        void stopRefreshing();

        void hideGuide();

        void showNormalTip();

        void showToast(int resId);

        void showPendingTip();

        void showInviteBonus(String bonus);

        void onLoadBookingsFailed(String errorMsg);

        void onLoadBookingsSuccess(ArrayList<HitchBooking> bookingsList, String lastBookingCode, boolean isLoadMore);
    }
}
