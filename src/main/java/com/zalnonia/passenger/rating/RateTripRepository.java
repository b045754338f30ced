/*
 * Backs the rating screen with the booking DAO, shared preferences and the passenger API.
 * getRecentBookings derives a time window from the stored last rating time, capped at fourteen
 * days. It then blocks the calling thread until the DAO query returns.
 */
package com.zalnonia.passenger.rating;

import android.content.Context;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.RateDriverRequest;
import com.solrazo.passenger.utils.PreferenceUtils;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RateTripRepository implements RateTripContract.IRepository {
    private Context context;
    private IBookingDao bookingDao;

    public RateTripRepository(Context context, IBookingDao bookingDao) {
        this.context = context;
        this.bookingDao = bookingDao;
    }

    /**
     * Reads the same preference that setLastRatingTime writes.
     */
    public long getLastRatingTime() {
        return PreferenceUtils.getRateFirst5StarsTime(context);
    }

    @Override
    public void setLastRatingTime(long value) {
        PreferenceUtils.setRateFirst5StarsTime(context, value);
    }

    @Override
    public void setRatingSkipTime(long value) {
        PreferenceUtils.setLastSeenRateTripScreen(context, value);
    }

    @Override
    public List<Booking> getRecentBookings() {
        long lastRatingTime = getLastRatingTime();
        // Whole days since the last rating, truncated; for example, 14 days and 23 hours gives 14.
        long recentDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastRatingTime);
        // If the last rating was more than 14 whole days ago, the window starts 14 days back;
        // otherwise it starts at the last rating. For example, a rating 3 days ago gives a 3-day
        // window, and 20 days ago gives 14.
        long toTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14);
        // Look back at most 14 days
        long fromTime = recentDays > 14 ? toTime : lastRatingTime;

        return bookingDao.getBookingsFrom(fromTime).blockingGet();
    }

    @Override
    public Single<Boolean> saveBooking(Booking booking) {
        return bookingDao.saveBooking(booking);
    }

    @Override
    public void rateDriver(String bookingId, float rating, List<String> mcqChoiceIds, String feedback) {
        // Rounds the float rating to a whole star, so 4.5 becomes 5 and 4.4 becomes 4. The request
        // is sent and nothing is returned.
        RateDriverRequest rateDriverRequest = new RateDriverRequest(
                bookingId,
                Math.round(rating),
                mcqChoiceIds,
                feedback);
        PassengerAPI.getInstance().rateDriver(rateDriverRequest);
    }
}
