/*
 * Pairs the bid screen's View with its Presenter. The presenter drives the View with resource ids,
 * counts, a friend list and flags. The Presenter offers operations for startup, profile and mutual
 * friend loading, booking submission and the Facebook prompt.
 */
package com.zalnonia.passenger.hitch.bid;

import com.solrazo.passenger.model.HitchFaceBookFriend;

import java.util.ArrayList;

public interface HitchBidContract {

    interface View {

        void showErrorMessage(int labelId);

        /**
         * HitchBidPresenter passes completedRides and regTime from the profile response, and the
         * long join date is passed through unconverted.
         */
        void showPassengerStats(int rides, long joinDate);

        void showMutualFriends(ArrayList<HitchFaceBookFriend> facebookFriendList);

        void setSavedBookingState(boolean savedBookingState);

        /**
         * The title and message arguments are string resource ids. The presenter passes 0 as the
         * message in one case, so implementations must handle 0.
         */
        void showResultDialog(boolean sendLocation, boolean finishOnCancel,
                              int titleStringRes, int messageStringRes);

        void setFacebookConnectVisible(boolean connectFacebookVisible);

        void showLoading();

        void hideLoading();

        void showBookingSuccess();

    }

    interface Presenter {

        void loadInitialData();

        void loadMutualFriends(String passengerId);

        void loadPassengerProfile(String userId);

        void submitBooking(String bookingCode, int planId);

        void dismissFacebookConnect();

        void updateFacebookConnectVisibility();

    }

}
