package com.solrazo.passenger.poi;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.response.PredictResponse;
import com.solrazo.passenger.poi.service.ISolraZoPlacesAPI;
import com.solrazo.passenger.richpoi.ReverseGeocodeResponse;
import com.solrazo.passenger.richpoi.SearchResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.LatLngUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Thin wrapper that turns app models into ISolraZoPlacesAPI calls.
 */
public class PlacesAPI {
    private ISolraZoPlacesAPI mSolraZoPlacesService;

    public PlacesAPI(ISolraZoPlacesAPI service) {
        mSolraZoPlacesService = service;
    }

    /**
     * Reverse Geocode API
     *
     * @param latLng inputted latlng
     */
    public Single<ReverseGeocodeResponse> reverseGeocode(LatLng latLng) {

        // The coordinate is sent as the string from LatLngUtils.formatLatLng, not as a LatLng.
        return mSolraZoPlacesService
                .reverseGeocode(LatLngUtils.formatLatLng(latLng));
    }

    /**
     *
     * @param poi Selected POI
     * @param rank Rank in suggestion displayed
     * @param isPrefilled Whether the POI was prefilled
     * @param accessPointMacAddress MAC address of the access point (if available)
     * @param searchType search type of the selection
     * @param bookingCode booking code for this booking
     */
    public Completable sendPoiSelectionForDataLogging(PointOfInterest poi, int rank, boolean isPrefilled, String accessPointMacAddress, String searchType, String bookingCode) {
        // All arguments, including the session id, are read when this method is called, not when
        // the Completable is subscribed. A null poi throws here. isPrefilled is sent as 1 or 0.
        return mSolraZoPlacesService
                .sendPoiSelectionForDataLogging(poi.getPoiServiceUuid(), poi.getUid(), searchType, rank, poi.getApi(), isPrefilled ? 1:0, accessPointMacAddress, PlacesAPIConstant.POI_API_LOG_VERSION, bookingCode, PassengerStorage.getInstance().getSessionId());
    }

    public Single<PredictResponse> predict(String location, float accuracy, String accessPointMacAddress) {
        return mSolraZoPlacesService
                .predict(location, accuracy, accessPointMacAddress);
    }

    /**
     * Get some POI for given keyword
     * @param keyword search keyword
     */
    public Single<SearchResponse> searchPoi(String reference, String keyword, String searchType, boolean xCountry, boolean isFromHitchRoute) {

        return mSolraZoPlacesService
                .searchPoi(reference, keyword, searchType, xCountry);
    }

    public Single<SearchResponse> suggestPoi(String reference, String type) {
        return mSolraZoPlacesService
                .suggestPoi(reference, type);
    }

}
