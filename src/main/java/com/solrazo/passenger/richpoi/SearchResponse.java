/*
 * Adds search results and favourites, as PointOfInterest lists, to PoiDefaultResponse. The setters
 * store the given list itself, so setter and getter callers share the same list object.
 */
package com.solrazo.passenger.richpoi;

import com.solrazo.passenger.model.PointOfInterest;

import java.util.List;

public class SearchResponse extends PoiDefaultResponse {

    private List<PointOfInterest> searchPoiResult;
    /**
     * Package-private, so code in the same package can read or replace it without the setter.
     */
    List<PointOfInterest> favouriteData;

    public List<PointOfInterest> getSearchPoiResult() {
        return searchPoiResult;
    }

    public void setSearchPoiResult(List<PointOfInterest> searchPoiResult) {
        this.searchPoiResult = searchPoiResult;
    }

    public List<PointOfInterest> getFavouriteData() {
        return favouriteData;
    }

    public void setFavouriteData(List<PointOfInterest> favouriteData) {
        this.favouriteData = favouriteData;
    }
}
