/*
 * Adapts a list of bookings to history rows in a RecyclerView. setBookings swaps the list,
 * refreshes the whole view and tells the listener whether the list is now empty. Each row is
 * inflated and then bound through HistoryBookingViewHolder. setCallback should be called before
 * rows are created, because each holder keeps the callback it received when it was built.
 */
package com.zalnonia.passenger.history.booking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.history.IHistoryAdapterListener;

import java.util.Collections;
import java.util.List;

public class HistoryBookingAdapter extends RecyclerView.Adapter<HistoryBookingViewHolder> {

    private IHistoryAdapterListener listener;

    private final LayoutInflater inflater;
    private List<Booking> bookings;
    private HistoryBookingViewHolder.ICallback callback;

    public HistoryBookingAdapter(Context context) {
        // Starting with an empty list keeps getItemCount at 0 and getBooking from seeing null
        // before any data arrives.
        bookings = Collections.emptyList();
        inflater = LayoutInflater.from(context);
    }

    public void setListener(IHistoryAdapterListener listener) {
        this.listener = listener;
    }

    public void setCallback(HistoryBookingViewHolder.ICallback callback) {
        this.callback = callback;
    }

    public void setBookings(List<Booking> bookings) {
        // A null argument becomes an empty list, so the listener receives true and later reads
        // never hit null.
        this.bookings = bookings == null ? Collections.<Booking>emptyList() : bookings;
        notifyDataSetChanged();
        // The listener fires on every call, even when emptiness has not changed, for example when
        // one non-empty list replaces another.
        if (listener != null) {
            listener.onEmptyStateChanged(getItemCount() == 0);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    public HistoryBookingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_list_history, parent, false);
        // Every holder gets the callback current at creation time, so a later setCallback does not
        // reach holders that already exist.
        return new HistoryBookingViewHolder(view, callback);
    }

    public Booking getBooking(int position) {
        return bookings.get(position);
    }

    public void bindBooking(HistoryBookingViewHolder holder, int data){
        // The adapter position indexes straight into the list, so it must be below getItemCount().
        holder.bind(getBooking(data));
    }

    @Override
    public HistoryBookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HistoryBookingViewHolder holder, int position) {
        bindBooking(holder, position);
    }

    @Override
    public int getItemCount() {
        return bookings == null ? 0 : bookings.size();
    }
}
