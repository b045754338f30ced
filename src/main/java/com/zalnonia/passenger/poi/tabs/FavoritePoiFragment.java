/*
 * Shows saved favourite places as a list tab, loaded through FavoritePoiLoaderManager. Each
 * processSearch call restarts loader 0 with this fragment as its callbacks. onCreateLoader then
 * builds a fresh loader from the current mLastKeyword and mLatLng. onLoadFinished shows either the
 * list or a no-saved-locations message. showLoader is called as soon as the view exists, before
 * any load has run.
 */
package com.zalnonia.passenger.poi.tabs;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.poi.AbstractPoiFragment;
import com.zalnonia.passenger.poi.PlacesProviderEnum;

import java.util.List;

public class FavoritePoiFragment extends AbstractPoiFragment implements LoaderManager.LoaderCallbacks<List<PointOfInterest>> {

    /**
     * Stores the provider's friendly name and the search type under the same argument keys that
     * MapPoiFragment uses.
     */
    public static FavoritePoiFragment newInstance(PlacesProviderEnum pPlacesProviderEnum, int pSearchType) {
        FavoritePoiFragment lResult = new FavoritePoiFragment();
        Bundle lParams = new Bundle();
        lParams.putString("EXTRA_PLACES_PROVIDER_NAME", pPlacesProviderEnum.getFriendlyName());
        lParams.putInt("EXTRA_SEARCH_TYPE", pSearchType);
        lResult.setArguments(lParams);
        return lResult;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoader();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public Loader<List<PointOfInterest>> onCreateLoader(int id, Bundle args) {
        // The keyword and location are read only here, at creation, so a new keyword takes effect
        // only through a restart.
        return new FavoritePoiLoaderManager(getActivity(), mLastKeyword, mLatLng);
    }

    @Override
    public void onLoadFinished(Loader<List<PointOfInterest>> loader, List<PointOfInterest> data) {
        if (isSafe()) {
            // A null list and an empty list both end in the no-saved-locations text; a non-empty
            // list is shown with null as updateList's second argument.
            if (data == null || data.isEmpty()) {
                showErrorText(R.string.no_saved_locations);
            }
            else {
                showList();
                updateList(data, null);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<List<PointOfInterest>> loader) {
    }

    @Override
    public void processSearch(PlacesAPIRequest pPlacesAPIRequest) {
        if (isSafe()) {
            // restartLoader drops any earlier loader, so onCreateLoader runs again and picks up
            // the current keyword instead of reusing old results.
            getLoaderManager().restartLoader(0, null, this);
        }
    }
}
