/*
 * Fills a list of places from keyword searches, nearby lookups and most-frequently-used places,
 * and shows either that list or an error text. A search request either comes from mResultCache or
 * goes to PlacesAPI. The answer comes back through the @Subscribe methods of EventListener, which
 * store it in fields and call processReLoader. That restarts loader 0, and onCreateLoader passes
 * the stored frequent list, nearby response and search response to a PoiTabLoaderManager. With no
 * keyword, the mIsGetFrequentPlaces and mIsGetNearByPlaces flags hold back the loader until both
 * sources have answered.
 */
package com.zalnonia.passenger.poi.tabs;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.poi.PlacesAPIType;
import com.solrazo.passenger.poi.model.SolraZoPOI;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;
import com.solrazo.passenger.poi.model.eventbus.PlacesFrequentlyResponse;
import com.solrazo.passenger.poi.model.eventbus.PlacesGetNearbyResponse;
import com.solrazo.passenger.poi.model.eventbus.PlacesSearchResponse;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.poi.AbstractPoiFragment;
import com.zalnonia.passenger.poi.PlacesProviderEnum;
import com.zalnonia.passenger.poi.RemotePoiResult;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiTabFragment extends AbstractPoiFragment implements LoaderManager.LoaderCallbacks<RemotePoiResult> {

    /**
     * Set to true by a keyword search (mode 1). While it is true, a nearby response is stored but
     * does not restart the loader, so a late nearby answer cannot replace keyword results. Only
     * mode 2 with search type 1 sets it back to false.
     */
    private boolean mIsStopNearbySearch;

    /**
     * Search response for the current keyword, taken from the cache or from placesSearch, and
     * handed to the loader.
     */
    private PlacesSearchResponse mBundlePlacesSearch;
    /**
     * Last nearby response. When it is present, mode 2 with search type 1 reuses it instead of
     * sending a new request.
     */
    private PlacesGetNearbyResponse mBundleNearby;

    /**
     * The loader keeps this same list instance and sets a type on its elements, so the loader sees
     * whatever getFrequentPlaces last put here.
     */
    private List<PointOfInterest> mFrequentPlacesList = new ArrayList<>();
    /**
     * Readiness flags for the empty-keyword case. processReLoader restarts the loader only when
     * both are true.
     */
    private boolean mIsGetFrequentPlaces;
    private boolean mIsGetNearByPlaces;

    /**
     * Keyed by the keyword of the request each response answers, including keywords the user has
     * since moved away from.
     */
    private Map<String, PlacesSearchResponse> mResultCache = new HashMap<>();

    public PoiTabFragment() {
    }


    /**
     * The starting location is optional; when initLatLng is null, its key is simply left out of
     * the arguments.
     */
    public static PoiTabFragment newInstance(PlacesProviderEnum placesProviderEnum, int placesSearchType, LatLng initLatLng) {

        PoiTabFragment poiTabFragment = new PoiTabFragment();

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
        // With nothing to show, an error text is shown as a placeholder and a most-frequently-used
        // request is sent. Search type 1 maps to "pickup" and any other value to "dropoff". The
        // reply arrives in getFrequentPlaces.
        if (isListEmpty()) {
            showErrorText(2131100559);
            String nearbyType = mLastPlacesSearchType == 1 ? "pickup" : "dropoff";
            PlacesAPI.getInstance().getMostFrequentlyUsed(mLatLng, nearbyType);
        } else {
            showList();
        }
    }

    @Override
    public void processSearch(PlacesAPIRequest placesAPIRequest) {

        // The first two branches keep the current list without reloading when mNoNeedReload is set
        // and either the keyword is empty or the adapter reports that nothing changed.
        if (TextUtils.isEmpty(placesAPIRequest.getKeyword()) && mNoNeedReload) { //change from empty keyword to empty keyword
            showList();
        } else if ((mAdapter != null && mAdapter.isNoNeedToUpdate(placesAPIRequest)) && mNoNeedReload) {
            showList();
        } else {
            PlacesAPIType placesApiType = mPlacesProviderEnum.getPlacesAPIType();
            // Without an API type no request can be made, so the current list stays and an error
            // is logged.
            if (placesApiType == null) {
                Logger.error("PoiTabFragment", ">>>processSearch placesAPIType == null ");
                showList();
            } else {

                switch (placesAPIRequest.getSearchMode()) {
                    case 1:
                        mIsStopNearbySearch = true;//set stopNearbySearch flag = true when users search places
                        showLoader();
                        // With a keyword, processReLoader ignores the flags. Setting this one here
                        // means that once the keyword is cleared, only the nearby flag still holds
                        // back the reload.
                        mIsGetFrequentPlaces = true;
                        // On a cache hit the loader restarts from the stored response without any
                        // network call. On a miss, the answer later arrives in placesSearch.
                        if (mResultCache.containsKey(placesAPIRequest.getKeyword())) {
                            mBundlePlacesSearch = mResultCache.get(placesAPIRequest.getKeyword());
                            if (mBundlePlacesSearch != null) processReLoader();
                        } else {
                            PlacesAPI.getInstance().searchPlaces(placesApiType, placesAPIRequest, mLastPlacesSearchType);
                        }
                        break;
                    case 2:
                        // The nearby flag is cleared first, so an empty-keyword reload waits until
                        // a nearby answer is available again. It is set back right away when a
                        // stored response is reused or no nearby data is needed.
                        mIsGetNearByPlaces = false;
                        showLoader();
                        if (placesAPIRequest.getSearchType() == 1) {
                            mIsStopNearbySearch = false;//reset stopNearbySearch flag = false when Users remove the content
                            if (mBundleNearby != null) {
                                mIsGetNearByPlaces = true;
                                processReLoader();
                            } else
                                PlacesAPI.getInstance().getNearbyPlaces(placesApiType, placesAPIRequest);
                        } else {
                            mIsGetNearByPlaces = true;
                            processReLoader();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public Loader<RemotePoiResult> onCreateLoader(int id, Bundle args) {
       // The loader takes a snapshot of the fields at restart time. Any field changed later takes
       // effect only after another restartLoader.
       return new PoiTabLoaderManager(
               getActivity(),
               mLastPlacesSearchType,
               mLastKeyword,
               mLatLng,
               mFrequentPlacesList,
               mBundleNearby,
               mBundlePlacesSearch);
    }

    @Override
    public void onLoadFinished(Loader<RemotePoiResult> loader, RemotePoiResult result) {
        if (!isSafe()) return;
        // A null result, a null list and an empty list all lead to the error text. Which text is
        // shown depends on whether a keyword is current.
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

    // Without a keyword, wait until both frequent and nearby places have arrived
    private void processReLoader() {
        if (TextUtils.isEmpty(mLastKeyword) ) {
            if (mIsGetFrequentPlaces && mIsGetNearByPlaces) {
                getLoaderManager().restartLoader(0, null, this);
            }
        }else {
            // With a keyword, the stored search response is enough. Restarting loader 0 replaces
            // any load already running, so only the newest snapshot is delivered.
            getLoaderManager().restartLoader(0, null, this);
        }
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
        // Each call builds a listener that holds this fragment only weakly.
        return new EventListener(this);
    }

    // Place this EventListener class on the bottom of this class
    // Avoid to reference to field of Fragment directly within EventListener method
    // If it needs, call interface, or use WeakReference to reference field
    private static final class EventListener {
        /**
         * Each handler fetches the fragment from this reference and does nothing if it is gone or
         * isSafe() is false.
         */
        private final WeakReference<PoiTabFragment> mListener;

        public EventListener(PoiTabFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void placesSearch(PlacesSearchResponse response) {
            PoiTabFragment fragment = mListener.get();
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
                            fragment.mBundlePlacesSearch = response;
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
            PoiTabFragment fragment = mListener.get();
            if (fragment != null && fragment.isSafe()) {
                fragment.mIsGetNearByPlaces = true;
                if (response == null) {
                    fragment.mBundleNearby= null;
                    fragment.processReLoader();
                } else {
                    fragment.mBundleNearby = response;
                    // During a keyword search the response is only stored, and it is reused by the
                    // next mode 2 request with search type 1.
                    if (!fragment.mIsStopNearbySearch) {
                        fragment.processReLoader();
                    }
                }
            }
        }

        @Subscribe
        public void getFrequentPlaces(PlacesFrequentlyResponse response) {
            PoiTabFragment fragment = mListener.get();
            if (fragment != null && fragment.isSafe()) {
                fragment.mIsGetFrequentPlaces = true;
                if (response == null || response.getResult() == null) {
                    fragment.processReLoader();
                } else {
                    List<SolraZoPOI> grabPOIs = response.getResult();
                    // The list is cleared before refilling so entries from an earlier response do
                    // not stay. Places with invalid coordinates are dropped, and the rest are
                    // tagged with a heading id and this response's uuid.
                    fragment.mFrequentPlacesList.clear();
                    for (SolraZoPOI grabPOI : grabPOIs) {
                        PointOfInterest poi = grabPOI.createPointOfInterest();
                        if (LatLngUtils.isValidLatLng(poi.getLatitude(), poi.getLongitude())) {
                            poi.setHeadingResourceId(2131100702);
                            poi.setPoiServiceUuid(response.getUuid());
                            fragment.mFrequentPlacesList.add(poi);
                        }
                    }
                    fragment.processReLoader();
                }
            }
        }
    }

}
