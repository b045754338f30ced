/*
 * Drives the ride search screen. It creates a ride on the server, or resumes the ride the user
 * already has, then polls that ride's status until a driver is allocated, the ride completes or it
 * is cancelled, and it also handles cancelling by the user. Control runs from createOrResumeRide
 * through handleRideResponse, which records the ride code, into fetchRideStatus, whose result goes
 * to onRideStatusChanged; ALLOCATING schedules another poll two seconds later. The canceled and
 * completedAllocating flags are read by every timer and callback that polls or shows errors, so
 * setting either one stops that work. Conflicts and failures return to setSearching or
 * startLocating, and saveState and restoreState carry the fields across recreation.
 */
package com.zalnonia.passenger.locate.locating.presenter;

import android.os.Bundle;
import android.util.SparseArray;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.api.ApiCallObserver;
import com.solrazo.passenger.base.api.RetryPoliciesKt;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.v3.GrabErrorHelper;
import com.solrazo.passenger.rest.v3.models.errors.CancelRideErrors;
import com.solrazo.passenger.rest.v3.models.errors.RideRequestError;
import com.solrazo.passenger.rest.v3.models.errors.RideStatusError;
import com.solrazo.passenger.rest.v3.models.requests.RideRequest;
import com.solrazo.passenger.rest.v3.models.response.CurrentRidesResponse;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.solrazo.passenger.utils.poi.PoiDaoHelper;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.locate.locating.view.IFareWidgetView;
import com.zalnonia.passenger.locate.locating.view.IRidesLocatingView;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.RxUtils;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Headers;

import retrofit2.Response;

public class RidesLocatingPresenter extends RxPresenter implements IRidesLocatingPresenter {

    private static final String TAG = RidesLocatingPresenter.class.getSimpleName();

    private final IGrabRidesApi ridesApi;
    private final PassengerAPI passengerApi;
    /**
     * Views are held weakly so async callbacks can outlive the screen; nearly every callback gets
     * the view again and skips its UI work when the view is gone.
     */
    private final WeakReference<IRidesLocatingView> locatingViewRef;
    private final WeakReference<IFareWidgetView> fareWidgetRef;
    private final FareSurgeType fareNoticeType;
    private final double additionalFare;
    private final CashlessManager cashlessManager;
    private final DeepLinkingHelper deepLinkingHelper;
    private final PoiDaoHelper poiDaoHelper;
    private final SelectedPoiManager selectedPoiManager;
    /**
     * Supplies the number of unallocated conflicts allowed before the dialog appears, and the wait
     * in milliseconds between automatic retries.
     */
    private final FeatureResponse.ApiAutoRetrySettings autoRetrySettings;
    private final SupplyPoolingResponse supplyPoolingResponse;
    /**
     * Passed to each local booking update that maps a ride response.
     */
    private final SparseArray<TaxiType> availableTaxiTypes;

    /**
     * Replaced by startLocating and restoreState; every request and view call reads the current
     * value.
     */
    private Booking booking;
    private boolean supplyPooling;
    /**
     * Server code of the ride being searched. It is null until a create response or an active ride
     * supplies one, and handleUnallocated clears it again. Status polling and cancelling both
     * depend on it.
     */
    private String rideCode;
    /**
     * Set only from a create response or restored state; restartLocating reuses it instead of
     * fetching the ride again.
     */
    private RideResponse rideResponse;
    /**
     * Once true, status polling, ride-updating UI and error dialogs stop; createOrResumeRide
     * resets it to false.
     */
    private AtomicBoolean canceled = new AtomicBoolean(false);
    /**
     * Set when the ride is allocated or completed, which ends polling and keeps stopLocating from
     * resuming.
     */
    private AtomicBoolean completedAllocating = new AtomicBoolean(false);
    /**
     * True from the start of createOrResumeRide until a response, an error or a cancellation
     * arrives; it keeps a second concurrent create from starting.
     */
    private AtomicBoolean creatingRide = new AtomicBoolean(false);
    private Disposable ridesDisposable;
    /**
     * Counts UNALLOCATED conflicts since the last unallocated dialog and is compared with the
     * auto-retry maximum.
     */
    private int unallocatedBookingsCount;
    /**
     * Tells the view whether the unallocated dialog has appeared before; saveState does not store
     * it.
     */
    private boolean unallocatedDialogShown;
    /**
     * True only until the change-payment dialog has been shown once with a view present.
     */
    private boolean firstTimeChangePaymentDialog = true;
    /**
     * Set when a dialog needs the user's decision, so stopLocating does not start a new ride by
     * itself; each createOrResumeRide clears it.
     */
    private boolean stopBookingOnResume = false;
    private WatchTower watchTower;
    /**
     * Unknown create failures retried so far; handleFailure allows two retries.
     */
    private int unknownFailureTryCount;
    private IBookingDao bookingDao;
    private IResourcesProvider resourcesProvider;

    /**
     * Only stores its arguments; no request runs until startLocating, setSearching or stopLocating
     * is called.
     */
    public RidesLocatingPresenter(
            IGrabRidesApi ridesApi,
            PassengerAPI passengerApi,
            DeepLinkingHelper deepLinkingHelper,
            CashlessManager cashlessManager,
            PoiDaoHelper poiDaoHelper,
            SelectedPoiManager selectedPoiManager,
            IRxBinder rxBinder,
            IRidesLocatingView locatingView,
            IFareWidgetView fareWidgetView,
            Booking booking,
            boolean supplyPooling,
            SupplyPoolingResponse supplyPoolingResponse,
            FareSurgeType fareNoticeType,
            double additionalFare,
            FeatureResponse.ApiAutoRetrySettings apiAutoRetrySettings,
            SparseArray<TaxiType> availableTaxiTypes,
            WatchTower watchTower,
            IBookingDao bookingDao,
            IResourcesProvider resourcesProvider){
        super(rxBinder);

        this.ridesApi = ridesApi;
        this.passengerApi = passengerApi;
        this.booking = booking;
        this.locatingViewRef = new WeakReference<>(locatingView);
        this.fareWidgetRef = new WeakReference<>(fareWidgetView);
        this.supplyPooling = supplyPooling;
        this.fareNoticeType = fareNoticeType;
        this.additionalFare = additionalFare;
        this.cashlessManager = cashlessManager;
        this.deepLinkingHelper = deepLinkingHelper;
        this.poiDaoHelper = poiDaoHelper;
        this.selectedPoiManager = selectedPoiManager;
        this.autoRetrySettings = apiAutoRetrySettings;
        this.supplyPoolingResponse = supplyPoolingResponse;
        this.availableTaxiTypes = availableTaxiTypes;
        this.watchTower = watchTower;
        this.bookingDao = bookingDao;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void cancelBooking() {
        // Sends no request. It redraws the addresses, the five-second countdown and the fare for
        // the current booking, and startLocating calls it before every new search.
        IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null){
            showLocatingInfo(locatingView);
        }
        IFareWidgetView fareWidgetView = fareWidgetRef.get();
        if (fareWidgetView != null ){
            updateFareWidget(fareWidgetView);
        }
    }

    private void showLocatingInfo(IRidesLocatingView locatingView) {
        // The fourth argument is an empty string when pooling and null otherwise.
        locatingView.showAddresses(getPickUpAddress(),
                getDropOffAddress(),
                getMultiDropOffAddress(),
                supplyPooling ? "" : null);

        // Five matches the five-second delay createOrResumeRide passes to startRideUpdates.
        locatingView.showCountdown(5);
    }

    private void updateFareWidget(IFareWidgetView fareWidgetView){
        boolean cashless = booking.isCashless();

        // For pooling the fare stays hidden unless UIUtils reports, from the feature flags, that
        // pooled fares may be shown.
        if (supplyPooling && !UIUtils.isPoolingFareShown(watchTower)) {
            fareWidgetView.setFareHidden(true);
        } else {
            fareWidgetView.setFareHidden(false);
            // Without a reward the plain fare is shown, with a spannable built from the booking.
            if(!booking.hasReward()){
                fareWidgetView.showFare(booking.isGrabShare(), cashless, fareNoticeType, booking.getCurrencySymbol(), additionalFare, SupportUtils.buildFareSpannable(resourcesProvider.getResources(), booking));
            } else{
                Float actualLowerFare = booking.getActualLowerFare();
                Float actualUpperFare = booking.getActualUpperFare();

                // With a reward, all four bounds must be non-null; if any is null, no fare method
                // is called and the widget keeps what it last showed.
                if (actualLowerFare != null && actualUpperFare != null){
                    Float fareDiscountedLowerBound = booking.getFareDiscountedLowerBound();
                    Float fareDiscountedUpperBound = booking.getFareDiscountedUpperBound();

                    if (fareDiscountedLowerBound != null && fareDiscountedUpperBound!=null){
                        // The original range and the discounted range use the same three string
                        // resources, so both read alike with only the numbers differing.
                        String fareText = SupportUtils.formatFareRange(R.string.grab_service_view_delegate_fare_text_2, R.string.grab_service_view_delegate_fare_text, R.string.grab_service_view_delegate_fare_text_3,
                                actualLowerFare, actualUpperFare);
                        String fareNewText = SupportUtils.formatFareRange(R.string.grab_service_view_delegate_fare_text_2, R.string.grab_service_view_delegate_fare_text, R.string.grab_service_view_delegate_fare_text_3,
                                fareDiscountedLowerBound, fareDiscountedUpperBound);

                        fareWidgetView.showDiscountedFare(booking.isGrabShare(), cashless, fareNoticeType, booking.getCurrencySymbol(), additionalFare, "", fareText, fareNewText);
                    }
                }
            }
        }
    }

    private String getMultiDropOffAddress(){
        // Looks at POI index 1 of the multi-drop-off. It returns null when that POI is absent and
        // an empty string when the POI has no address, which is unlike getDropOffAddress.
        return booking.getMultiDropOff().getPoi(1) !=null ? StringUtils.nullToEmpty(booking.getMultiDropOff().getPoi(1).getAddress()) : null;
    }

    private String getDropOffAddress() {
        // A missing drop-off gives an empty string, never null.
        return booking.getDropOff() != null ? StringUtils.nullToEmpty(booking.getDropOff().getAddress()) : "";
    }

    private String getPickUpAddress() {
        // Requires a pick-up; only a missing address is turned into an empty string.
        return StringUtils.nullToEmpty(booking.getPickUp().getAddress());
    }

    @Override
    public void setSearching(boolean isClearPayment){
        // Clearing the payment type makes the new request go out without it; the retry countdown
        // passes false so the choice is kept.
        if (isClearPayment){
            booking.setPaymentTypeID(null);
        }
        startLocating(booking, supplyPooling);
    }

    @Override
    public void startLocating(Booking booking, boolean supplyPooling) {
        // Clears the id on the booking being replaced. When the same object is passed again, as
        // setSearching and scheduleRetry do, that booking itself loses its id before the new
        // request.
        this.booking.setBookingId(null);
        this.booking = booking;
        this.supplyPooling = supplyPooling;

        cancelBooking();
        createOrResumeRide();
    }

    public void createOrResumeRide() {
        // A create already running with a live subscription is left alone. After restoreState the
        // disposable is null, so a restored true flag alone does not block a new attempt.
        if (creatingRide.get() && ridesDisposable != null && !ridesDisposable.isDisposed()){
            return;
        }

        IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null){
            locatingView.showSearching(true);
        }

        // Every attempt starts with all three flags cleared and stopBookingOnResume reset, so that
        // polling and error display work again.
        stopBookingOnResume = false;
        canceled.set(false);
        completedAllocating.set(false);
        creatingRide.set(true);
        ridesDisposable = ridesApi.getCurrentRides()
                .toObservable()
                .compose(asyncCallWithinLifecycle())
                .flatMap(new Function<CurrentRidesResponse, ObservableSource<RideResponse>>() {
                    @Override
                    public ObservableSource<RideResponse> apply(CurrentRidesResponse currentRidesResponse) throws Exception {
                        // Scheduled before the branch, so it runs in both paths; on the resume
                        // path the status is fetched at once and again when the countdown ends.
                        startRideUpdates(5, true);

                        Observable<RideResponse> observable;
                        // No current ride means a new one must be created from the booking.
                        if (currentRidesResponse.isEmpty()) {
                            RideRequest rideRequest = createRideRequest(booking, supplyPooling, supplyPoolingResponse);
                            if (rideRequest == null) {
                                // This exception goes to the onError handler below, like any
                                // server error.
                                throw new IllegalArgumentException("Cannot create RideRequest, missing uniqueId");
                            }

                            // Cancel stays disabled while the create call is in flight;
                            // handleRideResponse or onError enables it again.
                            setCancelEnabled(false);
                            rideRequest = rideRequest.withPartnerReferal(deepLinkingHelper.getPartnerReferral());
                            observable = ridesApi.createRide(rideRequest)
                                    .compose(RidesLocatingPresenter.this.<RideResponse>asyncCallWithinLifecycle())
                                    .toObservable();
                        } else { // User has active ride
                            // Adopts the last active ride. Nothing is created, so creatingRide is
                            // cleared here, and the empty observable means handleRideResponse
                            // never runs on this path.
                            setCancelEnabled(true);
                            rideCode = currentRidesResponse.getLastRide();
                            creatingRide.set(false);
                            Logger.debug(TAG, "User has active ride " + rideCode);
                            showRideUpdating();
                            fetchRideStatus(rideCode);
                            observable = Observable.empty();
                        }
                        return observable;
                    }
                })
                .map(passengerApi.updateLocalBookingObj(booking, BookingStateEnum.BROADCAST, supplyPooling, availableTaxiTypes))
                .subscribe(new Consumer<RideResponse>() {
                    @Override
                    public void accept(RideResponse rideResponse) {
                        handleRideResponse(rideResponse);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(final Exception e) {
                        Logger.logException(TAG, e);

                        String reason = GrabErrorHelper.getReason(e);
                        IRidesLocatingView locatingView = locatingViewRef.get();

                        // The server's reason string picks the dialog; unrecognised reasons fall
                        // to the default branch.
                        switch (RideRequestError.getByVal(reason)) {
                            case EXPIRED_QUOTE:
                            case INVALID_QUOTE:
                                if (locatingView != null) {
                                    locatingView.showQuoteExpired();
                                }
                                break;
                            case CASH_ONLY:
                                if (locatingView != null) {
                                    locatingView.showCashOnly(booking);
                                }
                                // A cash-only answer also drops the stored cashless choice.
                                cashlessManager.clearCashless();
                                break;
                            case DECLINED_RIDE_REQUEST:
                                if (locatingView != null) {
                                    // The flag is true only on the first display and is flipped
                                    // only when a view was there to show the dialog.
                                    locatingView.showChangePaymentDialog(booking, firstTimeChangePaymentDialog);
                                    firstTimeChangePaymentDialog = false;
                                }
                                break;
                            case INSUFFICIENT_CREDIT_BALANCE:
                                if (locatingView != null) {
                                    locatingView.showInsufficientCredit(booking);
                                }
                                break;
                            case VIOLATED_GROUP_POLICY:
                                if (locatingView != null) {
                                    locatingView.showGroupPolicyViolated();
                                }
                                break;
                            case INVALID_REWARD:
                            case EXPIRED_REWARD:
                                if (locatingView != null){
                                    locatingView.showInvalidReward();
                                }
                                break;

                            case INVALID_PARAMETER:
                                showError(locatingView);
                                break;

                            default:
                                // A ban shows its own screen and clears cashless; any other error
                                // goes through the limited retry in handleFailure.
                                if (GrabErrorHelper.isBanned(e)) {
                                    if (locatingView != null) {
                                        locatingView.showBanned();
                                    }
                                    cashlessManager.clearCashless();
                                } else {
                                    handleFailure(locatingView);
                                }
                                break;
                        }

                        // Set only after the switch, so showError and handleFailure above still
                        // see the false value set at the start and can show or retry; afterwards
                        // it blocks the pending countdown action from polling.
                        canceled.set(true);
                        creatingRide.set(false);
                        setCancelEnabled(true);
                    }

                    @Override
                    protected void onCancellation(CancellationException t) {
                        super.onCancellation(t);

                        creatingRide.set(false);
                        Logger.logException(t);
                    }
                });
    }

    private RideRequest createRideRequest(Booking booking, boolean isSupplyPooling, SupplyPoolingResponse supplyPoolingResponse) {
        // When pooling, the request is built from the pooled types in supplyPoolingResponse, which
        // must then be non-null.
        return isSupplyPooling
                ? RideRequest.createFrom(supplyPoolingResponse.getPooledTypes(), booking)
                : RideRequest.createFrom(booking);
    }

    @Override
    public void restartLocating() {
        // Set first so that running timers, polls and error dialogs stop before the cancel request
        // goes out.
        canceled.set(true);

        IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null) {
            // Minus one is the same value showRideUpdating passes when no countdown applies.
            locatingView.showCountdown(-1);
        }

        // Without a ride code nothing exists on the server, so the screen just finishes.
        if (rideCode != null) {
            ridesApi.cancelRide(rideCode)
                    .compose(this.<Response<Void>>asyncCall())
                    .flatMap(new Function<Response<Void>, SingleSource<RideResponse>>() {
                        @Override
                        public SingleSource<RideResponse> apply(Response<Void> voidResponse) throws Exception {
                            // The cancel response body is discarded and the stored rideResponse is
                            // passed on instead. Only the create path and restoreState set that
                            // field, so a resumed ride is fetched from the server.
                            if (rideResponse == null) {
                                return ridesApi.getRide(rideCode)
                                        .compose(RidesLocatingPresenter.this.<RideResponse>asyncCall());
                            }
                            return Single.just(rideResponse);
                        }
                    })
                    .map(passengerApi.updateLocalBookingObj(booking, BookingStateEnum.CANCELLED_PASSENGER, supplyPooling, availableTaxiTypes))
                    .retry(2L)
                    .subscribe(new Consumer<RideResponse>() {
                        @Override
                        public void accept(RideResponse rideResponse) {
                            handleCancelled(rideResponse);
                        }

                        public void handleCancelled(RideResponse rideResponse) {
                            Logger.debug(TAG, rideCode + " is successfully canceled");
                            finishLocating();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) {
                            String reason = GrabErrorHelper.getReason(throwable);
                            Logger.logException(TAG, "Failed to cancel " + rideCode + " reason=" + reason, throwable);
                            // A ride already completed counts as finished and UNKNOWN reports the
                            // failure; any other reason is only logged and leaves the screen open.
                            switch (CancelRideErrors.getByVal(reason)) {
                                case COMPLETED_RIDE:
                                    finishLocating();
                                    break;
                                case UNKNOWN:
                                    Logger.logException(TAG, "Failed to cancel " + rideCode, throwable);
                                    IRidesLocatingView locatingView = locatingViewRef.get();
                                    if (locatingView != null) {
                                        locatingView.showCancelFailed();
                                    }
                                    break;
                            }
                        }
                    });
        } else {
            finishLocating();
        }
    }

    private void finishLocating() {
        IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null) {
            locatingView.finish();
        }
    }

    @Override
    public void stopLocating() {
        // Resumes work rather than stopping it. Only while neither flag is set, it refreshes the
        // status of a known ride, or else starts a new create-or-resume unless a dialog is waiting
        // for the user.
        if (canUpdateStatus()) {
            if (rideCode != null) {
                showRideUpdating();
                fetchRideStatus(rideCode);
            } else {
                if (!stopBookingOnResume) {
                    createOrResumeRide();
                }
            }
        }
    }

    private void handleRideResponse(RideResponse rideResponse) {
        // Enables cancel, ends the creating state and stores the code, which lets the pending
        // countdown action begin polling; the response is kept for restartLocating.
        setCancelEnabled(true);
        creatingRide.set(false);
        rideCode = rideResponse.code();
        this.rideResponse = rideResponse;

        // Preference sync and deep-link cleanup happen only after a ride was actually created.
        poiDaoHelper.syncPoiFromPreferences();
        deepLinkingHelper.clearPreferences();
    }

    private void startRideUpdates(final long delay, final boolean withCountdown) {
        final Action action = new Action() {
            @Override
            public void run() throws Exception {
                // If the create response has not arrived yet, the check repeats every three
                // seconds for as long as polling is still allowed. Example: countdown done at
                // about 4 s, response at 6 s, so polling begins at about 7 s.
                if (rideCode != null) {
                    Logger.debug(TAG, "Start updating ride status");
                    showRideUpdating();
                    fetchRideStatus(rideCode);
                } else {
                    Logger.debug(TAG, "Response for ride's creation not yet handled even after delay");
                    if (canUpdateStatus()) {
                        startRideUpdates(3, false);
                    }
                }
            }
        };

        if (withCountdown) {
            // With delay 5, values 0 to 4 are emitted a second apart, starting at once, so the
            // view shows 5, 4, 3, 2, 1; the action is the completion callback and runs after the
            // last tick.
            Observable.intervalRange(0, delay, 0, 1, TimeUnit.SECONDS)
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long second) throws Exception {
                            handleTick(second);
                        }

                        public void handleTick(Long second) throws Exception {
                            IRidesLocatingView locatingView = locatingViewRef.get();
                            if (locatingView != null) {
                                // Inside this branch withCountdown is always true, so the shown
                                // value is delay minus the tick.
                                locatingView.showCountdown(withCountdown ? (int) (delay - second) : -1);
                            }
                        }
                    }, RxUtils.errorConsumer(), action);
        } else {
            // Without a countdown the action simply runs once after the delay.
            Completable.timer(delay, TimeUnit.SECONDS)
                    .compose(this.asyncCallWithinLifecycle())
                    .subscribe(action, RxUtils.errorConsumer());
        }
    }

    private boolean canUpdateStatus() {
        // Polling may continue only while the ride is neither cancelled nor finished with
        // allocation.
        return !canceled.get() && !completedAllocating.get();
    }

    private void showRideUpdating() {
        // Skipped after cancelling, so a late status call does not bring back the updating UI.
        if (!canceled.get()) {
            IRidesLocatingView locatingView = locatingViewRef.get();
            if (locatingView != null) {
                locatingView.showCountdown(-1);
                boolean isGrabShare = booking.isGrabShare();
                locatingView.showRideUpdating(isGrabShare);
            }
        }
    }

    private void fetchRideStatus(final String rideId) {
        // A null id or a stopped search makes this a no-op, which also ends the two-second
        // ALLOCATING loop.
        if (rideId != null && canUpdateStatus()) {
            Logger.debug(TAG, "Start updating ride status");
            ridesApi.getRideStatus(rideId)
                    .retryWhen(RetryPoliciesKt.defaultRetryPolicy())
                    .compose(this.<RideStatusResponse>asyncCallWithinLifecycle())
                    .map(passengerApi.updateLocalBookingObj(booking, supplyPooling))
                    .subscribe(new ApiCallObserver<RideStatusResponse>() {
                        @Override
                        public boolean onUnknownError(Throwable t) {
                            return false;
                        }

                        @Override
                        public void onResult(RideStatusResponse rideStatusResponse) {
                            onRideStatusChanged(rideId, rideStatusResponse);
                        }

                        @Override
                        public boolean onConflict(String errorReason, Headers headers) {
                            IRidesLocatingView locatingView = locatingViewRef.get();
                            switch (RideStatusError.getByVal(errorReason)) {
                                case UNALLOCATED:
                                    // Counted even when the view is gone, though then neither the
                                    // dialog nor a retry starts. Example: with a maximum of 3, the
                                    // first three conflicts start a retry countdown and the fourth
                                    // shows the dialog and resets the count to 0.
                                    unallocatedBookingsCount += 1;
                                    if (locatingView != null) {
                                        if (unallocatedBookingsCount > autoRetrySettings.getMaxApiCallsNumber()) {
                                            stopBookingOnResume = true;
                                            // unallocatedDialogShown is passed before it is set,
                                            // so the first dialog receives false and later ones
                                            // true.
                                            locatingView.showUnallocatedDialog(booking, unallocatedBookingsCount, supplyPooling, unallocatedDialogShown);
                                            unallocatedDialogShown = true;
                                            unallocatedBookingsCount = 0;
                                        } else {
                                            startRetryCountdown();
                                        }
                                    }
                                    break;
                                case DECLINED_PAYMENT_METHOD:
                                    if (locatingView != null) {
                                        // Keeps stopLocating from creating a new ride while the
                                        // payment dialog waits for the user.
                                        stopBookingOnResume = true;
                                        locatingView.showChangePaymentDialog(booking, firstTimeChangePaymentDialog);
                                        firstTimeChangePaymentDialog = false;
                                    }
                                    break;
                                default:
                                    showError(locatingView);
                                    break;
                            }
                            return false;
                        }

                        @Override
                        public boolean onForbidden() {
                            // A forbidden answer is treated as a ban, as in the create path, and
                            // clears cashless.
                            IRidesLocatingView locatingView = locatingViewRef.get();
                            if (locatingView != null) {
                                locatingView.showBanned();
                            }
                            cashlessManager.clearCashless();
                            return false;
                        }

                        @Override
                        public boolean onNetworkError() {
                            IRidesLocatingView locatingView = locatingViewRef.get();
                            showError(locatingView);
                            return false;
                        }

                        @Override
                        public boolean onBadRequest() {
                            IRidesLocatingView locatingView = locatingViewRef.get();
                            showError(locatingView);
                            return false;
                        }

                        @Override
                        public void onUnhandledError() {
                            // An error no handler above consumed (they all return false) resets
                            // the ride locally, as an unallocated one is.
                            handleUnallocated();
                        }

                        @Override
                        public void onFinally() {

                        }
                    });
        }
    }

    private void showError(IRidesLocatingView locatingView) {
        // Errors are shown only before a cancel and while a view exists.
        if (!canceled.get() && locatingView != null) {
            locatingView.showError();
        }
    }

    void handleFailure(final IRidesLocatingView locatingView) {
        // The counter is only increased here or restored, so the first two unknown failures each
        // retry after a second and every later one shows the error.
        if (!canceled.get() && locatingView != null) {
            if (unknownFailureTryCount < 2) {
                scheduleRetry(locatingView);
                unknownFailureTryCount++;
            } else {
                locatingView.showError();
            }
        }
    }

    private void scheduleRetry(IRidesLocatingView locatingView) {
        // Uses the view captured when the retry was scheduled, not the weak reference.
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        handleTick(value);
                    }

                    private void handleTick(Long elapsedTimeShort) {
                        locatingView.onRetry();
                        // Runs the whole flow again, including the UI refresh and clearing of the
                        // booking id in startLocating.
                        startLocating(booking, supplyPooling);
                    }
                }, RxUtils.errorConsumer());
    }

    private void handleUnallocated() {
        // Must run before rideCode is cleared, because the local record is found through the
        // current code.
        passengerApi.updateLocalBookingObj(rideCode, booking, BookingStateEnum.UNALLOCATED, supplyPooling);

        // With both ids gone, the next create-or-resume makes a new ride instead of polling the
        // old one.
        booking.setBookingId(null);
        rideCode = null;

        IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null) {
            locatingView.onRideReset();
        }
    }

    private void startRetryCountdown() {
        final IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null) {
            locatingView.showRetryCountdown();
        }

        // Whole seconds only, by truncation: 10500 ms gives a 10-second countdown.
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(autoRetrySettings.getTimeBetweenAttemptsInMillis());
        final DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                handleTick(value);
            }

            public void handleTick(Long elapsedTimeShort) {
                final IRidesLocatingView locatingView = locatingViewRef.get();
                if (locatingView != null) {
                    // Ticks 0 to seconds minus 1 show seconds down to 1, for example 10 down to 1.
                    locatingView.updateRetryCountdown((int) (seconds - elapsedTimeShort));
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.logException(e);
            }

            @Override
            public void onComplete() {
                IRidesLocatingView locatingView = locatingViewRef.get();
                if (locatingView != null) {
                    locatingView.hideRetryCountdown();
                }
                // Searches again and keeps the payment type, unless the user cancelled during the
                // countdown.
                if (!canceled.get()) {
                    setSearching(false);
                }
            }
        };

        Observable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .compose(asyncCallWithinLifecycle())
                .subscribe(observer);
    }

    private void onRideStatusChanged(String rideCode, RideStatusResponse rideStatusResponse) {
        // Statuses without a case here schedule nothing, so polling stops on them.
        switch (rideStatusResponse.status()) {
            case ALLOCATING:
                Logger.debug(TAG, rideCode + " is ALLOCATING, updating one more time");
                showAllocatingCandidates(rideCode, rideStatusResponse);
                break;
            case ALLOCATED:
                Logger.debug(TAG, rideCode + " is ALLOCATED");
                handleAllocated(rideCode, rideStatusResponse);
                break;
            case COMPLETED:
                Logger.debug(TAG, rideCode + " is COMPLETED");
                handleCompleted();

                // Set after finishing so that any queued status work sees allocation as done.
                completedAllocating.set(true);
                break;
            case CANCELLED:
                Logger.debug(TAG, rideCode + " is CANCELED");
                showRideCancelled();

                // A server-side cancellation stops polling and suppresses any further error
                // dialogs.
                canceled.set(true);
                break;
        }
    }

    private void fetchDriverInfo(final RideStatusResponse statusResponse) {
        // Pairs the full ride, already saved in the local booking as ADVANCE_AWARDED, with the
        // status that triggered this call, to build the Driver.
        Single.zip(
                ridesApi.getRide(rideCode)
                        .map(passengerApi.updateLocalBookingObj(booking, BookingStateEnum.ADVANCE_AWARDED, supplyPooling, availableTaxiTypes)),
                Single.just(statusResponse), new BiFunction<RideResponse, RideStatusResponse, Driver>() {

                    @Override
                    public Driver apply(RideResponse rideResponse, RideStatusResponse rideStatusResponse) throws Exception {
                        return createDriver(rideResponse, rideStatusResponse);
                    }

                    private Driver createDriver(RideResponse rideResponse, RideStatusResponse rideStatusResponse) {
                        return Driver.createFrom(rideResponse, rideStatusResponse);
                    }
                })
                .compose(this.<Driver>asyncCallWithinLifecycle())
                .map(passengerApi.saveBookingWithDriverInfo(booking))
                .subscribe(new Consumer<Driver>() {
                    @Override
                    public void accept(Driver driver) throws Exception {
                        handleDriver(driver);
                    }

                    public void handleDriver(Driver driver) {
                        IRidesLocatingView locatingView = locatingViewRef.get();
                        if (locatingView != null) {
                            locatingView.showDriverAssigned(driver, booking);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        Logger.logException(TAG, throwable);
                        // Any failure while getting driver details closes the screen rather than
                        // leaving it searching.
                        finishLocating();
                    }
                });
    }

    private void handleCompleted() {
        finishLocating();
    }

    private void showRideCancelled() {
        IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null) {
            locatingView.showRideCancelled();
        }
    }

    private void showAllocatingCandidates(final String rideCode, RideStatusResponse rideStatusResponse) {
        IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null) {
            locatingView.showCandidates(rideStatusResponse.candidates());
        }

        if (canUpdateStatus()) {
            Observable.timer(2, TimeUnit.SECONDS)
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long value) throws Exception {
                            handleTick(value);
                        }

                        private void handleTick(Long elapsedTimeShort) {
                            fetchRideStatus(rideCode);
                        }
                    });
        }
    }

    private void handleAllocated(String rideCode, RideStatusResponse rideStatusResponse) {
        // Advance bookings need the full ride and driver details; other rides show the allocated
        // status directly.
        if (booking.isAdvanceBooking()) {
            fetchDriverInfo(rideStatusResponse);
        } else {
            showRideStatus(rideCode, rideStatusResponse);
        }

        selectedPoiManager.logSelectedPois(booking);
        // Set at once, even while fetchDriverInfo is still running, so no further poll or resume
        // starts.
        completedAllocating.set(true);

        // The stored-booking event is tracked only when the DAO reports exactly one active
        // booking; the general event always is.
        if (bookingDao.hasSingleActiveBooking()) {
            AnalyticsManager.getInstance().trackStoredBookingAllocated();
        }

        AnalyticsManager.getInstance().trackRideAllocated();
    }

    private void showRideStatus(String rideCode, RideStatusResponse rideStatusResponse) {
        IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null) {
            locatingView.showRideAllocated(rideCode, rideStatusResponse);
        }
    }

    @Override
    public void saveState(Bundle bundle) {
        // unallocatedDialogShown and the subscription are not saved; a restored screen starts with
        // the dialog flag false and no live request.
        bundle.putParcelable("arg_booking", booking);
        bundle.putBoolean("arg_is_supply_pooling", supplyPooling);
        bundle.putString("arg_booking_code", rideCode);
        bundle.putParcelable("arg_ride_response", rideResponse);
        bundle.putBoolean("arg_is_canceled", canceled.get());
        bundle.putBoolean("arg_is_completed_allocating", completedAllocating.get());
        bundle.putBoolean("arg_is_creating_ride", creatingRide.get());
        bundle.putInt("arg_unallocated_bookings_count", unallocatedBookingsCount);
        bundle.putBoolean("arg_first_time_change_payment_dialog_show", firstTimeChangePaymentDialog);
        bundle.putInt("unknown_failure_try_count", unknownFailureTryCount);
        bundle.putBoolean("is_stop_booking_on_resume", stopBookingOnResume);
    }

    @Override
    public void restoreState(Bundle bundle) {
        this.booking = bundle.getParcelable("arg_booking");
        this.supplyPooling = bundle.getBoolean("arg_is_supply_pooling");
        this.rideCode = bundle.getString("arg_booking_code");
        this.rideResponse = bundle.getParcelable("arg_ride_response");
        this.canceled.set(bundle.getBoolean("arg_is_canceled"));
        this.completedAllocating.set(bundle.getBoolean("arg_is_completed_allocating"));
        this.creatingRide.set(bundle.getBoolean("arg_is_creating_ride"));
        this.unallocatedBookingsCount = bundle.getInt("arg_unallocated_bookings_count");
        // Defaults to true when the key is missing, unlike the other flags, which default to
        // false.
        this.firstTimeChangePaymentDialog = bundle.getBoolean("arg_first_time_change_payment_dialog_show", true);
        this.unknownFailureTryCount = bundle.getInt("unknown_failure_try_count");
        this.stopBookingOnResume = bundle.getBoolean("is_stop_booking_on_resume");
    }

    private void setCancelEnabled(boolean enabled){
        // Cancel is disabled only while a create call is in flight; this does nothing once the
        // view is gone.
        IRidesLocatingView locatingView = locatingViewRef.get();
        if (locatingView != null){
            locatingView.setCancelEnabled(enabled);
        }

    }
}
