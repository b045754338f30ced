/*
 * Drives the trip rating screen. It loads multiple-choice rating options and booking data,
 * forwards the rating to the repository, and after a five-star streak decides between the rating
 * form and a referral form. Network Singles run through the RxPresenter compose helpers, and
 * results reach the screen through a weak IView reference that each callback checks first.
 * hasFiveStarStreak and the referral flow share state through the repository: recording the last
 * rating time moves the start of the booking window that the streak is counted over.
 */
package com.zalnonia.passenger.rating;

import android.text.TextUtils;

import com.solrazo.geopip4j.utils.GsonUtils;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.rest.model.CompleteBookingResponse;
import com.solrazo.passenger.rest.model.GetRateDriverMcqResponse;
import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.grabfood.utils.GfCommon;
import com.zalnonia.passenger.referral.IPrfRepository;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

public class RateTripPresenter extends RxPresenter implements RateTripContract.IPresenter {
    private static final String TAG = RateTripPresenter.class.getSimpleName();
    private final RateTripContract.IRepository repository;
    /**
     * Weak, so a finished screen can be collected. Every view update checks for null and is
     * skipped when the view is gone.
     */
    private final WeakReference<RateTripContract.IView> viewRef;
    private final IPrfRepository prfRepository;
    private final SDKLocationProvider locationProvider;
    private final PassengerRepository passengerRepository;

    public RateTripPresenter(IRxBinder rxBinder, RateTripContract.IRepository repository, RateTripContract.IView view, IPrfRepository prfRepository, SDKLocationProvider locationProvider, PassengerRepository passengerRepository) {
        super(rxBinder);
        this.repository = repository;
        this.viewRef = new WeakReference<>(view);
        this.prfRepository = prfRepository;
        this.locationProvider = locationProvider;
        this.passengerRepository = passengerRepository;
    }

    /**
     * Needs at least three recent bookings and three consecutive ratings of exactly 5, in list
     * order; a null or lower rating resets the count. For example, 5,4,5,5,5 reaches 3 at the last
     * item and returns true, while 5,5,4,5,5 returns false.
     */
    @Override
    public boolean hasFiveStarStreak() {
        // The repository read blocks, so this runs synchronously on the caller's thread.
        List<Booking> bookingList = repository.getRecentBookings();

        if (bookingList == null || bookingList.size() < 3)
            return false;

        int streak = 0;
        boolean hasFiveStarStreak = false;

        for (Booking item : bookingList) {
            if (item.getRating() != null
                    && item.getRating() == 5f) {
                streak++;
                if (streak == 3) {
                    hasFiveStarStreak = true;
                    break;
                }

            } else {
                streak = 0;
            }
        }

        return hasFiveStarStreak;
    }

    /**
     * Parses the booking's delivery JSON. If it is missing, a crash log entry is recorded and the
     * header is left unchanged.
     */
    @Override
    public void showGrabFoodSummary(Booking booking) {
        RateTripContract.IView view = viewRef.get();
        if (view != null) {
            DeliveryData deliveryData = GsonUtils.getInstance().fromJson(booking.getDeliveryData(),
                    DeliveryData.class);
            if (deliveryData == null) {
                Logger.logCrash(new Exception(TAG + ": Null delivery data"));
                return;
            }
            int subTotalAmt = GfCommon.getSubTotalAmount(deliveryData);
            // The third argument is the subtotal times GfCommon.getTaxAmount, rounded; for
            // example, 1000 times 0.07 gives 70. The formatted result becomes the header text.
            String totalFare = GfCommon.formatFareRange(booking,
                    subTotalAmt,
                    Math.round((float) subTotalAmt * GfCommon.getTaxAmount(deliveryData))
            );
            view.showHeader(totalFare);
            view.showRestaurantIcon(deliveryData.getRestaurantIconUrl());
        }
    }

    /**
     * Returns nothing. RateTripEventListener.onGetBookingDetails is the handler for
     * GetBookingDetailsResponse events.
     */
    @Override
    public void loadBookingDetails(String bookingId) {
        PassengerAPI.getInstance().getBookingDetails(bookingId);
    }

    /**
     * Sends the last known location with the membership request; no result is handled here.
     */
    @Override
    public void loadMembership() {
        RewardsAPI.getInstance().getMembership(locationProvider.getLastLocation());
    }

    /**
     * Uses asyncCall rather than the asyncCallWithinLifecycle used by the MCQ and referral loads.
     * The response is ignored, and errors go to RxUtils.errorConsumer.
     */
    @Override
    public void completeBooking(String bookingId) {
        passengerRepository.completeBooking(bookingId)
                .compose(this.<CompleteBookingResponse>asyncCall())
                .subscribe(new Consumer<CompleteBookingResponse>() {
                    @Override
                    public void accept(CompleteBookingResponse completeBookingResponse) throws Exception {
                        onBookingCompleted(completeBookingResponse);
                    }

                    public void onBookingCompleted(CompleteBookingResponse completeBookingResponse) throws Exception {
                        // The response is not used.
                    }
                }, RxUtils.errorConsumer());
    }

    /**
     * Follows the completeBooking pattern: the Boolean from the DAO is discarded and only errors
     * are handled.
     */
    @Override
    public void saveBooking(Booking booking) {
        repository.saveBooking(booking)
                .compose(this.<Boolean>asyncCall())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean saved) throws Exception {
                        // The result is not used.
                    }
                }, RxUtils.errorConsumer());
    }

    /**
     * Passes the rating straight through; the repository rounds it and sends the request.
     * RateTripEventListener.onRateSubmitted is the handler for RateDriverResponse events.
     */
    @Override
    public void rateDriver(String bookingId, float rating, List<String> options, String feedback) {
        repository.rateDriver(bookingId, rating, options, feedback);
    }

    /**
     * Chooses between two MCQ endpoints. A success fills in the options and any error shows the
     * load error, each only while the view is present.
     */
    @Override
    public void loadRatingMcq(boolean useNewDesignTemplate) {
        Single<GetRateDriverMcqResponse> single;
        if (useNewDesignTemplate) {
            single = passengerRepository.getRateDriverMcqAlternate();
        } else {
            single = passengerRepository.getRateDriverMcq();
        }

        single.compose(this.<GetRateDriverMcqResponse>asyncCallWithinLifecycle())
                .subscribe(new Consumer<GetRateDriverMcqResponse>() {
                    @Override
                    public void accept(GetRateDriverMcqResponse getRateDriverMcqResponse) throws Exception {
                        onMcqResponse(getRateDriverMcqResponse);

                    }

                    public void onMcqResponse(GetRateDriverMcqResponse getRateDriverMcqResponse) throws Exception {
                        if (viewRef.get() != null) {
                            viewRef.get().showMcqOptions(getRateDriverMcqResponse.getMcqList());
                        }
                    }

                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        if (viewRef.get() != null) {
                            viewRef.get().showMcqLoadError();
                        }
                    }

                });
    }

    /**
     * Stores the given time in the preference for when the screen was last seen, which is separate
     * from the one setLastRatingTime writes.
     */
    @Override
    public void skipRatingUntil(long now) {
        repository.setRatingSkipTime(now);
    }

    /**
     * Fetches the referral country and the referral code together. zip emits only when both
     * succeed, and a failure in either goes to onReferralError.
     */
    @Override
    public void loadReferral(final int referralType) {
        Single.zip(prfRepository.getReferralCountry(),
                prfRepository.getReferralCode(),
                new BiFunction<Optional<FeatureReferral.FeatureReferralCountry>, String, SupportedReferral>() {
                    @Override
                    public SupportedReferral apply(Optional<FeatureReferral.FeatureReferralCountry> featureReferralCountryOptional, String referralCode) throws Exception {
                        return toSupportedReferral(featureReferralCountryOptional, referralCode);
                    }

                    public SupportedReferral toSupportedReferral(Optional<FeatureReferral.FeatureReferralCountry> optional, String code) throws Exception {
                        SupportedReferral supportedReferral = new SupportedReferral();

                        // An absent country leaves referralCountry null, which makes isSupported
                        // false.
                        if (optional.isPresent()) {
                            supportedReferral.referralCountry = optional.get();
                        }

                        supportedReferral.referralCode = code;
                        return supportedReferral;
                    }

                }).compose(this.<SupportedReferral>asyncCallWithinLifecycle())
                .subscribe(new Consumer<SupportedReferral>() {
                    @Override
                    public void accept(SupportedReferral supportedReferral) throws Exception {
                        onReferral(supportedReferral);
                    }

                    public void onReferral(SupportedReferral supportedReferral) throws Exception {
                        handleReferral(referralType, supportedReferral);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onReferralError(throwable);
                    }

                    // On error, the rating form is shown as the fallback. The last rating time is
                    // still recorded, so the streak window restarts here as well.
                    public void onReferralError(Throwable throwable) throws Exception {
                        Logger.logCrash(throwable);
                        RateTripContract.IView view = viewRef.get();
                        if (view != null) {
                            view.showRatingForm();
                            repository.setLastRatingTime(System.currentTimeMillis());
                        }
                    }
                });
    }

    /**
     * referralType comes from loadReferral's caller: 0 shows the rating form, 1 shows the referral
     * form, and any other value shows neither. An unsupported referral falls back to the rating
     * form.
     */
    private void handleReferral(int referralType, SupportedReferral supportedReferral) {
        RateTripContract.IView view = viewRef.get();
        if (view != null) {
            if (!supportedReferral.isSupported()) {
                view.showRatingForm();
            } else {
                switch (referralType) {
                    case 0:
                        view.showRatingForm();
                        break;
                    case 1:
                        view.showReferralForm();
                        break;
                }
            }

            // Recording now moves the start of the getRecentBookings window, so the next streak
            // must be built from later bookings. This step is skipped when the view is gone.
            repository.setLastRatingTime(System.currentTimeMillis());
        }
    }

    /**
     * Holds the zipped results. A referral counts as supported only with both a country entry and
     * a non-empty code.
     */
    private static class SupportedReferral {
        public String referralCode;

        public FeatureReferral.FeatureReferralCountry referralCountry;

        public boolean isSupported() {
            return referralCountry != null && !TextUtils.isEmpty(referralCode);
        }
    }
}
