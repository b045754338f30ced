/*
 * Exposes client-level backend calls as RxJava types: announcements, feature flags, nearby taxis,
 * supply pooling and deeplink submission. Each method picks an API, either ClientApi or the
 * services API for nearby taxis. It then applies one of the HttpResponseMapper transformers and
 * unwraps or reshapes the result. getAnnouncement validates the location before choosing between
 * the general and the nearby endpoint, and getFeatures caches the fetched flags as JSON in
 * PreferenceUtils.
 */
package com.zalnonia.passenger.repository;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.AnnouncementResponse;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.solrazo.passenger.rest.model.NearbyTaxiResponse;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.v3.models.Nearby;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.utils.HttpResponseMapper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Client Repository Implementation
 */
public class ClientRepositoryImpl implements ClientRepository {

    private ClientApi clientApi;
    private HttpResponseMapper responseMapper;
    private PreferenceUtils preferenceUtils;
    private IGrabServicesAPI servicesApi;
    private SDKLocationProvider locationProvider;
    private final PassengerStorage passengerStorage;

    public ClientRepositoryImpl(ClientApi clientApi,
                                HttpResponseMapper responseMapper,
                                PreferenceUtils preferenceUtils,
                                IGrabServicesAPI servicesAPI,
                                SDKLocationProvider locationProvider,
                                PassengerStorage passengerStorage) {
        this.clientApi = clientApi;
        this.responseMapper = responseMapper;
        this.preferenceUtils = preferenceUtils;
        this.servicesApi = servicesAPI;
        this.locationProvider = locationProvider;
        this.passengerStorage = passengerStorage;
    }

    @Override
    public Single<AnnouncementResponse> getAnnouncement(Location location) {
        Single<Response<AnnouncementResponse>> single;
        // A null location falls back to the location-independent endpoint instead of failing.
        if (location == null) {
            single = clientApi.getAnnouncement();
        } else {
            // Coordinates that LatLngUtils rejects return the mapper's bad-request error with no
            // request made.
            boolean isLatLngVerified = LatLngUtils.isValidLatLng(location.getLatitude(), location.getLongitude());
            if (!isLatLngVerified) {
                return responseMapper.badRequestError();
            }
            single = clientApi.getNearbyAnnouncements(location.getLatitude(), location.getLongitude());
        }
        // Both endpoint choices share the same transformer and null-body fallback below.
        return single.compose(responseMapper.singleResponseTransformer()).map(new Function<Response<AnnouncementResponse>, AnnouncementResponse>() {
                    @Override
                    public AnnouncementResponse apply(Response<AnnouncementResponse> response) throws Exception {
                        // A null body is replaced by a default object, because map must not emit
                        // null.
                        return response.body() == null ? new AnnouncementResponse() : response.body();
                    }
                });
    }

    @Override
    public Single<FeatureResponse> getFeatures() {
        return clientApi.getFeatures()
                .compose(responseMapper.singleResponseTransformer())
                .map(new Function<Response<FeatureResponse>, FeatureResponse>() {
                    @Override
                    public FeatureResponse apply(Response<FeatureResponse> response) throws Exception {
                        return response.body() == null ? new FeatureResponse() : response.body();
                    }
                })
                .doOnSuccess(new Consumer<FeatureResponse>() {
                    @Override
                    public void accept(FeatureResponse featureResponse) throws Exception {
                        preferenceUtils.setFeatureApiResponse(featureResponse.toJsonString());
                    }
                });
    }

    @Override
    public Single<NearbyTaxiResponse> getNearbyTaxis(double latitude, double longitude, final TaxiType taxiType) {
        // taxiType is dereferenced directly, so a null value throws before a Single is returned;
        // singleBodyTransformer hands map the body list itself rather than a Response.
        return servicesApi.getNearByDriversAndETA(latitude, longitude, taxiType.getId())
                .compose(responseMapper.singleBodyTransformer())
                .map(new Function<List<Nearby>, NearbyTaxiResponse>() {
                    @Override
                    public NearbyTaxiResponse apply(List<Nearby> nearbyList) throws Exception {
                        List<NearbyTaxiDriver> nearbyDriverList = new ArrayList<>();
                        // Drivers from every Nearby entry are appended into one list in order; an
                        // empty list yields a successful response with no drivers.
                        for (Nearby nearby : nearbyList) {
                            nearbyDriverList.addAll(nearby.drivers());
                        }

                        NearbyTaxiResponse response = new NearbyTaxiResponse();
                        // The response is marked successful whenever this map runs; error paths
                        // end before it.
                        response.setSuccess();
                        response.setNearbyDriverList(nearbyDriverList);
                        response.setTaxiType(taxiType);
                        return response;
                    }
                });
    }

    @Override
    public Single<SupplyPoolingResponse> requestSupplyPooling(Booking booking) {
        // The booking and its pick-up and drop-off are dereferenced directly, so a null among them
        // throws here, before any Single exists; the result passes through singleErrorTransformer
        // with no null-body fallback.
        return clientApi.getSupplyPooling(booking.getDistance(),
                booking.getDurationInSec(),
                booking.getDistanceProvider(),
                booking.getDistanceSignature(),
                booking.getPickUp().getLatitude(),
                booking.getPickUp().getLongitude(),
                booking.getDropOff().getLatitude(),
                booking.getDropOff().getLongitude(),
                booking.getPickUp().getAddress(),
                booking.getPickUp().getFullAddress(),
                booking.getDropOff().getAddress(),
                booking.getDropOff().getFullAddress())
                .compose(responseMapper.singleErrorTransformer());
    }

    @Override
    public Completable submitDeeplink(String utmSource,
                                     String utmMedium,
                                     String utmCampaign,
                                     String utmContent, String clickTimeMillisecond) {
        // The arguments are forwarded unchanged; the Completable only signals completion or an
        // error shaped by completableErrorTransformer.
        return clientApi.submitDeeplink(utmSource, utmMedium, utmCampaign, utmContent, clickTimeMillisecond)
                .compose(responseMapper.completableErrorTransformer());
    }
}
