/*
 * Loads one ride booking, then polls its status every second to keep a tracking view updated about
 * the driver. start() is the entry point: with no booking it goes through loadBooking, which finds
 * the latest current ride or reads the booking from the local database, falling back to the ride
 * and status endpoints. Once a booking exists, status polling, taxi-type lookup and driver-info
 * loading run side by side and share the presenter's fields. setArguments should run before
 * start(), and saveState/restoreState carry taxi types, driver and responses across recreation.
 */
package com.zalnonia.passenger.tracking.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.solrazo.passenger.base.api.RetryPoliciesKt;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.TaxiTypeResponse;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.response.CurrentRidesResponse;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.utils.BookingUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.optional.Optional;
import com.solrazo.units.services.ServicesUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.tracking.RidesTrackingPresenter;
import com.zalnonia.passenger.tracking.view.RidesTrackingView;
import com.zalnonia.passenger.utils.BundleUtils;
import com.zalnonia.passenger.utils.ConnectionUtils;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RidesTrackingPresenterImpl extends RxPresenter implements RidesTrackingPresenter {
    public static final String TAG = RidesTrackingPresenterImpl.class.getSimpleName();
    /**
     * Comes from the arguments, or from the latest current ride when the arguments have none; the
     * tracking and driver-info requests use it.
     */
    private String bookingId;
    private RidesTrackingView view;
    private IGrabRidesApi grabRidesApi;
    private PassengerAPI passengerApi;
    private IntermediatePassengerAPI intermediatePassengerApi;
    private IBookingDao bookingDao;

    private Driver driver;
    /**
     * Keyed by the taxi type id parsed as an int; an empty array counts as no taxi types at all
     * (see hasTaxiTypes).
     */
    private SparseArray<TaxiType> taxiTypes;
    private Booking booking;
    private RideResponse rideResponse;
    private RideStatusResponse rideStatusResponse;
    /**
     * A status handed in through the arguments; while set, fetchDriverInfo uses it instead of
     * requesting the status.
     */
    private RideStatusResponse pendingRideStatus;
    /**
     * When true, showBookingDetails does nothing, so the combined booking-and-driver view is never
     * shown.
     */
    private boolean fromSplash;

    /**
     * Guard so only one booking load runs at a time; it is cleared on success, on an empty
     * current-rides result and on every load error.
     */
    private boolean loadingBooking = false;
    /**
     * Counts the restarts made by handleError; once it reaches 2, errors go to the view instead of
     * retrying.
     */
    private int retryCount = 0;
    private Context context;

    /**
     * Handle for the status polling stream; null or disposed means tracking is not running.
     */
    private Disposable trackingDisposable;


    public RidesTrackingPresenterImpl(RidesTrackingView view, IRxBinder rxBinder, IGrabRidesApi grabRidesApi,
                                      PassengerAPI passengerApi, IntermediatePassengerAPI intermediatePassengerAPI,
                                      Context context, IBookingDao bookingDao) {
        super(rxBinder);
        this.grabRidesApi = grabRidesApi;
        this.passengerApi = passengerApi;
        this.view = view;
        this.intermediatePassengerApi = intermediatePassengerAPI;
        this.context = context;
        this.bookingDao = bookingDao;

    }

    @Override
    public void setArguments(Bundle args) {
        // Read before the null check because BundleUtils is given args as is; the other values are
        // only read from a non-null bundle.
        this.taxiTypes = (SparseArray) BundleUtils.get("taxiTypeArray", args);
        if (args != null) {
            bookingId = args.getString("bookingId");
            // Uses the same key that saveState writes for rideStatusResponse.
            pendingRideStatus = args.getParcelable("arg_ride_status_resp");
            fromSplash = args.getBoolean("arg_from_splash", false);
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            // The current taxiTypes is passed as the default, so a bundle without the key does not
            // wipe types that were already set.
            this.taxiTypes = BundleUtils.getOrDefault("taxiTypeArray", bundle, taxiTypes);
            this.rideResponse = bundle.getParcelable("arg_ride_resp");
            this.rideStatusResponse = bundle.getParcelable("arg_ride_status_resp");
            this.driver = bundle.getParcelable("driver");
        }
    }

    @Override
    public void saveState(Bundle outState) {
        // Writes the keys restoreState reads. The booking itself is not saved, so after recreation
        // start() loads it again, but fetchDriverInfo can use the restored driver without a
        // request.
        outState.putSparseParcelableArray("taxiTypeArray", taxiTypes);
        outState.putParcelable("driver", driver);
        outState.putParcelable("arg_ride_status_resp", rideStatusResponse);
        outState.putParcelable("arg_ride_resp", rideResponse);
    }

    /**
     * Does nothing while another load is running. TextUtils.isEmpty is true for both null and "",
     * so a missing id falls back to the latest current ride.
     */
    private void loadBooking(String bookingId) {
        if (!loadingBooking) {
            this.bookingId = bookingId;
            loadingBooking = true;
            if (TextUtils.isEmpty(bookingId)) {
                Logger.logMessage(TAG + ":Booking id is not coming in bundle");
                fetchLastRide();
            } else {
                fetchBooking(bookingId);
            }
        }
    }

    /**
     * Also used as the retry path from handleError. With a booking loaded it only fills in what is
     * missing and starts polling if it is not running.
     */
    @Override
    public void start() {
        if (booking == null) {
            loadBooking(bookingId);
        } else {
            if (!hasTaxiTypes()) {
                fetchTaxiTypes();
            }
            if (!hasDriverInfo()) {
                fetchDriverInfo();
            }
            if (!isTrackingDriver()) {
                startTrackingDriver(bookingId);
            }
        }
    }

    /**
     * loadingBooking stays true on the success path until fetchBooking finishes, so a start() in
     * between cannot begin a second load.
     */
    private void fetchLastRide() {
        grabRidesApi.getCurrentRides()
                .compose(this.<CurrentRidesResponse>asyncCallWithinLifecycle())
                .subscribe(new Consumer<CurrentRidesResponse>() {
                    @Override
                    public void accept(CurrentRidesResponse currentRidesResponse) throws Exception {
                        if (currentRidesResponse.isEmpty()) {
                            // No current ride: the view waits and the guard is released so a later
                            // start() can try again.
                            view.showWaiting();
                            loadingBooking = false;
                        } else {
                            String lastRide = currentRidesResponse.getLastRide();
                            // Stored in the field so the polling and driver-info calls made after
                            // fetchBooking use the same ride id.
                            bookingId = lastRide;
                            fetchBooking(lastRide);
                        }
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception t) throws Exception {
                        Logger.logException(t);
                        loadingBooking = false;
                        // Only retries or reports when a network is connected; offline failures
                        // are logged and just release the guard.
                        if (ConnectionUtils.isConnected(context)) {
                            handleError(t);
                        }
                    }
                });
    }

    private void fetchBooking(final String bookingId) {
        Logger.debug(TAG, "Loading booking " + bookingId);
        // The local database is checked first; only a missing booking costs two network calls,
        // which zip waits on together and merges into one Booking.
        bookingDao.getBookingById(bookingId).flatMap(new Function<Optional<Booking>, SingleSource<Booking>>() {
            @Override
            public SingleSource<Booking> apply(Optional<Booking> bookingOptional) throws Exception {
                if (bookingOptional.isPresent()) {
                    return Single.just(bookingOptional.get());
                } else {
                    Logger.debug(TAG, "Booking Not found in local Database");
                    Single<RideResponse> rideResponseSingle = grabRidesApi.getRide(bookingId);
                    Single<RideStatusResponse> rideStatusResponseSingle = grabRidesApi.getRideStatus(bookingId);
                    return Single.zip(rideResponseSingle, rideStatusResponseSingle, new BiFunction<RideResponse, RideStatusResponse, Booking>() {
                        @Override
                        public Booking apply(RideResponse rideResponse, RideStatusResponse rideStatusResponse) throws Exception {
                            Booking booking = BookingUtils.fromResponses(rideResponse, rideStatusResponse);
                            // The id is set here to the requested id rather than taken from the
                            // responses.
                            booking.setBookingId(bookingId);
                            return booking;
                        }
                    });
                }
            }
        }).compose(this.<Booking>asyncCallWithinLifecycle())
                .subscribe(new Consumer<Booking>() {
                    @Override
                    public void accept(Booking booking) throws Exception {
                        // The booking must be stored before the next calls: startTrackingDriver
                        // and fetchDriverInfo pass this field into their local-update mappers, and
                        // fetchTaxiTypes reads its pickup point, which would fail on null.
                        RidesTrackingPresenterImpl.this.booking = booking;
                        loadingBooking = false;
                        view.showBooking(booking);
                        startTrackingDriver(RidesTrackingPresenterImpl.this.bookingId);

                        fetchTaxiTypes();
                        fetchDriverInfo();
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception t) throws Exception {
                        Logger.logException(t);
                        // Cleared before handleError, because its retry goes through loadBooking,
                        // which would skip the load while the guard is still set.
                        loadingBooking = false;
                        if (ConnectionUtils.isConnected(context)) {
                            handleError(t);
                        }
                    }
                });
    }

    /**
     * Worked example: the first failure moves retryCount from 0 to 1 and restarts, the second
     * moves it to 2 and restarts, and the third shows the no-driver state instead.
     */
    private void handleError(Throwable t) {
        if (retryCount < 2) {
            ++retryCount;
            start();
        } else {
            Logger.error(TAG, "Show Retry for error : " + Log.getStackTraceString(t));
            view.showNoDriver();
        }
    }

    public boolean isTrackingDriver() {
        return trackingDisposable != null && !trackingDisposable.isDisposed();
    }

    /**
     * Only one polling stream is kept; a running one is disposed through stop() before a new one
     * starts.
     */
    public void startTrackingDriver(String rideId) {
        if (isTrackingDriver()) {
            Logger.error(TAG, "startTrackingDriver should not called if tracking is already running");
            stop();
        }
        // One status request, retried on error by the default retry policy and, through
        // repeatWhen, resubscribed 1000 ms after each success, which gives polling once a second.
        // It uses asyncCall rather than the lifecycle variant, so it runs until stop() or a final
        // error.
        trackingDisposable = grabRidesApi.getRideStatus(rideId)
                .compose(this.<RideStatusResponse>asyncCall())
                .retryWhen(RetryPoliciesKt.defaultRetryPolicy())
                .repeatWhen(new Function<Flowable<Object>, Publisher<Object>>() {
                    @Override
                    public Publisher<Object> apply(Flowable<Object> flowable) throws Exception {
                        return flowable.delay(1000, TimeUnit.MILLISECONDS);
                    }
                }).map(passengerApi.updateLocalBookingObj(booking, false))
                .map(new Function<RideStatusResponse, RideStatusResponse>() {
                    @Override
                    public RideStatusResponse apply(RideStatusResponse rideStatusResponse) {
                        RideStatus status = rideStatusResponse.status();
                        // On completion, keep the last known status data with the completed state
                        if (status == RideStatus.COMPLETED && RidesTrackingPresenterImpl.this.rideStatusResponse != null) {
                            return RidesTrackingPresenterImpl.this.rideStatusResponse.toBuilder().setStatus(status).build();
                        }
                        return rideStatusResponse;
                    }
                })
                .subscribe(new Consumer<RideStatusResponse>() {
                    @Override
                    public void accept(RideStatusResponse rideResponse) {
                        // Driver.createFrom is given the stored rideResponse, which stays null
                        // until fetchDriverInfo or restoreState sets it.
                        rideStatusResponse = rideResponse;
                        view.updateDriverStatus(Driver.createFrom(RidesTrackingPresenterImpl.this.rideResponse, rideResponse),
                                rideStatusResponse);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception t) throws Exception {
                        // Reached only once the retry policy gives up; polling then ends and the
                        // view is told there is no driver.
                        Logger.logCrash(t);
                        view.showNoDriver();
                    }
                });
    }

    @Override
    public void stop() {
        // Setting the field to null makes isTrackingDriver false at once, so start() will begin a
        // new stream. Lifecycle-bound loads are not disposed here.
        RxUtils.dispose(trackingDisposable);
        trackingDisposable = null;
    }

    /**
     * Needs a loaded booking. Types are requested only when none are held and the booking has a
     * pickup point; held types are applied directly, and with neither nothing happens.
     */
    private void fetchTaxiTypes() {
        if (!hasTaxiTypes() && booking.getPickUp() != null) {
            PointOfInterest pickUp = booking.getPickUp();
            intermediatePassengerApi.requestTaxiTypes(pickUp.getLatitude(), pickUp.getLongitude())
                    .toObservable()
                    .flatMap(new Function<TaxiTypeResponse, Observable<TaxiType>>() {
                        @Override
                        public Observable<TaxiType> apply(TaxiTypeResponse taxiTypeResponse) throws Exception {
                            List<TaxiType> taxiTypeList = taxiTypeResponse.getTaxiTypeList();
                            // A response without a list fails the stream into
                            // RxUtils.errorConsumer(), leaving taxiTypes unchanged.
                            return taxiTypeList == null
                                    ? Observable.error(new RuntimeException("No TaxiType exist"))
                                    : Observable.fromIterable(taxiTypeList);
                        }
                    })
                    .collectInto(new SparseArray<TaxiType>(), new BiConsumer<SparseArray<TaxiType>, TaxiType>() {
                        @Override
                        public void accept(SparseArray<TaxiType> sparseArray, TaxiType taxiType) throws Exception {
                            try {
                                // An id of "12" is stored under key 12; a non-numeric id is logged
                                // and that type is dropped, so the rest are still kept.
                                sparseArray.put(Integer.parseInt(taxiType.getId()), taxiType);
                            } catch (NumberFormatException e) {
                                Logger.logException(e);
                            }
                        }
                    }).compose(this.<SparseArray<TaxiType>>asyncCallWithinLifecycle()).subscribe(new Consumer<SparseArray<TaxiType>>() {
                @Override
                public void accept(SparseArray<TaxiType> taxiTypeSparseArray) throws Exception {
                    // An empty result still replaces the field, but hasTaxiTypes stays false, so
                    // the next start() asks again.
                    taxiTypes = taxiTypeSparseArray;
                    assignTaxiType();
                }
            }, RxUtils.errorConsumer());
        } else if (hasTaxiTypes()) {
            assignTaxiType();
        }
    }

    private void assignTaxiType() {
        // Checked before the overwrite, so details are shown only when the booking first gains a
        // taxi type, not on every refresh.
        boolean hasTaxiType = booking.getTaxiType() != null;
        // SparseArray.get returns null for an unknown key, so a type id missing from the array
        // sets the booking's taxi type to null.
        booking.setTaxiType(taxiTypes.get(ServicesUtils.parseTaxiTypeId(booking)));
        view.setRefreshing(false);
        if (!hasTaxiType) {
            showBookingDetails();
        }
    }

    private void fetchDriverInfo() {
        // Driver, status and ride response restored from the bundle are shown without any request.
        if (hasDriverInfo()) {
            view.showDriverStatus(driver, rideStatusResponse);
        } else {
            Single<RideStatusResponse> rideStatusSingle = pendingRideStatus == null
                    ? grabRidesApi.getRideStatus(bookingId)
                    : Single.just(pendingRideStatus);
            // The ride request and the status (from the arguments or requested) run together; the
            // ride response is first passed through updateLocalBookingObj with the booking and
            // current taxi types.
            Single.zip(grabRidesApi.getRide(bookingId)
                            .map(passengerApi.updateLocalBookingObj(booking, taxiTypes)), rideStatusSingle,
                    new BiFunction<RideResponse, RideStatusResponse, Driver>() {
                        @Override
                        public Driver apply(RideResponse rideResponse, RideStatusResponse status) {
                            // The zip function also fills the fields that hasDriverInfo checks, so
                            // later start() calls skip this load.
                            rideStatusResponse = status;
                            RidesTrackingPresenterImpl.this.rideResponse = rideResponse;
                            return Driver.createFrom(rideResponse, status);
                        }
                    }).compose(this.<Driver>asyncCallWithinLifecycle())
                    .map(passengerApi.saveBookingWithDriverInfo(booking))
                    .subscribe(new Consumer<Driver>() {
                        @Override
                        public void accept(Driver info) {
                            driver = info;
                            view.showDriverStatus(info, rideStatusResponse);
                            // fetchTaxiTypes and this method both end in showBookingDetails, which
                            // needs both the driver and the taxi type, so the combined view
                            // appears once the second of the two finishes.
                            showBookingDetails();
                        }
                    }, RxUtils.errorConsumer());
        }
    }

    private void showBookingDetails() {
        if (hasDriverInfo() && !fromSplash) {
            if (booking.getTaxiType() != null) {
                view.showBookingWithDriver(booking, driver);
            }
        }
    }

    private boolean hasDriverInfo() {
        // All three are needed because views and Driver.createFrom use the status and ride
        // response together with the driver.
        return driver != null && rideStatusResponse != null && rideResponse != null;
    }

    private boolean hasTaxiTypes() {
        return taxiTypes != null && taxiTypes.size() > 0;
    }
}
