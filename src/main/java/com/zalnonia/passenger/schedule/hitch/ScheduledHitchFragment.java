/*
 * Shows the passenger's active hitch bookings. requestBookings sends one fetch at a time, once the
 * view exists and the page is visible, and switches the screen to a loading empty view. The answer
 * arrives as a HitchGetBookingsResponse event at EventListener, which clears the loading state and
 * then either filters and shows the bookings or clears the list and shows a toast. The loading
 * flag and bookingsCall are the state shared by these steps: onStop cancels through stopLoading,
 * and the adapter's empty-state callback decides whether the empty view stays up.
 */
package com.zalnonia.passenger.schedule.hitch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingsResponse;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.schedule.IScheduledAdapterListener;
import com.zalnonia.passenger.widget.EmptyView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Call;

public class ScheduledHitchFragment extends AAppBarFragment {

    /**
     * Set at the end of onViewCreated. requestBookings waits for it because setUserVisibleHint can
     * arrive before the bound views and the adapter exist.
     */
    private boolean viewCreated;
    /**
     * True from the moment a request is sent until its response event or stopLoading. It keeps
     * onResume, setUserVisibleHint and onViewCreated from sending duplicate requests.
     */
    private boolean loading;
    private ScheduledHitchAdapter adapter;
    private static final String STATE_IS_LOADING = "STATE_IS_LOADING";

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Call<ArrayList<HitchBooking>> bookingsCall;

    /**
     * The null check skips the update when no view is bound to mEmptyView.
     */
    private IScheduledAdapterListener adapterListener = new IScheduledAdapterListener() {
        @Override
        public void onEmptyStateChanged(boolean emptyState) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(emptyState ? View.VISIBLE : View.GONE);
            }
        }
    };

    public static ScheduledHitchFragment newInstance() {
        return new ScheduledHitchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_scheduled_hitch, container, false);
        ButterKnife.bind(this, root);
        mEmptyView.setMessage(getString(R.string.hitch_schedule_empty));
        mEmptyView.setImage(R.drawable.ic_empty_hitch_history);
        mEmptyView.setLoading(true);

        return root;
    }

    /**
     * A saved true is restored in onViewCreated only while bookingsCall is still held, and then
     * blocks requestBookings until a response or stopLoading clears it.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_IS_LOADING, loading);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            loading = bookingsCall != null && savedInstanceState.getBoolean(STATE_IS_LOADING, false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        adapter = new ScheduledHitchAdapter(this);
        adapter.setListener(adapterListener);
        mRecyclerView.setAdapter(adapter);

        viewCreated = true;
        requestBookings();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        requestBookings();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestBookings();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen cancels any pending fetch and resets loading, so the next onResume
        // starts a fresh one.
        stopLoading();
    }

    private void stopLoading() {
        if (bookingsCall != null) {
            bookingsCall.cancel();
            bookingsCall = null;
        }

        // The loading look is undone only if a request was pending. The list is shown again only
        // when it already holds rows from an earlier load; otherwise the empty view stays up.
        if (loading) {
            loading = false;
            mEmptyView.setLoading(false);
            if (adapter.getItemCount() > 0) {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestBookings() {
        // All three conditions must hold. For example, onResume while a fetch is outstanding does
        // nothing, and setUserVisibleHint(false) does nothing because getUserVisibleHint then
        // returns false.
        if (viewCreated && getUserVisibleHint() && !loading) {
            loading = true;
            mEmptyView.setLoading(true);
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // The returned Call is kept only so stopLoading can cancel it; the answer is handled
            // in EventListener.onGetHitchBookings.
            bookingsCall = GrabHitchAPI.getInstance()
                    .getBookings(System.currentTimeMillis(), null, "passenger", false, null, 500);
        }
    }

    /**
     * Runs on a successful response. The list is made visible here, but the adapter listener
     * decides from the final item count whether the empty view also stays visible.
     */
    private void showBookings(ArrayList<HitchBooking> bookings) {
        mEmptyView.setLoading(false);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Keeps non-null bookings in WAITING, PICKING_UP or DROPPING_OFF, in their original order.
        // For example, [WAITING, COMPLETED, null, PICKING_UP] shows two rows, and a list holding
        // only finished rides shows the empty view.
        if (bookings != null && bookings.size() > 0) {
            ArrayList<HitchBooking> showBookings = new ArrayList<>();
            for (int i = 0, count = bookings.size(); i < count; i++) {
                HitchBooking hb = bookings.get(i);
                if (hb != null) {
                    switch (hb.getBookingStatus()) {
                        case WAITING:
                        case DROPPING_OFF:
                        case PICKING_UP:
                            showBookings.add(hb);
                            break;
                        default:
                            // Only active rides are shown
                            break;
                    }
                }
            }

            adapter.setBookings(showBookings);
            updateAppBarState(mRecyclerView);
        } else {
            // For null or empty input, the adapter turns null into an empty list and reports the
            // empty state.
            adapter.setBookings(bookings);
            updateAppBarState(mRecyclerView);
        }
    }

    /**
     * Used on failed responses. The list is emptied so the empty view shows, while the recycler
     * keeps the GONE state set by requestBookings.
     */
    private void clearBookings() {
        mEmptyView.setLoading(false);
        adapter.setBookings((ArrayList<HitchBooking>)null);
        updateAppBarState(mRecyclerView);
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
     * Holds the fragment weakly so this subscriber does not keep it alive. Each call to
     * getEventListener returns a new instance.
     */
    private static final class EventListener {

        private final WeakReference<ScheduledHitchFragment> fragmentRef;

        public EventListener(ScheduledHitchFragment listener) {
            fragmentRef = new WeakReference<>(listener);
        }

        @Subscribe
        public void onGetHitchBookings(HitchGetBookingsResponse response) {
            final ScheduledHitchFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isSafe() || response == null) {
                return;
            }
            // Clearing these before the display update lets the next onResume or visibility change
            // send a new request.
            fragment.loading = false;
            fragment.bookingsCall = null;

            if (response.isSuccess()) {
                fragment.showBookings(response.getBookings());

            } else {

                fragment.clearBookings();

                // Banned and kicked users each get their own message and return early. An
                // authorization error that is neither, and any other failure, falls through to the
                // generic message.
                if (response.isAuthorizationError()) {
                    if (response.isBanned()) {
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.hitch_error_banned), Toast.LENGTH_LONG).show();
                        return;
                    } else if (response.isKicked()) {
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.hitch_error_kicked), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.generic_error), Toast.LENGTH_LONG).show();
            }
        }
    }
}
