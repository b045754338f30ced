/*
 * Serves POI data to the richpoi contract from two places: nearby and keyword searches go straight
 * to the remote PlacesAPI, while favourites are read, saved and deleted through the local IPoiDao.
 * Every method returns an RxJava Single, and the local results are wrapped as successful
 * SearchResponse or DefaultResponse objects so callers handle both sources alike.
 */
package com.zalnonia.passenger.richpoi;

import com.solrazo.passenger.db.dao.poi.IPoiDao;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.richpoi.SearchResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.util.List;

public class PoiRepository implements PoiContract.Repository {

    private PlacesAPI placesApi;

    private IPoiDao poiDao;

    public PoiRepository(PlacesAPI placesApi, IPoiDao poiDao) {
        this.placesApi = placesApi;
        this.poiDao = poiDao;
    }

    @Override
    public Single<SearchResponse> getNearbyPois(String nsLatLng, String searchType) {
        // The Single from PlacesAPI is returned as-is, with no mapping or error handling added
        // here.
        return placesApi.suggestPoi(nsLatLng, searchType);
    }


    @Override
    public Single<SearchResponse> searchPois(String nsLatLng, String partialKeyword, String searchType, boolean isPartial,
            boolean is2DCoordSearch) {
        return placesApi.searchPoi(nsLatLng, partialKeyword, searchType, isPartial, is2DCoordSearch);
    }

    @Override
    public Single<SearchResponse> getFavouritePois(String language, String isoCode) {
        // Favourites from the DAO are placed into a response already marked successful; an empty
        // list still gives a successful response.
        return  poiDao.getFavourites()
                .map(new Function<List<PointOfInterest>, SearchResponse>() {
                    @Override
                    public SearchResponse apply(List<PointOfInterest> locations) throws Exception {
                        SearchResponse response = new SearchResponse();
                        response.setSuccess();
                        response.setFavouriteData(locations);
                        return response;
                    }
                });
    }

    @Override
    public Single<DefaultResponse> addFavourite(PointOfInterest location) {
        // A false from saveFavourite is turned into an error, so subscribers see either success or
        // failure.
        return poiDao.saveFavourite(location)
                .map(new Function<Boolean, DefaultResponse>() {
                    @Override
                    public DefaultResponse apply(Boolean success) throws Exception {
                        if (success) {
                            DefaultResponse response = new DefaultResponse();
                            response.setSuccess();
                            return response;
                        }
                        throw new RuntimeException("not saved successfully");
                    }
                });
    }

    @Override
    public Single<DefaultResponse> removeFavourite(final PointOfInterest location) {
        // Single.create defers deletePoi until subscription, so nothing is deleted unless someone
        // subscribes, and each subscription deletes again on the subscribing thread.
        return Single.create(new SingleOnSubscribe<DefaultResponse>() {
            @Override
            public void subscribe(SingleEmitter<DefaultResponse> emitter) throws Exception {
                // A false result from deletePoi becomes an error, and an exception thrown inside
                // subscribe is passed to onError by RxJava.
                if (poiDao.deletePoi(location.getUid())) {
                    DefaultResponse response = new DefaultResponse();
                    response.setSuccess();
                    emitter.onSuccess(response);
                } else {
                    emitter.onError(new RuntimeException("not delete successfully"));
                }
            }
        });
    }
}
