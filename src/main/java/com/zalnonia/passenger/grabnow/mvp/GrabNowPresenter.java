/*
 * Runs a pairing-and-booking screen. Nearby messages carry driver keys, and each new key is looked
 * up against the current pickup and cached, unless its plate is ignored. pollPairingDriver then
 * hands the view the first cached driver still queued. Fare quotes refresh every 30 seconds until
 * requestRide creates the ride. That success stops fare polling, polls ride status every 2 seconds
 * while allocating, and arms a 60-second auto-cancel that allocation disarms. The key queue,
 * driver cache, ignored plates, ride code and disposables are shared by all these callbacks.
 */
package com.zalnonia.passenger.grabnow.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v4.util.SparseArrayCompat;

import com.google.android.gms.common.api.Status;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.api.RetryPoliciesKt;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.ResponseWrapper;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.poi.PoiUtil;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;
import com.solrazo.passenger.rest.v3.GrabErrorHelper;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.errors.RideRequestError;
import com.solrazo.passenger.rest.v3.models.errors.RideStatusError;
import com.solrazo.passenger.rest.v3.models.requests.QuoteRequest;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.grabnow.connection.WhisperConnector;
import com.zalnonia.passenger.grabnow.model.WhichScene;
import com.zalnonia.passenger.repository.GrabRidesRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.RxUtils;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.wallet.CardImgResUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class GrabNowPresenter extends RxPresenter implements GrabNowContract.Presenter {

    /**
     * Result codes for view.showPairingResult: pollPairingDriver yields NO_DRIVER or DRIVER_FOUND,
     * and CANCELLED once the attempt limit is reached.
     */
    public static final Integer NO_DRIVER = 0;
    public static final Integer CANCELLED = 1;
    public static final Integer DRIVER_FOUND = 2;

    private GrabNowContract.View view;
    private GrabNowRepository repository;
    private BookingBundleUtil bookingBundleUtil;
    private IBookingDao bookingDao;
    private IGrabServicesRepository grabServicesRepository;
    private GrabRidesRepository grabRidesRepository;
    private PassengerAPI passengerAPI;
    private HailingOptions hailingOptions;

    /**
     * Registers listeners in subscribeWhisper; stop unsubscribes it only when non-null.
     */
    private WhisperConnector whisperConnector;

    /**
     * Set from a successful createRide response and cleared by resetBooking; cancelRide does
     * nothing while it is null.
     */
    private String rideCode;
    /**
     * Last createRide response; cancelRide re-emits it after a successful cancel so the local
     * booking can be marked cancelled.
     */
    private RideResponse rideResponse;

    private String logTag = getClass().getCanonicalName();

    /**
     * Driver keys in arrival order, each held at most once because onMessageReceived checks
     * contains before offering. pollPairingDriver drains it, and lost messages remove keys.
     */
    private Queue<String> foundMessages = new LinkedBlockingQueue<>();
    /**
     * Lookup results keyed by driver key, filled by fetchPairingDriver only for plates not yet
     * ignored and removed when the key is lost.
     */
    private Map<String, PairingDriverInfo> pairingDriverByKey = new HashMap<>();
    /**
     * Plates added by ignoreDriver; pollPairingDriver rechecks this set, so a driver cached before
     * being ignored is still skipped.
     */
    private Set<String> ignoredPlateNumbers = new HashSet<>();

    /**
     * Holds the 2-second timer between status polls; cancelSubscriptions disposes it so a pending
     * retry cannot restart polling.
     */
    private Disposable statusRetryDisposable;
    private Disposable statusDisposable;
    private Disposable fareDisposable;
    /**
     * Kept so onRideAllocated can dispose the 60-second timer before it cancels an allocated ride.
     */
    private Disposable autoCancelDisposable;

    /**
     * Set at the start of requestRide, before the call returns, so checkPairingTimeout stops
     * showing the timeout even if the request later fails.
     */
    private boolean requestSent = false;

    /**
     * pollPairingDriver increments before comparing, so calls 1 and 2 search the queue and call 3
     * reports CANCELLED.
     */
    private final int maxPairingAttempts = 3;
    private int pairingAttempts = 0;
    private final int pairingTimeoutSeconds = 30;

    /**
     * Only stores collaborators; no subscription starts until a contract method is called. The
     * rxBinder goes to RxPresenter, which supplies the asyncCall and asyncCallWithinLifecycle
     * transformers used below.
     */
    public GrabNowPresenter(GrabNowContract.View view,
                            IRxBinder rxBinder,
                            GrabNowRepository repository,
                            BookingBundleUtil bookingBundleUtil,
                            IGrabServicesRepository grabServicesRepository,
                            IBookingDao bookingDao,
                            PassengerAPI passengerAPI,
                            GrabRidesRepository grabRidesRepository,
                            WhisperConnector whisperConnector,
                            HailingOptions hailingOptions) {
        super(rxBinder);
        this.view = view;
        this.repository = repository;
        this.bookingBundleUtil = bookingBundleUtil;
        this.grabServicesRepository = grabServicesRepository;
        this.bookingDao = bookingDao;
        this.passengerAPI = passengerAPI;
        this.grabRidesRepository = grabRidesRepository;
        this.whisperConnector = whisperConnector;
        this.hailingOptions = hailingOptions;
    }

    @Override
    public void startFarePolling() {
        // Ticks at 0 s and then every 30 s, and each tick quotes the booking as it is at that
        // moment. An error from any quote ends the whole polling stream, because an Rx stream
        // terminates on error.
        fareDisposable = Flowable.interval(0L, 30L, TimeUnit.SECONDS)
                .flatMapSingle(new Function<Long, SingleSource<EstimatedFareResponse>>() {
                    @Override
                    public SingleSource<EstimatedFareResponse> apply(Long value) throws Exception {
                        return requestFareEstimate(bookingBundleUtil.getBooking());
                    }
                })
                .compose(this.<EstimatedFareResponse>asyncCall())
                .subscribe(new Consumer<EstimatedFareResponse>() {
                    @Override
                    public void accept(EstimatedFareResponse response) throws Exception {
                        Float lowerBound = response.lowerBound();
                        Float upperBound = response.upperBound();

                        final Booking booking = bookingBundleUtil.getBooking();
                        int lowerFare = booking.getLowerFare();

                        // Compares rounded quote bounds to the stored integer fares. For example,
                        // stored 12 and a bound of 12.4 counts as unchanged, while 12.6 rounds to
                        // 13 and triggers the update, summary refresh and error state 5.
                        if (lowerFare != Math.round(lowerBound) || booking.getUpperFare() != Math.round(upperBound)) {
                            booking.setLowerFare(lowerBound);
                            booking.setUpperFare(upperBound);
                            booking.setFareSignature(response.signature());
                            showBookingSupport(booking, true);
                            showErrorState(5);
                        }
                    }
                }, RxUtils.errorConsumer());
    }

    /**
     * Builds a quote request for one service, the booking's taxi type. The first quote returned
     * becomes a successful estimate, and an empty result becomes an empty failed one.
     */
    private Single<EstimatedFareResponse> requestFareEstimate(final Booking booking) {

        // Time
        Advanced advance = null;
        long pickUpTimeInMillis = booking.getPickUpTimeInMillis();
        // A pickup time of 0 or less leaves advance null, so only a positive time sends a
        // scheduled pickup.
        if (pickUpTimeInMillis > 0) {
            Date date = new Date(pickUpTimeInMillis);
            advance = Advanced.create(date);
        }

        QuoteRequest.Builder builder = QuoteRequest.builder();
        builder.setAdvance(advance);
        final QuoteRequest quote = builder
                .setItinerary(PoiUtil.getPlacesItinerary(booking.getItinerary()))
                .setServices(Arrays.asList(Integer.valueOf(booking.getTaxiTypeId())))
                .build();

        return grabServicesRepository.getQuote(quote)
                .map(new Function<ResponseWrapper<SparseArrayCompat<Quote>>, EstimatedFareResponse>() {
                    @Override
                    public EstimatedFareResponse apply(ResponseWrapper<SparseArrayCompat<Quote>> response) throws Exception {
                        final SparseArrayCompat<Quote> data = response.data();
                        EstimatedFareResponse fareEstimate;

                        if (data.size() > 0) {
                            // valueAt(0) takes the entry with the smallest key in the sparse
                            // array; only one service was requested.
                            Quote quote = data.valueAt(0);
                            TaxiType.fillQuote(booking.getTaxiType(), quote);

                            fareEstimate = EstimatedFareResponse.create(quote);
                            fareEstimate.setSuccess();
                        } else {
                            fareEstimate = EstimatedFareResponse.empty();
                            fareEstimate.setFail();
                        }

                        return fareEstimate;
                    }
                });
    }

    @Override
    public void stop() {
        // Stops status polling, any pending status retry and fare polling before dropping the
        // nearby subscription.
        cancelSubscriptions();
        if (whisperConnector != null) {
            whisperConnector.unsubscribe();
        }
    }

    /**
     * Connects the nearby channel. A failure shows a connection error, each new message key is
     * queued and looked up as a PAIRING scene, and a lost key is dropped from both the queue and
     * the cache.
     */
    public void subscribeWhisper() {
        whisperConnector.subscribe(new WhisperConnector.SubscribeListener() {
            @Override
            public void onSuccess() {
                Logger.debug(logTag, "subscribe success");
            }

            @Override
            public void onFailure(@NonNull Status status) {
                Logger.debug(logTag, "subscribe fail: " + status.getStatusMessage() + ", fail code: " + status.getStatusCode());
                view.showConnectionError();
            }
        }, new WhisperConnector.MessageResultListener() {
            @Override
            public void onMessageReceived(String foundMsg) {
                Logger.debug(logTag, "foundMsg: " + foundMsg);
                // A key already queued is ignored, so a repeated message does not trigger a second
                // lookup; once polled or lost, the same key can be queued again.
                if (!foundMessages.contains(foundMsg)) {
                    foundMessages.offer(foundMsg);
                    fetchPairingDriver(foundMsg, WhichScene.PAIRING);
                }
            }

            @Override
            public void onConfirmed(String lostMsg) {
                Logger.debug(logTag, "lostMsg: " + lostMsg);
                // Removing the cache entry too stops a later poll from returning a driver who is
                // no longer nearby.
                foundMessages.remove(lostMsg);
                pairingDriverByKey.remove(lostMsg);
            }
        });
    }

    /**
     * Reads the booking once, then runs a lookup for each pickup emitted. A pickup change
     * therefore repeats the lookup with the new coordinates, and any lookup error ends the stream
     * after showPairingError.
     */
    @Override
    public void fetchPairingDriver(final String driverKey, final WhichScene pairingCase) {
        final Booking booking = bookingBundleUtil.getBooking();

        bookingBundleUtil.pickUpUpdates()
                .flatMapSingle(new Function<PointOfInterest, SingleSource<PairingDriverInfo>>() {
                    @Override
                    public SingleSource<PairingDriverInfo> apply(PointOfInterest poi) throws Exception {
                        return repository.pairingDriver(poi.getLatitude(), poi.getLongitude(), driverKey, Integer.parseInt(booking.getTaxiTypeId()));
                    }
                })
                .compose(this.<PairingDriverInfo>asyncCallWithinLifecycle())
                .subscribe(new Consumer<PairingDriverInfo>() {
                    @Override
                    public void accept(PairingDriverInfo pairingDriverInfo) throws Exception {
                        String plateNumber = pairingDriverInfo.vehicle().plateNumber();
                        // The key is attached so the cached info, and whatever poll returns it,
                        // carries the key it was found under.
                        pairingDriverInfo.setDriverKey(driverKey);

                        // Only store non-ignored drivers
                        if (!ignoredPlateNumbers.contains(plateNumber)) {
                            pairingDriverByKey.put(driverKey, pairingDriverInfo);
                        }
                        // The view sees the driver even when the plate is ignored; only caching is
                        // skipped.
                        view.showPairedDriver(pairingCase, pairingDriverInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showPairingError();
                    }
                });
    }

    public BookingBundleUtil getBookingBundleUtil() {
        return bookingBundleUtil;
    }

    /**
     * Keeps pickup and drop-off addresses live through their update streams, then shows the fare
     * summary without scrolling and the payment type with its icon.
     */
    @Override
    public void updateBookingView() {
        BookingBundleUtil bundle = getBookingBundleUtil();
        final Booking booking = bundle.getBooking();

        bundle.pickUpUpdates()
                .compose(this.<PointOfInterest>asyncCallWithinLifecycle())
                .subscribe(new Consumer<PointOfInterest>() {
                    @Override
                    public void accept(PointOfInterest pickUp) throws Exception {
                        view.showAddress(pickUp.getAddress());
                    }
                }, RxUtils.errorConsumer());

        bundle.multiDropOffUpdates()
                .compose(this.<MultiPoi>asyncCallWithinLifecycle())
                .subscribe(new Consumer<MultiPoi>() {
                    @Override
                    public void accept(MultiPoi multiPoi) throws Exception {
                        // Index 0 of the drop-off list is shown as the origin, and index 1 only
                        // when present.
                        view.showOriginAddress(multiPoi.getPoi(0).getAddress());
                        if (multiPoi.getPoi(1) != null) {
                            view.showDestinationAddress(multiPoi.getPoi(1).getAddress());
                        }
                    }
                }, RxUtils.errorConsumer());

        showBookingSupport(booking, false);

        int icon;
        // Only the exact payment type "Credits" gets an icon from CardImgResUtils; every other
        // type uses the generic payment icon.
        if ("Credits".equals(booking.getPaymentType())) {
            icon = CardImgResUtils.getCardIconRes(booking.getPaymentType());
        } else {
            icon = R.drawable.ic_paymenttype;
        }

        view.showPaymentType(booking.getPaymentTypeId(), icon);
    }

    /**
     * Chooses discounted fare text only when the booking has a reward and is not completed;
     * otherwise it shows plain fare text. scrollToBottom is passed straight to the view.
     */
    private void showBookingSupport(final Booking booking, boolean scrollToBottom) {
        if (booking.hasReward() && !booking.isCompleted()) {
            view.showBookingSummary(SupportUtils.getDiscountedFareText(booking), scrollToBottom);
        } else {
            view.showBookingSummary(SupportUtils.getFareText(booking), scrollToBottom);
        }
    }

    @Override
    public void startPairing() {
        subscribeWhisper();
    }

    /**
     * Every error code gets the same connection-error screen; the code and message are only
     * logged.
     */
    @Override
    public void handleError(int errorCode, String errorMessage) {
        Logger.debug(logTag, "errorCode: " + errorCode + ", errorMessage: " + errorMessage);
        view.showConnectionError();
    }

    @Override
    public void pollPairingDriver() {
        pairingAttempts++;
        if (pairingAttempts == maxPairingAttempts) {
            view.showPairingResult(CANCELLED, null);
            return;
        }
        // Drains the queue in order until a cached, non-ignored driver appears. Every polled key
        // leaves the queue even when skipped. For example, with queue [a, b, c], a uncached, b's
        // plate ignored and c cached, it returns DRIVER_FOUND with c and leaves the queue empty.
        Single.fromCallable(new Callable<Pair<Integer, PairingDriverInfo>>() {
            @Override
            public Pair<Integer, PairingDriverInfo> call() throws Exception {
                PairingDriverInfo pairingDriverInfo = null;
                while (foundMessages.size() > 0) {
                    String driverKey = foundMessages.poll();
                    if ((pairingDriverInfo = pairingDriverByKey.get(driverKey)) != null) {
                        // Continue polling the next driver until a non-ignored driver is found
                        if (!ignoredPlateNumbers.contains(pairingDriverInfo.vehicle().plateNumber())) {
                            break;
                        }
                    }
                    // Clearing here keeps a skipped ignored driver from being returned when it was
                    // the last key in the queue.
                    pairingDriverInfo = null;
                }

                return pairingDriverInfo == null ?
                        new Pair<Integer, PairingDriverInfo>(NO_DRIVER, null) :
                        new Pair<>(DRIVER_FOUND, pairingDriverInfo);
            }
        })
                .compose(this.<Pair<Integer, PairingDriverInfo>>asyncCallWithinLifecycle())
                .subscribe(new Consumer<Pair<Integer, PairingDriverInfo>>() {
                    @Override
                    public void accept(Pair<Integer, PairingDriverInfo> nextDriver) throws Exception {
                        view.showPairingResult(nextDriver.first, nextDriver.second);
                    }
                }, RxUtils.errorConsumer());
    }

    @Override
    public void requestRide(@Nullable String driverKey) {
        // driverKey may be null and is passed unchanged to createRide.
        view.showLoading();

        requestSent = true;

        // The booking-update function is built from the booking as it is now. On success it marks
        // the local booking BROADCAST before the consumer runs.
        grabRidesRepository.createRide(bookingBundleUtil.getBooking(), driverKey)
                .compose(this.<RideResponse>asyncCallWithinLifecycle())
                .map(passengerAPI.updateLocalBookingObj(bookingBundleUtil.getBooking(), BookingStateEnum.BROADCAST, false, null))
                .subscribe(new Consumer<RideResponse>() {
                    @Override
                    public void accept(RideResponse rideResponse) throws Exception {
                        GrabNowPresenter.this.rideResponse = rideResponse;
                        GrabNowPresenter.this.rideCode = rideResponse.code();

                        // Starts the status loop, arms the 60-second auto-cancel and stops fare
                        // polling, since the quote no longer matters once the ride exists.
                        startRideStatusUpdates(rideCode);
                        scheduleAutoCancel();

                        RxUtils.dispose(fareDisposable);

                        Logger.debug(logTag, rideResponse.toString());
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) {
                        Logger.logException(logTag, e);

                        RideRequestError error = RideRequestError.getByVal(GrabErrorHelper.getReason(e));

                        RxUtils.dispose(fareDisposable);

                        // Maps the server reason to a view state: 5 for a bad or expired quote, 2
                        // for rejected parameters, concurrent rides or group policy, 3 for payment
                        // limits, and 4 otherwise. Fare polling stops in every case.
                        switch (error) {
                            case INVALID_QUOTE:
                            case EXPIRED_QUOTE:
                                showErrorState(5);
                                return;
                            case INVALID_PARAMETER:
                            case CONCURRENT_RIDE:
                            case VIOLATED_GROUP_POLICY:
                                showErrorState(2);
                                return;
                            case CASH_ONLY:
                            case INSUFFICIENT_CREDIT_BALANCE:
                                showErrorState(3);
                                return;
                            default:
                                showErrorState(4);
                        }
                    }

                    @Override
                    protected void onCancellation(CancellationException e) {
                        super.onCancellation(e);
                        Logger.logException(e);
                    }
                });
    }

    public boolean isRequestSent() {
        return requestSent;
    }

    /**
     * Each call makes one status request, with the default retry policy on failure, and replaces
     * statusDisposable. handleRideStatus turns this into a loop by scheduling another call while
     * the ride is ALLOCATING. A null code does nothing.
     */
    private void startRideStatusUpdates(final String code) {
        if (code != null) {
            Logger.debug(logTag, "Start updating ride status");

            statusDisposable = grabRidesRepository.getRideStatus(code)
                    .retryWhen(RetryPoliciesKt.defaultRetryPolicy())
                    .compose(this.<RideStatusResponse>asyncCall())
                    .map(passengerAPI.updateLocalBookingObj(bookingBundleUtil.getBooking(), false))
                    .subscribe(new Consumer<RideStatusResponse>() {
                        @Override
                        public void accept(RideStatusResponse rideStatusResponse) {
                            handleRideStatus(code, rideStatusResponse);

                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception e) throws Exception {
                            final String reason = GrabErrorHelper.getReason(e);
                            RideStatusError error = RideStatusError.getByVal(reason);

                            // A declined payment shows 3 and unallocated shows 0, and everything
                            // else shows 4. Each failure then resets the booking, so the ride code
                            // is cleared.
                            switch (error) {
                                case DECLINED_PAYMENT_METHOD:
                                    showErrorState(3);
                                    break;
                                case UNALLOCATED:
                                    showErrorState(0);
                                    break;
                                default:
                                    showErrorState(4);
                            }
                            resetBooking();
                        }
                    });
        }
    }

    /**
     * The codes used are 0 unallocated, 1 ride cancelled (whether the cancel succeeded or failed),
     * 2 request rejected, 3 payment problem, 4 other failure and 5 fare or quote changed.
     */
    private void showErrorState(int errorState) {
        view.showErrorState(errorState);
    }

    private void scheduleAutoCancel() {
        // Fires 60 seconds after a successful request unless the ride is allocated first. It stops
        // status polling and any pending retry before cancelling, so no status update lands after
        // the cancel.
        autoCancelDisposable = Observable.timer(60L, TimeUnit.SECONDS)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long timer) {
                        cancelSubscriptions();
                        cancelRide();
                    }
                }, RxUtils.errorConsumer());
    }

    /**
     * Disposes the status retry timer, the status poll and the fare poll; the auto-cancel timer is
     * handled on its own.
     */
    private void cancelSubscriptions() {
        RxUtils.dispose(statusRetryDisposable);
        RxUtils.dispose(statusDisposable);
        RxUtils.dispose(fareDisposable);
    }

    /**
     * Cancels the stored ride code, ignores the cancel response body and re-emits the saved ride
     * response, so the local booking is marked CANCELLED_PASSENGER. Success and failure both show
     * state 1; only failure logs the reason, and then the local booking is not updated.
     */
    private void cancelRide() {
        if (rideCode != null) {
            grabRidesRepository.cancelRide(rideCode)
                    .compose(this.<Response<Void>>asyncCallWithinLifecycle())
                    .flatMap(new Function<Response<Void>, SingleSource<RideResponse>>() {
                        @Override
                        public SingleSource<RideResponse> apply(Response<Void> voidResponse) throws Exception {
                            return toRideResponse(voidResponse);
                        }

                        public Single<RideResponse> toRideResponse(Response<Void> response) {
                            return Single.just(rideResponse);
                        }
                    })
                    .map(passengerAPI.updateLocalBookingObj(bookingBundleUtil.getBooking(), BookingStateEnum.CANCELLED_PASSENGER, false, null))
                    .subscribe(new Consumer<RideResponse>() {
                        @Override
                        public void accept(RideResponse value) {
                            onCancelled(value);
                        }

                        public void onCancelled(RideResponse rideResponse) {
                            Logger.debug(logTag, rideCode + " is successfully canceled");
                            showErrorState(1);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            handleCancelError(e);
                        }

                        public void handleCancelError(Throwable e) {
                            String errReason = GrabErrorHelper.getReason(e);
                            Logger.logException(logTag, "Failed to cancel " + rideCode + " reason=" + errReason, e);
                            showErrorState(1);
                        }
                    });
        }
    }

    /**
     * Waits 2 seconds, then makes the next status request, replacing any earlier retry timer in
     * statusRetryDisposable.
     */
    private void scheduleRideStatusRetry(final String code) {
        statusRetryDisposable = Observable.timer(2L, TimeUnit.SECONDS).compose(asyncCall()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long timer) {
                onRetryTimeout(timer);
            }

            public void onRetryTimeout(Long timer) {
                startRideStatusUpdates(code);
            }
        });
    }

    /**
     * Reached only from handleRideStatus on ALLOCATED, where no further status request is
     * scheduled, so the status loop ends here.
     */
    private void onRideAllocated(String code, RideStatusResponse rideStatus) {
        // The booking is saved before the status is shown. trackBookingStored runs only when the
        // DAO reports a single active booking.
        RxUtils.dispose(autoCancelDisposable);
        bookingDao.saveBooking(bookingBundleUtil.getBooking());
        showRideStatus(code, rideStatus);
        if (bookingDao.hasSingleActiveBooking()) {
            AnalyticsManager.getInstance().trackBookingStored();
        }
        AnalyticsManager.getInstance().trackRideAllocated();
    }

    private void showRideStatus(String code, RideStatusResponse rideStatus) {
        view.showRideStatus(code, rideStatus);
    }

    /**
     * Only ALLOCATING schedules another poll. ALLOCATED stores and shows the ride, while
     * COMPLETED, CANCELLED and any other status only log, which ends polling with no view update.
     */
    private void handleRideStatus(String code, RideStatusResponse rideStatus) {
        switch (rideStatus.status()) {
            case ALLOCATING: // Retry until allocated
                Logger.debug(logTag, code + " is ALLOCATING, updating one more time");
                scheduleRideStatusRetry(code);
                break;
            case ALLOCATED: // Save to local booking and show details to the user
                Logger.debug(logTag, code + " is ALLOCATED");
                onRideAllocated(code, rideStatus);
                break;
            case COMPLETED:
                Logger.debug(logTag, code + " is COMPLETED");
                break;
            case CANCELLED:
                Logger.debug(logTag, code + " is CANCELED");
                break;
            default:
                break;
        }
    }

    /**
     * The UNALLOCATED update uses rideCode before it is cleared. Afterwards cancelRide becomes a
     * no-op and the booking has no id.
     */
    private void resetBooking() {
        final Booking booking = bookingBundleUtil.getBooking();

        passengerAPI.updateLocalBookingObj(rideCode, booking, BookingStateEnum.UNALLOCATED, false);

        bookingBundleUtil.getBooking().setBookingId(null);
        rideCode = null;
    }

    @Override
    public void ignoreDriver(PairingDriverInfo pairingDriver) {
        // Cached entries for this plate stay in the map, but both caching and polling check this
        // set, so the driver is never returned.
        ignoredPlateNumbers.add(pairingDriver.vehicle().plateNumber());
    }

    @Override
    public void showPairingMode() {
        // Nearby pairing is chosen whenever "GOOGLE_NEARBY" is listed; any other list falls back
        // to PIN pairing, even one without "PIN_MATCHING".
        if (hailingOptions.pairingModes().contains("GOOGLE_NEARBY")) {
            view.showNearbyPairing();
        } else {
            view.showPinPairing();
        }
    }

    @Override
    public void checkPairingTimeout() {
        if (!isRequestSent()) {
            view.showPairingTimeout();
        }
    }

    @Override
    public void checkPairingModes() {
        // The unsupported screen is shown once per unrecognised mode. For example,
        // ["GOOGLE_NEARBY", "X", "Y"] triggers it twice, and an empty list never does.
        for (String mode : hailingOptions.pairingModes()) {
            if (!mode.equals("GOOGLE_NEARBY") && !mode.equals("PIN_MATCHING")) {
                view.showUnsupportedPairing();
            }
        }
    }
}
