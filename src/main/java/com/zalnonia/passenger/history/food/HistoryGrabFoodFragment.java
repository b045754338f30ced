/*
 * Shows GrabFood booking history as a list, with a placeholder for the loading and empty states.
 * onCreateView binds the views and puts the placeholder into its loading state; onActivityCreated
 * then injects the presenter and asks it for history, or shows the empty state at once when no
 * session id is stored. The presenter answers through showBookings or showEmpty, and the adapter
 * reports empty-state changes back through adapterListener, which toggles the placeholder.
 * Favorite toggles from list rows are forwarded to the presenter to be saved.
 */
package com.zalnonia.passenger.history.food;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.history.HistoryActivityComponentProvider;
import com.zalnonia.passenger.di.module.history.HistoryFragmentModule;
import com.zalnonia.passenger.history.IHistoryAdapterListener;
import com.zalnonia.passenger.history.booking.HistoryBookingAdapter;
import com.zalnonia.passenger.history.booking.HistoryBookingViewHolder;
import com.zalnonia.passenger.widget.EmptyView;

import java.util.List;

/**
 * Fragment showing the GrabFood booking history
 */
public class HistoryGrabFoodFragment extends AAppBarFragment implements HistoryBookingViewHolder.ICallback
        , HistoryGrabFoodContract.View {
    public static final String TAG = HistoryGrabFoodFragment.class.getSimpleName();

    /**
     * Placeholder view that is shown when loading or when empty
     */
    @BindView(R.id.history_ph_view)
    EmptyView mPlaceHolderView;

    /**
     * Recycler view for showing list of bookings
     */
    @BindView(R.id.history_rv)
    RecyclerView mRecyclerView;

    /**
     * Listener that shows the placeholder while the list is empty
     */
    private IHistoryAdapterListener adapterListener = new IHistoryAdapterListener() {
        // mPlaceHolderView is null before binding and after unbinding, hence the check.
        @Override
        public void onEmptyStateChanged(boolean isEmpty) {
            if (mPlaceHolderView != null) {
                mPlaceHolderView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        }
    };
    /**
     * List adapter for showing booking entries
     */
    private HistoryBookingAdapter adapter;

    /**
     * Package-private so the members injector can assign it; null until injectDependencies runs in
     * onActivityCreated.
     */
    HistoryGrabFoodContract.Presenter presenter;

    /**
     * Create new instance of fragment
     *
     * @return new instance of fragment
     */
    public static HistoryGrabFoodFragment newInstance() {
        return new HistoryGrabFoodFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history_booking, container, false);
        ButterKnife.bind(this, view);

        mPlaceHolderView.setMessage(getString(R.string.history_no_booking_found));
        mPlaceHolderView.setImage(R.drawable.ic_empty_sad);
        // Starts visible and loading, and stays that way until the presenter answers or no session
        // is found.
        mPlaceHolderView.setVisibility(View.VISIBLE);
        mPlaceHolderView.setLoading(true);

        adapter = new HistoryBookingAdapter(getContext());
        // The fragment receives row callbacks such as favorite toggles, while adapterListener
        // hears empty-state changes.
        adapter.setCallback(this);
        adapter.setListener(adapterListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come before loadHistory, which uses the injected presenter.
        injectDependencies();

        // Load history only when a session exists
        if (PassengerStorage.getInstance().hasSessionId() == false) {
            // With no session the list is cleared and loading stopped without calling the
            // presenter; the cast gives the null the List<Booking> type.
            adapter.setBookings((List<Booking>) null);
            mPlaceHolderView.setLoading(false);
        } else {
            // Passes 3 as the history count; the result arrives through showBookings or showEmpty.
            presenter.loadHistory(3);
        }
    }

    private void injectDependencies() {
        // Injection happens only when the host activity exposes the history component; otherwise
        // presenter stays null.
        if (getActivity() instanceof HistoryActivityComponentProvider) {
            HistoryFragmentModule fragmentModule = new HistoryFragmentModule(this, this);
            ((HistoryActivityComponentProvider) getActivity())
                    .getHistoryActivityComponent()
                    .plus(fragmentModule)
                    .inject(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView has bound the views, so the placeholder check
        // guards updateAppBarState.
        if (isSafe() && mPlaceHolderView != null && isVisibleToUser) {
            updateAppBarState(mRecyclerView);
        }
    }

    @Override
    public void showEmpty() {
        // Clears the list and stops the loading indicator, then refreshes the app bar state
        // against the now empty list.
        adapter.setBookings((List<Booking>) null);
        mPlaceHolderView.setLoading(false);

        updateAppBarState(mRecyclerView);
    }

    @Override
    public void showBookings(List<Booking> bookings) {
        // Drops results that arrive while isSafe() is false or before the adapter exists.
        if (isSafe() == false || adapter == null)
            return;

        mPlaceHolderView.setLoading(false);
        adapter.setBookings(bookings);

        updateAppBarState(mRecyclerView);
    }

    /**
     * Saving is delegated; the fragment does not update the row itself.
     */
    @Override
    public void onFavoriteToggleRequested(Booking booking) {
        presenter.saveBooking(booking);
    }


}
