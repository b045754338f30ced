/*
 * Shows the user's ride bookings in a list with a placeholder that has a loading state.
 * onCreateView builds the list and placeholder. With no session id it empties the list at once;
 * otherwise it asks PassengerAPI for history since the last stored update time. The response event
 * reaches a static EventListener that holds only a weak reference to the fragment and starts the
 * loader. The loader's data goes to the adapter, whose callback shows the placeholder only when
 * the list is empty.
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
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.GetBookingHistoryResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.EmptyView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

public class HistoryFragment extends AAppBarFragment implements LoaderManager.LoaderCallbacks<List<Booking>> {
    public static final String TAG = HistoryFragment.class.getSimpleName();

    /**
     * initLoader with an id that already has a loader reuses that loader, so later history
     * responses do not create a second loader for id 19.
     */
    private final int LOADER_ID = 19;

    private RecyclerView mRecyclerView;
    private HistoryBookingAdapter mAdapter;
    private EmptyView mEmptyView;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_history, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mEmptyView = (EmptyView) view.findViewById(R.id.layoutEmpty);
        mEmptyView.setMessage(getString(R.string.no_booking_history));
        mEmptyView.setImage(R.drawable.ic_my_history_empty_big);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setLoading(true);

        mAdapter = new HistoryBookingAdapter(getContext());
        mAdapter.setCallback(mHistoryListener);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // updateList(null) empties the adapter, and its callback then shows the placeholder, with
        // loading switched off on the next line.
        if (!PassengerStorage.getInstance().hasSessionId()) {
            mAdapter.updateList(null);
            mEmptyView.setLoading(false);
        } else {
            long lastTimeUpdateHistory = PassengerStorage.getInstance().getLastHistoryUpdateTime();
            // A stored time of 0 is sent as null rather than as a zero timestamp.
            PassengerAPI.getInstance().getBookingHistory(lastTimeUpdateHistory == 0 ? null : Long.valueOf(lastTimeUpdateHistory), null);
        }

        return view;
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
        // A new listener is built on each call. Its weak reference means the subscriber does not
        // keep the fragment reachable.
        return new EventListener(HistoryFragment.this);
    }

    private static final class EventListener {
        private final WeakReference<HistoryFragment> mListener;

        public EventListener(HistoryFragment listener) {
            this.mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void onGetBookingHistory(GetBookingHistoryResponse event) {
            HistoryFragment fragment = mListener.get();
            // The loader starts only if the fragment has not been collected and isSafe() holds.
            if (fragment != null && fragment.isSafe()) {
                fragment.getLoaderManager().initLoader(fragment.LOADER_ID, null, fragment);
            }
        }
    }

    //#region Loader Manager Callbacks

    @Override
    public Loader<List<Booking>> onCreateLoader(int id, Bundle args) {
        // Shows the loading state again whenever a loader is created.
        mEmptyView.setLoading(true);

        return HistoryLoader.newInstance(getActivity(), HistoryLoader.TYPE_RIDES);
    }

    @Override
    public void onLoadFinished(Loader<List<Booking>> loader, List<Booking> data) {
        if (isSafe() && mAdapter != null && loader != null) {
            mEmptyView.setLoading(false);
            // Only the loader with LOADER_ID updates the list, while the loading state is cleared
            // for any id.
            switch (loader.getId()) {
                case LOADER_ID:
                    mAdapter.updateList(data);

                    isLastItemDisplaying(mRecyclerView);
                    break;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<List<Booking>> loader) {
        // Drops the loader's data from the adapter, which then shows the placeholder through the
        // empty-view callback.
        mAdapter.updateList(null);
        isLastItemDisplaying(mRecyclerView);
    }

    //#endregion

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // mEmptyView is set only in onCreateView, so hints that arrive before the view exists are
        // not passed to super at all.
        if (isSafe() && mEmptyView != null) {
            super.setUserVisibleHint(isVisibleToUser);

            if (isVisibleToUser) {
                isLastItemDisplaying(mRecyclerView);
            }
        }
    }

    //#region Functions

    private IHistoryAdapterListener mHistoryListener = new IHistoryAdapterListener() {
        @Override
        public void handleEmptyView(boolean isShowEmptyView) {
            // Called after every updateList, with whether the adapter now has zero items.
            if (mEmptyView != null) {
                mEmptyView.setVisibility(isShowEmptyView ? View.VISIBLE : View.GONE);
            }
        }
    };

    //#endregion

}
