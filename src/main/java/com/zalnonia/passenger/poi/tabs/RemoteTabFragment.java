/*
 * Shows keyword-search and nearby results through the same event-driven flow as PoiTabFragment,
 * but without most-frequently-used places. Requests go to PlacesAPI unless a cached or stored
 * response can be reused. Otto responses arrive in EventListener, which stores them in
 * placesSearchBundle or nearbyBundle. processReLoader restarts a RemoteTabLoaderManager each time,
 * with no readiness gating.
 */
package com.zalnonia.passenger.poi.tabs;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.poi.PlacesAPIType;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;
import com.solrazo.passenger.poi.model.eventbus.PlacesGetNearbyResponse;
import com.solrazo.passenger.poi.model.eventbus.PlacesSearchResponse;
import com.zalnonia.passenger.poi.AbstractPoiFragment;
import com.zalnonia.passenger.poi.PlacesProviderEnum;
import com.zalnonia.passenger.poi.RemotePoiResult;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RemoteTabFragment extends AbstractPoiFragment implements LoaderManager.LoaderCallbacks<RemotePoiResult> {

    /**
     * Search response for the current keyword, passed to the loader.
     */
    private PlacesSearchResponse placesSearchBundle;

    /**
     * Last nearby response. It is reused by mode 2 with search type 1 and cleared when a null
     * nearby response arrives.
     */
    private PlacesGetNearbyResponse nearbyBundle;

    /**
     * True during a keyword search. While it is set, nearby responses are stored without
     * restarting the loader.
     */
    private boolean isStopNearbySearch;

    /**
     * Search responses keyed by the keyword of the request they answer, so a repeated keyword
     * needs no new request.
     */
    private Map<String, PlacesSearchResponse> mResultCache = new HashMap<>();

    public RemoteTabFragment() {
    }


    /**
     * Builds the same arguments as PoiTabFragment.newInstance. The location key is present only
     * when initLatLng is not null.
     */
    public static RemoteTabFragment newInstance(PlacesProviderEnum placesProviderEnum, int placesSearchType, LatLng initLatLng) {

        RemoteTabFragment poiTabFragment = new RemoteTabFragment();

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PLACES_PROVIDER_NAME", placesProviderEnum.getFriendlyName());
        bundle.putInt("EXTRA_SEARCH_TYPE", placesSearchType);

        if (initLatLng != null) {
            bundle.putParcelable("EXTRA_INIT_LAT_LNG", initLatLng);
        }

        poiTabFragment.setArguments(bundle);

        return poiTabFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike PoiTabFragment, an empty list only shows the error text; no request is sent from
        // here.
        if (isListEmpty()) {
            showErrorText(2131100559);
        } else {
            showList();
        }
    }


    @Override
    public void processSearch(PlacesAPIRequest placesAPIRequest) {

        // The current list is kept without a reload when mNoNeedReload is set and the keyword is
        // empty or the adapter reports no change.
        if (TextUtils.isEmpty(placesAPIRequest.getKeyword()) && mNoNeedReload) { //change from empty keyword to empty keyword
            showList();
        } else if ((mAdapter != null && mAdapter.isNoNeedToUpdate(placesAPIRequest)) && mNoNeedReload) {
            showList();
        } else {
            PlacesAPIType placesApiType = mPlacesProviderEnum.getPlacesAPIType();
            // With no API type, nothing can be requested, so the current list is shown unchanged.
            if (placesApiType == null) {
                showList();
            } else {

                switch (placesAPIRequest.getSearchMode()) {
                    case 1:
                        isStopNearbySearch = true;//set stopNearbySearch flag = true when users search places
                        showLoader();
                        // A cache hit restarts the loader at once; a miss waits for placesSearch.
                        if (mResultCache.containsKey(placesAPIRequest.getKeyword())) {
                            placesSearchBundle = mResultCache.get(placesAPIRequest.getKeyword());
                            if (placesSearchBundle != null) processReLoader();
                        } else {
                            PlacesAPI.getInstance().searchPlaces(placesApiType, placesAPIRequest, mLastPlacesSearchType);
                        }
                        break;
                    case 2:
                        showLoader();
                        // For search type 1, a stored nearby response is reused and otherwise
                        // requested. Any other type restarts at once, and the loader then returns
                        // an empty list.
                        if (placesAPIRequest.getSearchType() == 1) {
                            isStopNearbySearch = false;//reset stopNearbySearch flag = false when Users remove the content
                            if (nearbyBundle != null) {
                                processReLoader();
                            } else
                                PlacesAPI.getInstance().getNearbyPlaces(placesApiType, placesAPIRequest);
                        } else {
                            processReLoader();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public Loader<RemotePoiResult> onCreateLoader(int id, Bundle args) {
        // Takes a snapshot of the current fields; later changes need another restart to reach the
        // loader.
        return new RemoteTabLoaderManager(
                getActivity(),
                mLastPlacesSearchType,
                mLastKeyword,
                mLatLng,
                nearbyBundle,
                placesSearchBundle);
    }

    @Override
    public void onLoadFinished(Loader<RemotePoiResult> loader, RemotePoiResult result) {
        if (!isSafe()) return;
        // A null or empty result shows the error text that matches whether a keyword is current.
        if (result != null && result.getList() != null && !result.getList().isEmpty()) {
            PlacesAPIRequest placesAPIRequest = result.getPlacesAPIRequest();
            updateList(result.getList(), placesAPIRequest);
            showList();
        } else {
            showErrorText(TextUtils.isEmpty(mLastKeyword) ? 2131100559 : 2131100604);
        }
    }

    @Override
    public void onLoaderReset(Loader<RemotePoiResult> loader) {
            /* no-op */
    }

    private void processReLoader() {
        // Restarting loader 0 replaces any running load, so only the newest stored responses are
        // turned into a list.
        getLoaderManager().restartLoader(0, null, this);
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
        return new EventListener(this);
    }

    // Place this EventListener class on the bottom of this class
    // Avoid to reference to field of Fragment directly within EventListener method
    // If it needs, call interface, or use WeakReference to reference field
    private static final class EventListener {
        /**
         * Held weakly; each handler returns silently if the fragment is gone or isSafe() is false.
         */
        private final WeakReference<RemoteTabFragment> mListener;

        public EventListener(RemoteTabFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void placesSearch(PlacesSearchResponse response) {
            RemoteTabFragment fragment = mListener.get();
            if (fragment != null && fragment.isSafe()) {
                if (response == null) {
                    fragment.showList();
                } else {
                    PlacesAPIType apiType = response.getType();
                    if (fragment.mPlacesProviderEnum != null && fragment.mPlacesProviderEnum.getPlacesAPIType() == apiType) {
                        // Cached under the keyword of the request it answers, and shown only when
                        // that keyword is still the current one.
                        String keyword = response.getRequest().getKeyword();
                        fragment.mResultCache.put(keyword, response);
                        if (TextUtils.equals(keyword, fragment.mLastKeyword)) {
                            fragment.placesSearchBundle = response;
                            fragment.processReLoader();
                        }
                    } else {
                        fragment.showList();
                    }
                }
            }
        }

        @Subscribe
        public void getNearby(PlacesGetNearbyResponse response) {
            RemoteTabFragment fragment = mListener.get();
            if (fragment != null && fragment.isSafe()) {
                if (response == null) {
                    fragment.nearbyBundle = null;
                    fragment.processReLoader();
                } else {
                    fragment.nearbyBundle = response;
                    if (!fragment.isStopNearbySearch) {
                        fragment.processReLoader();
                    }
                }
            }
        }
    }

}
