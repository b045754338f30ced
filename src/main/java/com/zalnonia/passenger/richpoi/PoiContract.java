/*
 * Declares the three roles of the place-search screen: Repository returns each network call as a
 * single-result RxJava Single, View receives what to display, and Presenter reacts to user and
 * location events. Through IStateHolder, the Presenter also keeps its state across recreation.
 */
package com.zalnonia.passenger.richpoi;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.richpoi.SearchResponse;
import com.zalnonia.passenger.IStateHolder;

import io.reactivex.Single;

import java.util.List;

public interface PoiContract {
    interface Repository {
        /**
         * PoiPresenter passes the location formatted by LatLngUtils.formatLatLng, the keyword as
         * typed, the per-keyword flag as locationRequired and the flag fixed at construction as
         * fromHitchRoute.
         */
        Single<SearchResponse> searchPois(String nsLatLng, String partialKeyword,
                                          String searchType, boolean locationRequired, boolean fromHitchRoute);

        Single<SearchResponse> getFavouritePois(String nsLatLng, String searchType);

        Single<SearchResponse> getNearbyPois(String nsLatLng, String searchType);

        Single<DefaultResponse> addFavourite(PointOfInterest poi);

        Single<DefaultResponse> removeFavourite(PointOfInterest poi);
    }

    interface View {

        void setViewMode(boolean expanded, int height);

        void showResults(List<PointOfInterest> poiList, boolean isSearching);

        /**
         * rank is the one-based number PoiPresenter computes from the list position or from the
         * place's own rank.
         */
        void showPoiDetails(PointOfInterest poi, int position, int rank);

        void closeSearch();

        void showFavouriteAdded(PointOfInterest poi, int position, int rank);

        void showLoading();

        void hideLoading();

        void showFavouriteRemoved(PointOfInterest poi, int position, int rank);
    }

    interface Presenter extends IStateHolder {
        void updateLocation(LatLng latLng);

        void onPoiClicked(PointOfInterest poi, int position);

        void onCloseClicked();

        void addFavourite(PointOfInterest poi, int position);

        void removeFavourite(PointOfInterest poi, int position);

        void onStart();

        void onKeywordChanged(String keyword, boolean isFromHitchRoute);

        String getCurrentKeyword();

        void onViewModeToggled(int rcvHeight);

        /**
         * Switches between the list and the map of places.
         */
        void selectViewMode(int viewMode);
    }
}
