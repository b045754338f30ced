/*
 * Lists the user's upcoming advance bookings inside the schedule pager. Without a stored session
 * id it shows the empty view at once; otherwise it starts a loader that delivers bookings and asks
 * the server for the booking history. Loader results go into AdvancedBookingAdapter, whose
 * empty-state callback shows or hides the empty view, while the loader callbacks turn the empty
 * view's loading indicator on and off. updateAppBarState runs after each list change and when the
 * page becomes visible.
 */
package com.zalnonia.passenger.schedule.advanced;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.AAppBarFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.history.HistoryLoader;
import com.zalnonia.passenger.schedule.IScheduledAdapterListener;
import com.zalnonia.passenger.widget.EmptyView;

import java.util.List;

public class AdvancedFragment extends AAppBarFragment implements LoaderManager.LoaderCallbacks<List<Booking>> {

	private RecyclerView recyclerView;
	private AdvancedBookingAdapter adapter;
	private EmptyView emptyView;
	/**
	 * Used both to start the loader and as the case label in onLoadFinished, so it must stay a
	 * compile-time constant.
	 */
	private final int loaderId = 18;

	public static AdvancedFragment newInstance() {
		return new AdvancedFragment();
	}

	/**
	 * Shows the empty view when the adapter reports no bookings and hides it otherwise, skipping
	 * the update when no empty view is set.
	 */
	private IScheduledAdapterListener listener = new IScheduledAdapterListener() {
		@Override
		public void onEmptyStateChanged(boolean isEmpty) {
			if (emptyView != null) {
				emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_booking_scheduled, container, false);

		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The empty view is set up before the adapter and the loader because the listener and
		// onCreateLoader both use it.
		emptyView = (EmptyView) view.findViewById(R.id.empty_view);
		emptyView.setMessage(getString(R.string.modify_advanced_booking_empty_message));
		emptyView.setImage(R.drawable.img_illustration_error);

		adapter = new AdvancedBookingAdapter(getContext());
		adapter.setListener(listener);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);

		String sessionId = PassengerStorage.getInstance().getSessionId();
		if (TextUtils.isEmpty(sessionId)) {
			// With no session, null becomes an empty list, so the listener shows the empty view
			// without any loading.
			adapter.setBookings(null);
			updateAppBarState(recyclerView);
		} else {
			// If a loader with this id already exists, initLoader reuses it instead of calling
			// onCreateLoader again.
			getLoaderManager().initLoader(loaderId, null, this);
			// The stored bookings keep the state they were saved in (one the server awarded since
			// stays as booked): the history download stores the server's, and the loader, watching
			// the bookings, lists the awarded ones.
			PassengerAPI.getInstance().getBookingHistory(null, null);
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
		return null;
	}

	@Override
	public Loader<List<Booking>> onCreateLoader(int id, Bundle bundle) {
		emptyView.setLoading(true);
		// Loading starts here and is cleared in onLoadFinished. 2: the upcoming advance bookings.
		return HistoryLoader.create(getActivity(), HistoryLoader.TYPE_ADVANCE);
	}

	@Override
	public void onLoadFinished(Loader<List<Booking>> loader, List<Booking> bookings) {
		// Results that arrive after the fragment stops being safe, or before the adapter exists,
		// are dropped.
		if (!isSafe() || adapter == null || loader == null) {
			return;
		}
		emptyView.setLoading(false);
		// The loading indicator is cleared for any loader, but only this fragment's loader id
		// updates the list.
		switch (loader.getId()) {
			case loaderId:
				adapter.setBookings(bookings);
				updateAppBarState(recyclerView);
				break;
		}
	}

	@Override
	public void onLoaderReset(Loader<List<Booking>> loader) {
		// Clearing the list on reset triggers the empty-state callback, so the empty view shows
		// again.
		adapter.setBookings(null);
		updateAppBarState(recyclerView);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// While the fragment is not safe or its view is not built yet, the method returns before
		// reaching super.
		if (!isSafe() || emptyView == null) {
			return;
		}
		super.setUserVisibleHint(isVisibleToUser);
		// The app bar is refreshed only when the page becomes visible, not when it is hidden.
		if (isVisibleToUser) {
			updateAppBarState(recyclerView);
		}
	}
}
