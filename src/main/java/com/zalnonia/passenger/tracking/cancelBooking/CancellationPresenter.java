/*
 * Connects the warning dialog to the rides API and the tier repository. init records the booking
 * coordinates and asks the repository for a tier. The repository either answers at once through
 * onTierResult or starts a server request, whose CancellationTierResponse reaches
 * onGetCancellationTiers on the event bus; that handler stores the tiers and calls init again.
 * Confirming a cancel calls the rides API when the booking is cancellable. It ends in
 * closeWithResult, which tracks analytics, opens the follow-up screen and dismisses the dialog.
 */
package com.zalnonia.passenger.tracking.cancelBooking;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.booking.CancelBookingAnalytics;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.cancelbooking.CancellationTierResponse;
import com.solrazo.passenger.rest.v3.GrabErrorHelper;
import com.solrazo.passenger.rest.v3.models.errors.CancelRideErrors;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.tracking.WarningDialogData;
import com.zalnonia.passenger.tracking.WarningDialogFragment;
import com.squareup.otto.Subscribe;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

public class CancellationPresenter implements CancellationContract.IPresenter, CancellationContract.IRepository.Callback {

    private static final String TAG = CancellationPresenter.class.getSimpleName();

    private CancellationContract.IView view;
    private final WarningDialogData data;
    /**
     * These are kept from init so the event bus handler can repeat the lookup with the same values
     * once tiers arrive.
     */
    private String bookingId;
    private double latitude;
    private double longitude;
    private CancellationContract.IRepository repo;
    private final IGrabRidesApi ridesApi;
    private final IRxBinder rxBinder;

    public CancellationPresenter(CancellationContract.IView view, WarningDialogData data, CancellationContract.IRepository repo, IGrabRidesApi ridesApi, IRxBinder rxBinder) {
        this.view = view;
        this.repo = repo;
        this.data = data;
        this.ridesApi = ridesApi;
        this.rxBinder = rxBinder;
    }

    @Override
    public void init(final String bookingId, double latitude, double longitude) {
        this.bookingId = bookingId;
        this.latitude = latitude;
        this.longitude = longitude;

        // The driver-nearby type shows no tier details, so no lookup is started for it.
        if (WarningDialogFragment.DialogType.CANCEL_BOOKING_CONFIRM_DIALOG == data.getDialogType()
                || WarningDialogFragment.DialogType.CANCEL_BOOKING_ADVANCE == data.getDialogType()
                || WarningDialogFragment.DialogType.CANCEL_BOOKING_GRAB_FOOD == data.getDialogType()) {
            repo.findTier(bookingId, latitude, longitude, this);
        }
    }

    @Override
    public void onDismissRequested() {
        view.dismiss();
    }

    @Override
    public void onKeepBookingClicked() {
        // The kept-booking event is tracked for every type, followed by an event that depends on
        // the type.
        AnalyticsManager.getInstance().trackBookingKept(data.getBookingId());

        if (WarningDialogFragment.DialogType.CANCEL_BOOKING_DRIVER_NEARBY == data.getDialogType()) {
            GeneralAnalytics.trackOk();
        } else {
            CancelBookingAnalytics.trackKeepBooking(view.getAnalyticsStateName());
        }
        view.dismiss();
    }

    @Override
    public void onCancelBookingConfirmed() {

        // A non-cancellable booking skips the API and goes straight to the follow-up screen, with
        // isCancelling false, so the activity is not finished.
        if (data.isCancelable()) {
            final String title = data.getBookingId();
            // The Void response is replaced by the booking id, so any successful response counts
            // as a completed cancel.
            ridesApi.cancelRide(title).compose(rxBinder.asyncCallWithinLifecycle())
                    .flatMap(new Function<retrofit2.Response<Void>, Single<String>>() {
                        @Override
                        public Single<String> apply(Response<Void> response) throws Exception {
                            return Single.just(title);
                        }
                    }).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String bookingId) throws Exception {
                            finishCancellation(bookingId);
                        }
                    },
                    new CancellationConsumer() {
                        @Override
                        public void onError(Exception e) {
                            String reason = GrabErrorHelper.getReason(e);
                            Logger.logException(TAG, "Failed to cancel " + title + " reason=" + reason, e);
                            // A ride that is already completed is treated like a successful
                            // cancel. Every other reason hides the progress dialog and offers a
                            // retry.
                            switch (CancelRideErrors.getByVal(reason)) {
                                case COMPLETED_RIDE:
                                    finishCancellation(title);
                                    break;
                                default:
                                    view.hideProgressDialog();
                                    view.showCancelConfirmDialog();
                                    break;
                            }
                        }
                    });
        } else {
            closeWithResult();
        }
    }

    private void finishCancellation(String cancelBookingId) {
        // Marks the booking cancelled in the local database before closing.
        PassengerAPI.getInstance().markBookingCancelled(cancelBookingId);

        view.hideProgressDialog();
        closeWithResult();
    }

    private void closeWithResult() {
        // Reached both after a successful API cancel and for a non-cancellable booking, and it
        // always ends by dismissing the dialog.
        CancelBookingAnalytics.trackCancelBooking(view.getAnalyticsStateName());
        view.openMcqCancelBooking(data.getBookingId(), data.isCancelable(), data.getMode());
        view.dismiss();
    }

    @Override
    public void onTierResult(int tier, int count, float fee, String currencySymbol) {
        view.showCancellationInfo(tier, count, fee, currencySymbol);
    }


    @Subscribe
    public void onGetCancellationTiers(CancellationTierResponse response) {
        // The tiers are stored and init runs again only for a successful, non-empty response.
        // findTier then sees a cached list and does not request the server again. Any other
        // response falls back to the local count.
        if (response.isSuccess() && response.getCancellationTierList() != null && !response.getCancellationTierList().isEmpty()) {
            List<CancellationTierResponse.CancellationTier> tiers = response.getCancellationTierList();
            repo.setTiers(tiers);
            init(bookingId, latitude, longitude);
        } else {
            repo.queryTierState(this);
        }
    }

}
