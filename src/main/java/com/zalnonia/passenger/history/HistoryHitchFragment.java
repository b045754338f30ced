/*
 * Shows the passenger's hitch booking history. loadHistoryBookings sends a request through
 * GrabHitchAPI only when the view exists, the fragment is visible to the user and no request is
 * pending. It is called from onViewCreated, setUserVisibleHint and onResume, so whichever call
 * comes last with all three conditions met starts the request. The reply arrives later on the
 * event bus as a HitchGetBookingsResponse for EventListener. EventListener clears mIsLoading and
 * passes the bookings to showSuccessResult, or calls showFailedResult and shows a toast.
 * mIsLoading is the shared state that keeps at most one request pending per fragment instance.
 */
package com.zalnonia.passenger.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingsResponse;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.EmptyView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HistoryHitchFragment extends AAppBarFragment {

    private RecyclerView mRecyclerView;
    /**
     * Stops loadHistoryBookings from touching mEmptyView, mRecyclerView or the adapter before
     * onViewCreated has set them up. setUserVisibleHint can run before the view exists.
     */
    private boolean mIsViewCreated;
    /**
     * Set when a request is sent. It is cleared when a non-null response reaches a live fragment,
     * and in onViewCreated when the fragment is restored.
     */
    private boolean mIsLoading;
    private HistoryHitchAdapter mAdapter;
    private static final String STATE_IS_LOADING = "STATE_IS_LOADING";
    private EmptyView mEmptyView;

    public HistoryHitchFragment() {
    }

    public static HistoryHitchFragment newInstance() {
        return new HistoryHitchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history_list, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.list_view);
        mEmptyView = (EmptyView) rootView.findViewById(R.id.empty_view);
        mEmptyView.setMessage(getString(R.string.dialog_no_hitch_bookings_text));
        mEmptyView.setImage(R.drawable.hitch_ontrack_png);
        mEmptyView.setLoading(true);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The pending-request flag is saved with the instance state.
        outState.putBoolean(STATE_IS_LOADING, mIsLoading);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // A recreated fragment has no request of its own in flight, so loading starts again.
            mIsLoading = false;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new HistoryHitchAdapter(this);
        mAdapter.setCallback(mHistoryHitchListener);
        mRecyclerView.setAdapter(mAdapter);

        // The flag must be set before the call, because loadHistoryBookings checks it.
        mIsViewCreated = true;
        loadHistoryBookings();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible starts a load when none is pending. Becoming hidden does nothing,
        // because getUserVisibleHint() is then false.
        loadHistoryBookings();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadHistoryBookings();
    }

    private void loadHistoryBookings() {
        // Example: a tab that is both resumed and made visible calls this twice. The first call
        // sets mIsLoading, so the second is skipped.
        if (mIsViewCreated && getUserVisibleHint() && !mIsLoading) {
            mIsLoading = true;
            mEmptyView.setLoading(true);
            mEmptyView.setVisibility(View.VISIBLE);
            // The list stays hidden until showSuccessResult makes it visible. A failed load leaves
            // it hidden.
            mRecyclerView.setVisibility(View.GONE);
            // The result is not returned here; it arrives later as a HitchGetBookingsResponse
            // handled by EventListener.
            GrabHitchAPI.getInstance().getBookings(CacheUtils.getTaxiTypeId(), "passenger", true);
        }
    }

    private void showSuccessResult(ArrayList<HitchBooking> data) {
        mEmptyView.setLoading(false);
        mRecyclerView.setVisibility(View.VISIBLE);

        // Only finished bookings are kept: the three cancelled states, COMPLETED, PAYING and
        // UNALLOCATED. Null entries and WAITING, PICKING_UP or DROPPING_OFF are dropped. Example:
        // [COMPLETED, null, WAITING, CANCELLED_DRIVER] gives two rows.
        if (data != null && data.size() > 0) {
            ArrayList<HitchBooking> showData = new ArrayList<>();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                HitchBooking hb = data.get(i);
                if (hb != null) {
                    switch (hb.getBookingStatus()) {
                        case CANCELLED_OPERATOR:
                        case CANCELLED_DRIVER:
                        case CANCELLED_PASSENGER:
                        case COMPLETED:
                        case PAYING:
                        case UNALLOCATED:
                            showData.add(hb);
                            break;
                        default:
                            break;
                    }
                }
            }
            mAdapter.updateList(showData);
            isLastItemDisplaying(mRecyclerView);
        } else {
            // A null or empty list is passed on unchanged. The adapter turns null into an empty
            // list and reports it empty, so the empty view shows.
            mAdapter.updateList(data);
            isLastItemDisplaying(mRecyclerView);
        }
    }

    private void showFailedResult() {
        mEmptyView.setLoading(false);
        // A failure clears the rows. The adapter then reports an empty list, so the empty view
        // shows its message with the spinner off.
        mAdapter.updateList(null);
        isLastItemDisplaying(mRecyclerView);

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

    /**
     * Called by the adapter after each update. It shows the empty view when there are no rows and
     * hides it otherwise.
     */
    private IHistoryAdapterListener mHistoryHitchListener = new IHistoryAdapterListener() {
        @Override
        public void handleEmptyView(boolean isShowEmptyView) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(isShowEmptyView ? View.VISIBLE : View.GONE);
            }
        }
    };

    private static final class EventListener {

        private final WeakReference<HistoryHitchFragment> mListener;

        public EventListener(HistoryHitchFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void onGetHitchBookings(HitchGetBookingsResponse result) {
            HistoryHitchFragment listener = mListener.get();
            // A null result or a collected or unsafe fragment leaves mIsLoading unchanged and the
            // views untouched.
            if (listener != null && listener.isSafe() && result != null) {
                // Cleared before the result is handled, so the next resume or visibility change
                // can load again.
                listener.mIsLoading = false;
                if (result.isSuccess()) {
                    listener.showSuccessResult(result.getBookings());
                } else {
                    listener.showFailedResult();
                    // Banned and kicked errors each show their own toast and return before the
                    // generic error toast. Any other failure, including other authorization
                    // errors, falls through to error_oops.
                    if (result.isAuthorizationError()) {
                        if (result.isBanned()) {
                            Toast.makeText(listener.getActivity(),
                                    listener.getString(R.string.error_auth_message_banned), Toast.LENGTH_LONG)
                                    .show();
                            return;
                        } else if (result.isKicked()) {
                            Toast.makeText(listener.getActivity(),
                                    listener.getString(R.string.error_auth_message_kicked), Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }
                    }
                    Toast.makeText(listener.getActivity(), listener.getString(R.string.error_oops),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
        }
    }
}
