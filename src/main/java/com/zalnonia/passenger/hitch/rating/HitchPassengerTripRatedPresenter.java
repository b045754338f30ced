/*
 * Backs the rated-trip screen: it copies a booking's driver and vehicle details into the view,
 * records analytics, sends the passenger's rating through the API singleton, and saves expense-tag
 * edits through the booking repository. Neither request returns a result here. Replies arrive
 * later as Otto bus events, which go to the two `@Subscribe` handlers only while this instance is
 * registered on the bus. Each handler sends a success to a refresh or confirmation on the view,
 * and hands a failed response to the view whole.
 */
package com.zalnonia.passenger.hitch.rating;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchpax.HitchPassengerTripRateAnalytics;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchEditBookingTagResponse;
import com.solrazo.passenger.rest.model.hitch.HitchRatingResponse;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.squareup.otto.Subscribe;

public class HitchPassengerTripRatedPresenter extends RxPresenter implements HitchPassengerTripRatedContact.Presenter {

    private HitchPassengerTripRatedContact.View view;
    private GrabHitchBookingRepository repository;

    /**
     * The binder goes to `RxPresenter`; the view and repository are kept for the lifetime of the
     * presenter.
     */
    public HitchPassengerTripRatedPresenter(HitchPassengerTripRatedContact.View view, GrabHitchBookingRepository
            repository, IRxBinder binder) {
        super(binder);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadTripDetails(HitchBooking booking) {
        // A blank model or plate leaves that view field untouched; the model gets a trailing
        // separator, so "Civic" is shown as "Civic|", ready to sit before the plate.
        if (!StringUtils.isBlank(booking.getDriverVehicleModel())) {
            view.setModel(booking.getDriverVehicleModel()+"|");
        }

        if(!StringUtils.isBlank(booking.getDriverVehiclePlateNumber())) {
            view.setPlateNumber(booking.getDriverVehiclePlateNumber());
        }

        // The driver name is set even when null or blank, unlike the model, plate and avatar.
        view.setDriverName(booking.getDriverName());

        String driverAvatar = booking.getDriverAvatar();
        if(!StringUtils.isBlank(driverAvatar)) {
            view.loadDriverImage(driverAvatar);
        }

        String driverVehicleAvatar = booking.getDriverVehicleAvatar();
        // The vehicle image is requested with no blank check, so the view receives null or empty
        // values as they are.
        view.loadVehicleImage(driverVehicleAvatar);

        // Listeners are bound only after every field above has been filled.
        view.updateFareAddress();
        view.bindListeners();
    }

    @Override
    public void trackRating(String bookingCode) {
        HitchPassengerTripRateAnalytics.trackRate();
        // A null booking code is logged as an empty string.
        AnalyticsManager.getInstance().logHitchRatingShown(System.currentTimeMillis(), bookingCode==null?"":bookingCode);
    }

    @Override
    public void submitRating(String bookingCode, int normalisedRating) {
        // The submit tap is counted before validation, so rejected attempts are tracked too.
        GeneralAnalytics.trackSubmit();
        // A blank code or a rating of zero or less does nothing else. For example, a rating of 0
        // shows no progress and sends no request.
        if(!StringUtils.isBlank(bookingCode) && normalisedRating > 0) {
            view.showProgress();
            AnalyticsManager.getInstance().logHitchRatingSubmitted(System.currentTimeMillis(), bookingCode);
            // The reply comes back as a `HitchRatingResponse` event to `onRatingEvent`, which
            // hides the progress shown above.
            GrabHitchAPI.getInstance().rating(bookingCode, normalisedRating);
        }
    }

    @Override
    public void updateExpenseTag(HitchBooking booking) {
        Logger.debug("editBookingTag", "booking.getExpenseTag()="+booking.getExpenseTag());
        // Every expense field is taken from the booking as it stands; the outcome is delivered to
        // `onHitchBookingTagUpdated`.
        repository.editBookingTag(booking.getBookingCode(), booking.getExpenseTag(), booking.getExpenseCode(),
                booking.getExpenseMemo(), booking.getUserGroupID(), booking.isSendReceiptToConcur());
    }

    @Subscribe
    public void onRatingEvent(final HitchRatingResponse hitchRatingResponse) {
        // Progress is hidden before branching, so it is cleared on both success and failure.
        view.hideProgressDialog();
        if(hitchRatingResponse.isSuccess()) {
            view.onSubmitSuccess();
        } else {
            view.onRatingResponse(hitchRatingResponse);
        }
    }

    @Subscribe
    public void onHitchBookingTagUpdated(final HitchEditBookingTagResponse hitchEditBookingTagResponse) {
        // A success only refreshes the fare address; a failure hands the response to the view to
        // report.
        if(hitchEditBookingTagResponse.isSuccess()) {
            view.refreshFareAddress();
        } else {
            view.onTagEditResponse(hitchEditBookingTagResponse);
        }
    }
}
