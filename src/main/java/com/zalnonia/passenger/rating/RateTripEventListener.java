/*
 * Receives rating and booking-detail responses through Otto @Subscribe handlers and turns them
 * into screen actions. The activity and presenter are held weakly, so each handler first checks
 * that they are still present and that the activity reports isSafe. After a successful rating it
 * stores the rounded score. Then it either asks the presenter for a referral on a five-star
 * streak, opens the referral screen for a non-low 1 to 4 rating when a RATING trigger is set, or
 * finishes the activity.
 */
package com.zalnonia.passenger.rating;

import android.text.TextUtils;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.GetBookingDetailsResponse;
import com.solrazo.passenger.rest.model.RateDriverResponse;
import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.referral.PRFActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Random;

public final class RateTripEventListener {
    private final String TAG = RateTripEventListener.class.getSimpleName();

    /**
     * Weak references keep the listener from holding the screen in memory. A cleared reference
     * makes the handlers return early.
     */
    private final WeakReference<RateTripActivity> activityRef;
    private final WeakReference<RateTripContract.IPresenter> presenterRef;
    private final SDKLocationProvider locationProvider;

    public RateTripEventListener(RateTripActivity listener, RateTripContract.IPresenter rateTripPresenter, SDKLocationProvider sdkLocationProvider) {
        activityRef = new WeakReference<>(listener);
        presenterRef = new WeakReference<>(rateTripPresenter);
        locationProvider = sdkLocationProvider;
    }

    @Subscribe
    public void onRateSubmitted(RateDriverResponse response) {
        RateTripActivity activity = activityRef.get();
        RateTripContract.IPresenter presenter = presenterRef.get();

        if (activity == null || !activity.isSafe()) {
            return;
        }

        if (response == null || presenter == null) {
            return;
        }

        Booking booking = activity.getBooking();

        Integer httpStatusCode = response.getHttpStatus();
        Logger.debug(TAG, "Http status code: " + httpStatusCode);

        // A failed response, or a missing booking on the activity, goes to the final else, which
        // logs the status and closes the screen.
        if (response.isSuccess() && booking != null) {
            // Rounds the rating for the bands below. For example, 4.6 becomes 5, and a null rating
            // becomes 0, which just finishes.
            int rating = booking.getRating() == null ? 0 : Math.round(booking.getRating());

            PreferenceUtils.setLastRating(activity, rating);

            // A 5 without a three-in-a-row streak falls through to the final else and finishes.
            // nextInt(2) yields 0 or 1, which the presenter maps to the rating form or the
            // referral form; the activity stays open for that.
            if (rating == 5 && presenter.hasFiveStarStreak()) {
                int random = new Random().nextInt(2);
                presenter.loadReferral(random);
            } else if (rating > 0 && rating <= 4) {
                // A 1 to 4 rating that the activity counts as low skips the referral setup and
                // finishes.
                if (!activity.isLowRating(rating)) {
                    String country = this.locationProvider.getCountryCode();
                    FeatureReferral referral = FeatureResponse.getFeatureReferral(PreferenceUtils.getFeatureApiResponse(activity));
                    if (!TextUtils.isEmpty(country) && referral != null) {
                        FeatureReferral.FeatureReferralCountry refCountry = referral.getCountryReferralCountry(country);
                        if (refCountry != null) {
                            activity.setReferralCountry(refCountry);
                        }
                    }

                    // Returns before finish, so the activity is not closed when the referral
                    // screen opens.
                    if (activity.hasTrigger("RATING")) {
                        PRFActivity.start(activity);
                        return;
                    }
                }
                activity.finish();
            } else {
                activity.finish();
            }
        } else {
            Logger.error(TAG, "Http status code " + httpStatusCode + ", is not something we expected there.");
            activity.finish();
        }
    }

    @Subscribe
    public void onGetBookingDetails(GetBookingDetailsResponse response) {
        RateTripActivity activity = activityRef.get();

        if (activity == null || !activity.isSafe()) return;

        // Reward points are shown only when the booking reports a non-zero amount.
        if (response.isSuccess() && response.getBooking().getRewardedPoints() != 0) {
            activity.showRewardPoints(response);
        }
    }
}
