/*
 * Shows the delivery bookings from booking history in a list that a Loader fills. The empty view
 * starts out visible and loading. When a GetBookingHistoryResponse arrives on the event bus,
 * EventListener calls initLoader with LOADER_ID. That creates a HistoryLoader of type
 * TYPE_DELIVERIES, and onLoadFinished passes its list to the adapter. The adapter then reports
 * through mHistoryListener whether the empty view should stay visible. The response's contents are
 * never read; it only triggers the load.
 */
package com.zalnonia.passenger.history;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.GetBookingHistoryResponse;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.EmptyView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

public class HistoryGrabFoodFragment extends AAppBarFragment implements LoaderManager.LoaderCallbacks<List<Booking>> {

    public static final String TAG = HistoryGrabFoodFragment.class.getSimpleName();

    /**
     * The id passed to initLoader, and the only id onLoadFinished acts on. Results from a loader
     * with any other id are ignored.
     */
    private final int LOADER_ID = 30;

    private RecyclerView mRecyclerView;
    private HistoryBookingAdapter mAdapter;
    private EmptyView mEmptyView;

    public HistoryGrabFoodFragment() {
    }

    public static HistoryGrabFoodFragment newInstance() {

        return new HistoryGrabFoodFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_history_list, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.list_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mEmptyView = (EmptyView) rootView.findViewById(R.id.empty_view);
        mEmptyView.setMessage(getString(R.string.history_food_no_tips));
        mEmptyView.setImage(R.drawable.wallet_taps_img_early_morning);
        // The empty view stays visible with its spinner until the first load finishes. After that,
        // handleEmptyView decides its visibility from the adapter's item count.
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setLoading(true);

        mAdapter = new HistoryBookingAdapter(getContext());
        mAdapter.setCallback(mHistoryListener);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        return rootView;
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

    @Override
    public Loader<List<Booking>> onCreateLoader(int id, Bundle args) {
        // The loader manager calls this only when no loader with this id exists yet. A later
        // initLoader for the same id reuses that loader, so this spinner is not set again.
        mEmptyView.setLoading(true);
        return HistoryLoader.newInstance(getActivity(), HistoryLoader.TYPE_DELIVERIES);
    }

    @Override
    public void onLoadFinished(Loader<List<Booking>> loader, List<Booking> data) {

        // Results that arrive while isSafe() is false are dropped without touching any view.
        if (!isSafe()) {
            return;
        }

        if (mAdapter == null || loader == null) {
            return;
        }
        mEmptyView.setLoading(false);
        switch (loader.getId()) {
            case LOADER_ID: {
                // The adapter receives the loader's list and then reports emptiness back through
                // mHistoryListener.
                mAdapter.updateList(data);
                isLastItemDisplaying(mRecyclerView);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<List<Booking>> loader) {
        // On reset the loader's data is no longer valid, so the adapter is cleared with null
        // rather than keeping the old list.
        mAdapter.updateList(null);
        isLastItemDisplaying(mRecyclerView);
    }

    /**
     * Called by the adapter after each list update. When it has rows the empty view is hidden;
     * when it has none the empty view is shown.
     */
    private IHistoryAdapterListener mHistoryListener = new IHistoryAdapterListener() {
        @Override
        public void handleEmptyView(boolean isShowEmptyView) {

            if (mEmptyView != null) {
                mEmptyView.setVisibility(isShowEmptyView ? View.VISIBLE : View.GONE);
            }
        }
    };

    private static final class EventListener {

        /**
         * Held weakly, so an event bus subscription does not keep a destroyed fragment reachable.
         */
        private final WeakReference<HistoryGrabFoodFragment> mListener;

        public EventListener(HistoryGrabFoodFragment listener) {

            mListener = new WeakReference<HistoryGrabFoodFragment>(listener);
        }

        @Subscribe
        public void onGetBookingHistory(GetBookingHistoryResponse result) {

            HistoryGrabFoodFragment listener = mListener.get();
            // Events for a fragment that has been collected or is not safe are ignored.
            if (listener == null || !listener.isSafe()) {
                return;
            }
            // The fragment itself is the callbacks object, so results come back to its
            // onLoadFinished.
            listener.getLoaderManager().initLoader(listener.LOADER_ID, null, listener);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Before the view exists, or while isSafe() is false, the hint is dropped and super is not
        // called, so getUserVisibleHint keeps its previous value.
        if (!isSafe() || mEmptyView == null) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isLastItemDisplaying(mRecyclerView);
        }
    }
}
