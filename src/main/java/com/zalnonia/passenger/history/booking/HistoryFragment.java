/*
 * Shows the booking history list with a placeholder that starts visible and loading. onCreateView
 * binds the views and creates the adapter, wired to this fragment for favorite toggles and to a
 * listener that shows the placeholder only while the list is empty. onActivityCreated then injects
 * the presenter and, when a session exists, asks it to load bookings. The result comes back
 * through showBookings or showEmpty. Injection and the load both rely on onCreateView having
 * already built the adapter and bound the placeholder.
 */
package com.zalnonia.passenger.history.booking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.history.HistoryActivityComponentProvider;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule;
import com.zalnonia.passenger.history.IHistoryAdapterListener;
import com.zalnonia.passenger.widget.EmptyView;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to display a list of PAX's past trips.
 */

public class HistoryFragment extends AAppBarFragment implements HistoryBookingViewHolder.ICallback, HistoryContract.View {

    @Inject
    HistoryContract.Presenter presenter;
    @Inject
    IBookingDao bookingDao;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.place_holder_view)
    EmptyView mPlaceHolderView;

    private HistoryBookingAdapter adapter;
    /**
     * The null check covers calls made before the placeholder has been bound.
     */
    private IHistoryAdapterListener adapterListener = new IHistoryAdapterListener() {
        @Override
        public void onEmptyStateChanged(boolean isEmpty) {
            if (mPlaceHolderView != null) {
                mPlaceHolderView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        }
    };

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is set only when the host activity implements
        // HistoryActivityComponentProvider; otherwise it stays null.
        injectDependencies();

        // Without a session no load is started; emptying the adapter makes the listener show the
        // placeholder, and loading stops.
        if (!PassengerStorage.getInstance().hasSessionId()) {
            adapter.setBookings(null);
            mPlaceHolderView.setLoading(false);
        } else {
            // The presenter passes this 0 on as the app version of its history request.
            presenter.loadBookings(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        mPlaceHolderView.setMessage(getString(R.string.no_history));
        mPlaceHolderView.setImage(R.drawable.ic_no_history);
        mPlaceHolderView.setVisibility(View.VISIBLE);
        // The loading state lasts until showBookings, showEmpty or the no-session branch turns it
        // off.
        mPlaceHolderView.setLoading(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HistoryBookingAdapter(getContext());
        adapter.setCallback(this);
        adapter.setListener(adapterListener);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        return view;
    }

    private void injectDependencies() {
        if (getActivity() instanceof HistoryActivityComponentProvider) {
            HistoryActivityComponentProvider componentProvider = (HistoryActivityComponentProvider) this.getActivity();
            componentProvider.getHistoryActivityComponent()
                    .plus(new HistoryFragmentModule(this, this))
                    .inject(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null placeholder shows that onCreateView has run, so the recycler view can be
        // read.
        if (isSafe() && mPlaceHolderView != null && isVisibleToUser) {
            updateAppBarState(mRecyclerView);
        }
    }

    @Override
    public void showEmpty() {
        // Emptying the adapter makes its listener show the placeholder, and turning off loading
        // leaves the no-history message visible.
        adapter.setBookings(null);
        mPlaceHolderView.setLoading(false);
        updateAppBarState(mRecyclerView);
    }

    @Override
    public void showBookings(List<Booking> bookings) {
        // Results are dropped when isSafe() fails or the adapter has not been created yet.
        if (!isSafe() || adapter == null) {
            return;
        }

        adapter.setBookings(bookings);
        mPlaceHolderView.setLoading(false);
        updateAppBarState(mRecyclerView);
    }

    @Override
    public void onFavoriteToggleRequested(Booking booking) {
        // The row has already flipped the flag; the presenter only persists the booking.
        presenter.toggleFavorite(booking);
    }
}
