/*
 * Turns booking and location data into quote and taxi-type requests against
 * IGrabServicesRepository, and reports outcomes as response objects posted on EventBus. Fare
 * requests go through fetchEstimatedFare. It checks the booking and session, builds a QuoteRequest
 * for the booking's single taxi type, applies the first returned quote through a caller-supplied
 * Action, then posts an EstimatedFareResponse. Taxi types come from requestTaxiTypes, whose Single
 * fetchTaxiTypes subscribes and posts. The only instance state is the repository; session state is
 * read from the PassengerStorage singleton on each call.
 */
package com.zalnonia.passenger.booking.repository;

import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.ResponseWrapper;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.poi.PoiUtil;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.TaxiTypeResponse;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;
import com.solrazo.passenger.rest.v3.models.requests.QuoteRequest;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Action;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.BookingUtils;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class IntermediatePassengerAPI {
    public static final String TAG = IntermediatePassengerAPI.class.getSimpleName();
    /**
     * Orders taxi types by ascending priority with null priorities last. For example, priorities
     * 2, null, 1 sort to 1, 2, null, and two nulls compare as equal.
     */
    private static final Comparator<TaxiType> PRIORITY_COMPARATOR = new Comparator<TaxiType>() {
        @Override
        public int compare(TaxiType taxiType, TaxiType taxiType2) {
            return comparePriority(taxiType, taxiType2);
        }

        public int comparePriority(TaxiType taxiType, TaxiType taxiType2) {
            return taxiType.getPriority() == null
                    && taxiType2.getPriority() == null
                            ? 0
                            : taxiType.getPriority() == null
                            ? 1
                            : taxiType2.getPriority() == null
                            ? -1
                            : taxiType.getPriority().compareTo(taxiType2.getPriority());
        }
    };

    private IGrabServicesRepository grabServicesRepository;

    public IntermediatePassengerAPI(final IGrabServicesRepository mGrabServicesRepository) {
        this.grabServicesRepository = mGrabServicesRepository;
    }

    /**
     * The quote lands on the bundle through BookingUtils.applyQuote. The outcome reaches listeners
     * only through the EventBus post in fetchEstimatedFare.
     */
    public void fetchQuoteForBundle(final BookingBundleUtil bundleUtil) {
        fetchEstimatedFare(bundleUtil.getBooking(), new Action<Quote>() {
            @Override
            public void accept(Quote quote) {
                BookingUtils.applyQuote(bundleUtil, quote);
            }
        });
    }

    /**
     * Same flow as fetchQuoteForBundle, but writes the quote onto the booking itself.
     */
    public void fetchQuote(final Booking booking) {
        fetchEstimatedFare(booking, new Action<Quote>() {
            @Override
            public void accept(Quote quote) {
                BookingUtils.applyQuoteToBooking(booking, quote);
            }
        });
    }

    /**
     * Invalid input is reported synchronously on the caller's thread, without a network call. A
     * missing pickup, first drop-off or taxi type id posts a failed response, and an empty session
     * id posts an unauthorized one.
     */
    private void fetchEstimatedFare(final Booking booking, final Action<Quote> action) {
        if (booking.getPickUp() == null
                || booking.getMultiDropOff().getPoi(0) == null
                || booking.getTaxiTypeId() == null) {
            EstimatedFareResponse estimatedFareResponse = EstimatedFareResponse.empty();
            estimatedFareResponse.setFail();
            EventBus.post(estimatedFareResponse);
            return;
        }

        String sessionId = PassengerStorage.getInstance().getSessionId();
        Logger.debug(TAG, ">>>getEstimatedFare");
        if (TextUtils.isEmpty(sessionId)) {
            EstimatedFareResponse response = EstimatedFareResponse.empty();
            response.setUnauthorized();
            EventBus.post(response);
            return;
        }

        long pickupTimeInMillis = booking.getPickUpTimeInMillis();

        Advanced advanced = null;
        // Only a positive pickup time produces an Advanced block with that instant. A zero or
        // negative value sends the request without one.
        if (pickupTimeInMillis > 0) {
            advanced = Advanced.create(new Date(pickupTimeInMillis));
        }

        QuoteRequest.Builder builder = QuoteRequest.builder();
        builder.setAdvance(advanced);
        // The request asks for exactly one service, the booking's taxi type id, so the response
        // normally holds at most one quote.
        QuoteRequest request = builder
                .setItinerary(PoiUtil.getPlacesItinerary(booking.getItinerary()))
                .setServices(Arrays.asList(Integer.valueOf(booking.getTaxiTypeId())))
                .build();

        // The map step runs on an io thread, so TaxiType.fillQuote and the caller's Action modify
        // the booking there before the response is posted. The subscription's Disposable is not
        // kept, so the request cannot be cancelled from this class.
        grabServicesRepository.getQuote(request)
                .map(new Function<ResponseWrapper<SparseArrayCompat<Quote>>, EstimatedFareResponse>() {
                    @Override
                    public EstimatedFareResponse apply(ResponseWrapper<SparseArrayCompat<Quote>> responseWrapper) throws Exception {
                        SparseArrayCompat<Quote> quotes = responseWrapper.data();
                        EstimatedFareResponse response;

                        // Only the first entry is used. An empty result marks the response failed
                        // instead of raising an error.
                        if (quotes.size() > 0) {
                            Quote quote = quotes.valueAt(0);
                            TaxiType.fillQuote(booking.getTaxiType(), quote);
                            action.accept(quote);
                            response = EstimatedFareResponse.create(quote);
                            response.setSuccess();
                        } else {
                            response = EstimatedFareResponse.empty();
                            response.setFail();
                        }

                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<EstimatedFareResponse>() {
                    @Override
                    public void accept(EstimatedFareResponse response) throws Exception {
                        EventBus.post(response);
                    }
                }, new Consumer<Throwable>() {
                    // Covers network errors, the repository's exceptions for unsuccessful or empty
                    // responses, and anything thrown by fillQuote or the Action. Listeners get an
                    // empty response carrying the throwable.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(TAG, "getEstimatedFare.onFailure(), msg: " + throwable.getMessage());
                        EstimatedFareResponse response = EstimatedFareResponse.empty();
                        response.setFailure(throwable);
                        EventBus.post(response);
                    }
                });
    }

    /**
     * Subscribes on an io thread and posts whatever TaxiTypeResponse results, building a failure
     * response from any error; the caller gets nothing back.
     */
    public void fetchTaxiTypes(double latitude, double longitude) {
        requestTaxiTypes(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<TaxiTypeResponse>() {
                    @Override
                    public void accept(TaxiTypeResponse response) throws Exception {
                        EventBus.post(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TaxiTypeResponse response = new TaxiTypeResponse();
                        response.setFailure(throwable);
                        EventBus.post(response);
                    }
                });
    }

    /**
     * @param latitude  ORIGIN RELATED
     * @param longitude ORIGIN RELATED
     */
    public Single<TaxiTypeResponse> requestTaxiTypes(double latitude, double longitude) {
        // The session and coordinate checks run when this method is called, not when the Single is
        // subscribed. No session gives an unauthorized response, and invalid coordinates give a
        // failed one; both come from Single.just without touching the repository.
        Single<TaxiTypeResponse> taxiTypeResponseSingle;

        if (!PassengerStorage.getInstance().hasSessionId()) {
            TaxiTypeResponse response = new TaxiTypeResponse();
            response.setUnauthorized();
            taxiTypeResponseSingle = Single.just(response);
        } else if (!LatLngUtils.isValidLatLng(latitude, longitude)) {
            TaxiTypeResponse response = new TaxiTypeResponse();
            response.setFail();
            taxiTypeResponseSingle = Single.just(response);
        } else {
            taxiTypeResponseSingle = grabServicesRepository.getServices(latitude, longitude)
                    .map(new Function<List<GrabBusiness>, TaxiTypeResponse>() {
                        @Override
                        public TaxiTypeResponse apply(List<GrabBusiness> grabBusinessList) throws Exception {
                            List<TaxiType> taxiTypes = toTaxiTypes(grabBusinessList);

                            TaxiTypeResponse response = new TaxiTypeResponse();
                            response.setSuccess();

                            // taxiTypes is never null here because toTaxiTypes always builds a new
                            // list. Collections.sort is stable, so types with equal priority keep
                            // the order toTaxiTypes produced.
                            if (response.isSuccess() && taxiTypes != null) {
                                Collections.sort(taxiTypes, PRIORITY_COMPARATOR);
                                response.setTaxiTypeList(taxiTypes);
                            }

                            return response;
                        }
                    });
        }

        return taxiTypeResponseSingle;
    }

    /**
     * Flattens business, group and service entries into TaxiTypes, skipping null group or service
     * lists and every pooled entry. Ride type depends only on the business: FOOD gives 4, DELIVERY
     * gives 3, anything else 0. For example, a FOOD business with one group holding a plain and a
     * pooled service yields one TaxiType with ride type 4. A null input list, or a null name()
     * reaching the switch, throws NullPointerException.
     */
    private List<TaxiType> toTaxiTypes(List<GrabBusiness> grabBusinesses) {
        List<TaxiType> taxiTypes = new ArrayList<>();
        for (GrabBusiness grabBusiness : grabBusinesses) {
            List<Group> groups = grabBusiness.groups();
            if (groups != null) {
                for (Group group : groups) {
                    List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
                    if (serviceAndPools != null) {
                        for (ServiceAndPool serviceAndPool : serviceAndPools) {
                            if (!serviceAndPool.isPool()) {
                                int rideType;

                                switch (grabBusiness.name()) {
                                    case FOOD:
                                        rideType = 4;
                                        break;
                                    case DELIVERY:
                                        rideType = 3;
                                        break;
                                    default:
                                        rideType = 0;
                                        break;
                                }

                                taxiTypes.add(TaxiType.create(serviceAndPool, rideType));
                            }
                        }
                    }
                }
            }
        }

        return taxiTypes;
    }

}
