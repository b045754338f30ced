/*
 * Base fragment for one point-of-interest search tab. It reads the provider, the search type and
 * the start location from its arguments, then sets up a RecyclerView backed by a PoiAdapter.
 * search records the request state and hands the request to the subclass's processSearch, and
 * results come back through updateList. showLoader, showList and showErrorText switch between the
 * progress bar, the list and the empty text. Tapping an item sends analytics and returns the
 * chosen POI as the hosting activity's result, then finishes it.
 */
package com.zalnonia.passenger.poi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.KeyboardUtils;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

public abstract class AbstractPoiFragment extends ASafeFragment implements PoiAdapter.IPoiItemClickListener
{
    protected ProgressBar mSearchProgressView;
    protected TextView mNoResultTextView;

    protected RecyclerView mSearchRecyclerView;
    protected PoiAdapter mAdapter;
    /**
     * Starts as an empty list rather than null so the equals check in search works on the first
     * call.
     */
    protected List<String> mFavPoiUUIDList = Collections.emptyList();
    protected String mLastKeyword;
    protected PlacesProviderEnum mPlacesProviderEnum;
    /**
     * Mirrors the request's search type and falls back to 0 when the argument or the request is
     * missing; doAnalytics reads it.
     */
    protected int mLastPlacesSearchType;
    protected int mPlacesSearchMode;
    protected LatLng mLatLng;
    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * Set by search only when the favourites and the keyword match the previous call; this class
     * only sets it, and nothing here reads it.
     */
    protected boolean mNoNeedReload;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabbar_search_addr, container, false);
        mSearchProgressView = (ProgressBar) view.findViewById(R.id.progress_bar);
        mNoResultTextView = (TextView) view.findViewById(android.R.id.empty);
        mSearchRecyclerView = (RecyclerView) view.findViewById(R.id.last_location_list_view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null)
        {
            mPlacesProviderEnum = PlacesProviderEnum.getByName(extras.getString("EXTRA_PLACES_PROVIDER_NAME"));
            // The three views are found only in onCreateView, but these values are set here
            // because the arguments are read only once the view exists.
            mLastPlacesSearchType = extras.getInt("EXTRA_SEARCH_TYPE", 0);
            mLatLng = extras.getParcelable("EXTRA_INIT_LAT_LNG");
        }

        if (mSearchRecyclerView != null)
        {
            mAdapter = new PoiAdapter(getActivity());
            mAdapter.setOnItemClickListener(this);
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mSearchRecyclerView.setLayoutManager(mLinearLayoutManager);
            mSearchRecyclerView.setHasFixedSize(true);
            mSearchRecyclerView.setDrawingCacheEnabled(true);
            mSearchRecyclerView.setAnimationCacheEnabled(true);
            mSearchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any state other than idle, whether dragging or settling, hides the soft
                    // keyboard so it does not cover the results.
                    if(newState != RecyclerView.SCROLL_STATE_IDLE)
                    {
                        KeyboardUtils.hideKeyboard(AbstractPoiFragment.this.getActivity());
                    }
                }

            });
            mSearchRecyclerView.setAdapter(mAdapter);
            // State is restored only after the adapter is attached to the list; with a null bundle
            // this is a fresh start.
            mAdapter.onRestoreInstanceState(savedInstanceState);
        }

    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // The adapter writes its state into the same bundle before super saves the fragment's own
        // state.
        if (mAdapter != null)
        {
            mAdapter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    public void updateList(final List<PointOfInterest> list, PlacesAPIRequest request)
    {

        // The RecyclerView check also covers the adapter, which is created together with it in
        // onViewCreated.
        if (!isSafe() || mSearchRecyclerView == null)
        {
            return;
        }

        mAdapter.updateList(list,request);
    }

    /**
     * Show loader
     */
    public void showLoader()
    {
        if (!isSafe())
        {
            return;
        }
        if (mAdapter != null) {
            // Passing null clears the old results while the progress bar is shown; the list view's
            // visibility is left as it is.
            mAdapter.updateList(null,null);
        }
        mNoResultTextView.setVisibility(View.GONE);
        mSearchProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * Show list
     */
    public void showList()
    {
        if (!isSafe())
        {
            return;
        }
        mSearchRecyclerView.setVisibility(View.VISIBLE);
        mNoResultTextView.setVisibility(View.GONE);
        mSearchProgressView.setVisibility(View.GONE);
    }

    /**
     * Clears the list and shows the given error text.
     */
    public void showErrorText(int id)
    {
        if (!isSafe())
        {
            return;
        }
        if (mAdapter != null)
        {
            mAdapter.updateList(null, null);
        }
        mSearchRecyclerView.setVisibility(View.GONE);
        mNoResultTextView.setVisibility(View.VISIBLE);
        // The id is a string resource, and setText(int) resolves it to text.
        mNoResultTextView.setText(id);
        mSearchProgressView.setVisibility(View.GONE);
    }

    public boolean isListEmpty()
    {
        // Returns true when no adapter exists yet, as well as when it holds no items.
        return mAdapter == null || mAdapter.getItemCount() <= 0;
    }


    /**
     * Perform search
     */
    public abstract void processSearch(PlacesAPIRequest placesAPIRequest);

    protected void doAnalytics(PointOfInterest selected, int selectedPosition)
    {
        if (selected != null)
        {
            int searchType = 0;
            int resultListType = 0;

            // Search types 1 and 2 are sent as they are; any other value is reported as 0.
            switch (mLastPlacesSearchType)
            {
                case 1:
                    searchType = 1;
                    break;
                case 2:
                    searchType = 2;
                    break;
            }

            // POI types 1 and 2 are reported directly; getResultsSearch marks favourites with type
            // 2. Other types are reported by provider: POI_SERVICE gives 3, FOURSQUARE 4 and
            // GOOGLE 5, while any other provider leaves 0.
            switch (selected.getType())
            {
                case 1:
                    resultListType = 1;
                    break;
                case 2:
                    resultListType = 2;
                    break;
                default:
                    switch (mPlacesProviderEnum)
                    {
                        case FOURSQUARE:
                            resultListType = 4;
                            break;
                        case GOOGLE:
                            resultListType = 5;
                            break;
                        case POI_SERVICE:
                            resultListType = 3;
                            break;
                    }
                    break;
            }

            int analyticsSearchMode = 0;

            // Modes 1 to 3 pass through and others become 0. For example, search type 2, a GOOGLE
            // result of type 0 and mode 3 send (2, 5, 3).
            switch (mPlacesSearchMode)
            {
                case 1:
                    analyticsSearchMode = 1;
                    break;
                case 2:
                    analyticsSearchMode = 2;
                    break;
                case 3:
                    analyticsSearchMode = 3;
                    break;
            }

            AnalyticsManager.getInstance().sendPOISelection(searchType, resultListType, analyticsSearchMode, mLastKeyword, selectedPosition);
            // The timing event gets a flag for search type 1 instead of the type itself, with the
            // same list type, mode, keyword and position.
            AnalyticsManager.getInstance().sendSpendingTimeForSelectingPOI(searchType == 1, resultListType, analyticsSearchMode, mLastKeyword, selectedPosition);
        }
    }

    protected void search(PlacesAPIRequest placesAPIRequest, List<String> favouriteUIDs) {

        Activity activity = getActivity();

        if (!isSafe() || activity == null)
        {
            return;
        }

        // This is worked out before the fields below are overwritten, because it compares against
        // the previous call. For example, favourites [a, b] and keyword "air" both repeated give
        // true; an empty favourites list always gives false.
        mNoNeedReload = favouriteUIDs.size() != 0 && favouriteUIDs.equals(mFavPoiUUIDList) && placesAPIRequest != null && TextUtils.equals(mLastKeyword, placesAPIRequest.getKeyword());
        mFavPoiUUIDList = favouriteUIDs;
        if (placesAPIRequest != null) {
            mPlacesSearchMode = placesAPIRequest.getSearchMode();
        }

        // A null request keeps the old search mode and location but resets the type to 0 and the
        // keyword to null; processSearch is still called with null.
        mLastPlacesSearchType = placesAPIRequest != null ? placesAPIRequest.getSearchType() : 0;
        mLastKeyword = placesAPIRequest != null ? placesAPIRequest.getKeyword() : null;

        if (placesAPIRequest != null) {
            mLatLng = new LatLng(placesAPIRequest.getRefLatitude(), placesAPIRequest.getRefLongitude());
        }

        processSearch(placesAPIRequest);
    }

    @Override public void onItemClicked(PointOfInterest poi, int position) {
        if(isSafe() && poi != null)
        {
            // The adapter position starts at 0, so the analytics position starts at 1.
            doAnalytics(poi,position+1);
            int index;
            // Only POI_SERVICE results carry a real rank; for example, position 2 gives rank 3.
            // MAP, GOOGLE and FOURSQUARE share -3, FAVOURITE is -2 and any other provider is -5.
            switch (mPlacesProviderEnum) {
            case POI_SERVICE:
                index = position + 1;
                break;
            case MAP:
            case GOOGLE:
            case FOURSQUARE:
                index = -3;
                break;
            case FAVOURITE:
                index = -2;
                break;
            default:
                index = -5;
            }
            setSelectedPoi(poi, index, mPlacesProviderEnum.getFriendlyName());
        }
    }

    protected void setSelectedPoi(PointOfInterest poi,int rank,String tabName)
    {
        if (!isSafe() || poi == null)
        {
            return;
        }

        // The POI is packed with Parceler under the poiAsJson key, next to its rank and the tab's
        // display name, and goes back as RESULT_OK before the hosting activity finishes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("poiRank", rank);
        returnIntent.putExtra("poiAsJson", Parcels.wrap(poi));
        returnIntent.putExtra("poiTabName", tabName);
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();

    }

}
