package com.zalnonia.passenger.booking.repository;

import android.support.v4.util.SparseArrayCompat;

import com.solrazo.passenger.model.ResponseWrapper;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.rest.v3.models.Nearby;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.requests.QuoteRequest;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * This class provides the interface methods to send and receive response for services request
 */
public interface IGrabServicesRepository {

    /**
     * operation to get list of services
     *
     * @param latitude  user latitude
     * @param longitude user longitude
     * @return list of businesses with available services
     */
    Single<List<GrabBusiness>> getServices(double latitude, double longitude);

    /**
     * operation to get nearby drivers and ETA
     *
     * @param latitude   user latitude
     * @param longitude  user longitude
     * @param serviceIds service ids
     * @return map of service, service nearby
     */
    Single<ResponseWrapper<Map<String, Nearby>>> getNearbyDriversAndEta(double latitude, double longitude, List<Integer> serviceIds);

    /**
     * operation to get Estimate fare
     *
     * @param request quote request
     * @return map of service, quote
     */
    Single<ResponseWrapper<SparseArrayCompat<Quote>>> getQuote(QuoteRequest request);

}
