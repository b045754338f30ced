/*
 * Shows the favourite bookings for the current session. On view creation it injects the booking
 * DAO and builds the adapter with book-now disabled whenever an active booking exists. With no
 * session id it shows the empty state at once; otherwise it starts loader 20, whose HistoryLoader
 * results fill the adapter. The fragment is also the rows' callback, so unfavouriting or reversing
 * a row saves the booking through the DAO on the io scheduler. onStart re-reads the active-booking
 * state so returning to the screen updates the book-now buttons.
 */
package com.zalnonia.passenger.favorite;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.R;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.history.HistoryLoader;
import com.zalnonia.passenger.widget.EmptyView;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoriteFragment extends AAppBarFragment implements
        LoaderManager.LoaderCallbacks<List<Booking>>,
        FavoriteItemViewHolder.ICallback {

    IBookingDao bookingDao;

    private EmptyView emptyView;
    private RecyclerView recyclerView;
    private FavoriteBookingAdapter adapter;

    /**
     * Must match the literal 20 in the case label of onLoadFinished; if the two differ, loaded
     * data is ignored.
     */
    private final int loaderId = 20;

    /**
     * Reads emptyView when it is called rather than capturing it, and skips the update while the
     * view has not been inflated.
     */
    private FavoriteBookingAdapter.FavListener favListener = new FavoriteBookingAdapter.FavListener() {
        @Override
        public void onEmptyChanged(boolean empty) {
            if (emptyView != null) {
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        }
    };


    public FavoriteFragment() {
        //Required empty constructor
    }

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run first, since bookingDao is read below to decide whether booking is
        // disabled.
        injectDependencies();

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.t_fragment_recyclerview_appbar, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.history_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        emptyView.setMessage(getString(R.string.fav_no_fav_place));
        emptyView.setImage(R.drawable.t_ic_empty_star);

        //disable booking from favourites if the booking list isn't empty
        boolean isBookingListEmpty = bookingDao.isActiveBookingListEmpty();
        adapter = new FavoriteBookingAdapter(getContext(), !isBookingListEmpty);
        adapter.setCallback(this);
        adapter.setListener(favListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Without a session id no loader is started, so the list stays empty and the loading
        // indicator is never turned on.
        if (TextUtils.isEmpty(PassengerStorage.getInstance().getSessionId())) {
            adapter.updateBookings(null);
        } else {
            // initLoader reuses an existing loader with this id, for example after a configuration
            // change, and delivers its last result instead of creating a new one.
            getLoaderManager().initLoader(loaderId, null, this);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        //disable booking from favourites if the booking list isn't empty
        boolean isBookingListEmpty = bookingDao.isActiveBookingListEmpty();
        // Re-read on every start, and rebind rows so visible ones show the new value.
        adapter.setDisableBooking(!isBookingListEmpty);
        adapter.notifyDataSetChanged();
    }

    public void injectDependencies() {
        PassengerApplication.from(getContext()).getComponent().injectFavoriteFragment(this);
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
    public Loader<List<Booking>> onCreateLoader(int id, Bundle args) {
        // onCreateLoader runs only when no loader with this id exists yet. The loading indicator
        // turned on here is turned off in onLoadFinished.
        emptyView.setLoading(true);
        return HistoryLoader.create(getActivity(), HistoryLoader.TYPE_FAVORITES);
    }

    @Override
    public void onLoadFinished(Loader<List<Booking>> loader, List<Booking> data) {
        // Results that arrive while isSafe is false, before the adapter exists, or with no loader
        // are dropped.
        if (!isSafe() || adapter == null || loader == null) {
            return;
        }

        emptyView.setLoading(false);

        switch (loader.getId()) {
            case 20:
                adapter.updateBookings(data);
                updateAppBarState(recyclerView);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<List<Booking>> loader) {
        // Clearing to null makes the adapter report empty, which shows the empty view through
        // favListener.
        adapter.updateBookings(null);
        updateAppBarState(recyclerView);
    }

    @Override
    public void onBookingUpdated(Booking booking) {
        // subscribeOn runs the save on the io scheduler, off the calling thread. Errors are mapped
        // to false and the result is discarded, so a failed save is neither thrown nor reported.
        bookingDao.saveBooking(booking).onErrorReturnItem(false).subscribeOn(Schedulers.io()).subscribe();
    }
}
