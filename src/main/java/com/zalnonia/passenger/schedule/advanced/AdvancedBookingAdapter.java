/*
 * Feeds a RecyclerView one row per booking, each built from a single layout and filled by
 * AdvancedBookingViewHolder. setBookings replaces the list, refreshes every row, then tells the
 * optional listener whether the list is now empty.
 */
package com.zalnonia.passenger.schedule.advanced;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.schedule.IScheduledAdapterListener;

import java.util.Collections;
import java.util.List;

public class AdvancedBookingAdapter extends RecyclerView.Adapter {

	/**
	 * Starts empty and never becomes null through setBookings, which turns null into an empty
	 * list; the given list is kept by reference.
	 */
	private List<Booking> bookings = Collections.emptyList();
	final LayoutInflater inflater;
	private IScheduledAdapterListener listener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because every holder comes from createBookingViewHolder, which ignores
		// viewType.
		bindBookingViewHolder((AdvancedBookingViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createBookingViewHolder(parent, viewType);
	}

	public AdvancedBookingAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setListener(IScheduledAdapterListener listener) {
		this.listener = listener;
	}

	public void setBookings(List<Booking> bookings) {
		this.bookings = bookings == null ? Collections.<Booking>emptyList() : bookings;
		notifyDataSetChanged();
		// The empty-state callback follows the refresh and fires only if a listener was set before
		// this call; for example, setBookings(null) reports true.
		if (listener != null) {
			listener.onEmptyStateChanged(getItemCount() == 0);
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public AdvancedBookingViewHolder createBookingViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.view_advanced_booking_item, parent, false);
		return new AdvancedBookingViewHolder(view);
	}

	public Booking getBooking(int position) {
		return bookings.get(position);
	}

	public void bindBookingViewHolder(AdvancedBookingViewHolder holder, int position) {
		final Booking booking = getBooking(position);
		holder.bind(booking);
	}

	@Override
	public int getItemCount() {
		return bookings == null ? 0 : bookings.size();
	}
}
