/*
 * Adapts the services API to the repository interface. The service list is passed through
 * unchanged. The nearby-driver and quote calls unwrap Retrofit responses, reject unsuccessful
 * ones, re-key the body for lookup and attach the max-age header value in a ResponseWrapper.
 * Failures surface as the error of the returned Single rather than as a value.
 */
package com.zalnonia.passenger.booking.repository;

import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.solrazo.passenger.model.ResponseWrapper;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.rest.v3.models.Nearby;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.requests.QuoteRequest;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.utils.GrabServicesUtil;
import com.solrazo.passenger.utils.HttpHeaderUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * This class provides the implementation to send and receive response for services request from server.
 */
public class GrabServicesRepositoryImpl implements IGrabServicesRepository {
    /**
     * Set once in the constructor; every repository call is forwarded to it.
     */
    private IGrabServicesAPI service;

    public GrabServicesRepositoryImpl(IGrabServicesAPI service) {
        this.service = service;
    }


    @Override
    public Single<List<GrabBusiness>> getServices(double latitude, double longitude) {
        return service.getServices(latitude, longitude);
    }

    @Override
    public Single<ResponseWrapper<Map<String, Nearby>>> getNearbyDriversAndEta(double latitude, double longitude, List<Integer> serviceIds) {
        // Service ids are sent as one comma-separated string, e.g. [2, 5, 11] becomes "2,5,11".
        return service
                .getNearByDriversAndETA(latitude, longitude, TextUtils.join(",", serviceIds))
                .map(new Function<Response<List<Nearby>>, ResponseWrapper<Map<String, Nearby>>>() {
                    @Override
                    public ResponseWrapper<Map<String, Nearby>> apply(Response<List<Nearby>> response) throws Exception {
                        // A non-2xx status throws with the raw response description. This turns
                        // the Single into an error instead of emitting a wrapper with no data.
                        if (!response.isSuccessful()) {
                            throw new RuntimeException(response.raw().toString());
                        }

                        return ResponseWrapper.<Map<String, Nearby>>builder().
                                setData(toNearbyMap(response.body()))
                                .setMaxAge(HttpHeaderUtils.getMaxAge(response.headers(), -1))
                                .build();
                    }
                });
    }

    @Override
    public Single<ResponseWrapper<SparseArrayCompat<Quote>>> getQuote(QuoteRequest request) {
        return service.getQuote(request)
                .map(new Function<Response<List<Quote>>, ResponseWrapper<SparseArrayCompat<Quote>>>() {
                    @Override
                    public ResponseWrapper<SparseArrayCompat<Quote>> apply(Response<List<Quote>> quoteListResponse) throws Exception {
                        if (!quoteListResponse.isSuccessful()) {
                            throw new RuntimeException(quoteListResponse.raw().toString());
                        }

                        return ResponseWrapper.<SparseArrayCompat<Quote>>builder()
                                .setData(toQuoteSparseArray(quoteListResponse.body()))
                                .setMaxAge(HttpHeaderUtils.getMaxAge(quoteListResponse.headers(), -1))
                                .build();
                    }
                });
    }

    /**
     * Keys each Nearby by the joined form of its own service ids. When two entries produce the
     * same key, the later one replaces the earlier. A null body throws, which reaches subscribers
     * as the Single's error.
     */
    Map<String, Nearby> toNearbyMap(List<Nearby> nearbyList) {
        if (nearbyList == null) {
            throw new RuntimeException("NearBy not found!");
        }

        Map<String, Nearby> nearby = new HashMap<>();
        for (Nearby n : nearbyList) {
            nearby.put(GrabServicesUtil.joinIds(n.serviceIds()), n);
        }

        return nearby;
    }

    /**
     * Indexes quotes by serviceID, and a repeated id keeps the last quote. SparseArrayCompat keeps
     * keys sorted, so valueAt(0) yields the quote with the lowest id.
     */
    SparseArrayCompat<Quote> toQuoteSparseArray(List<Quote> quoteList) {
        if (quoteList == null) {
            throw new RuntimeException("Quote is not available");
        }

        SparseArrayCompat<Quote> quoteArray = new SparseArrayCompat<>();
        for (Quote quote : quoteList) {
            quoteArray.put(quote.serviceID(), quote);
        }

        return quoteArray;
    }

}
