/*
 * Declares the three roles of the trip rating screen: IView for what the screen can display,
 * IPresenter for the actions the screen requests, and IRepository for storage and network calls.
 * RateTripPresenter implements IPresenter, holds an IView and calls an IRepository, which
 * RateTripRepository implements.
 */
package com.zalnonia.passenger.rating;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.RateDriverMCQ;

import io.reactivex.Single;

import java.util.List;

public interface RateTripContract {
    public interface IView {
        void showHeader(String headerText);

        void showMcqOptions(List<RateDriverMCQ> mcqList);

        void showRestaurantIcon(String restaurantIconUrl);

        void showRatingForm();

        void showReferralForm();

        void showMcqLoadError();
    }

    public interface IPresenter {
        void showGrabFoodSummary(Booking booking);

        void loadBookingDetails(String bookingId);

        void loadMembership();

        void loadRatingMcq(boolean isNewDesign);

        boolean hasFiveStarStreak();

        void loadReferral(int referral);

        void completeBooking(String bookingId);

        void saveBooking(Booking booking);

        void rateDriver(String bookingId, float rating, List<String> options, String feedback);

        void skipRatingUntil(long now);
    }

    /**
     * Both time setters take epoch milliseconds from the caller. In RateTripRepository,
     * setLastRatingTime also sets the start of the window that getRecentBookings reads.
     */
    public interface IRepository {
        List<Booking> getRecentBookings();

        Single<Boolean> saveBooking(Booking booking);

        void rateDriver(String bookingId, float rating, List<String> choiceIds, String feedback);

        void setLastRatingTime(long now);

        void setRatingSkipTime(long now);
    }
}
