/*
 * Supplies a list of favourite bookings to a RecyclerView, one FavoriteItemViewHolder per row.
 * Each row gets the shared item callback and a disableBooking flag that controls its book-now
 * button. updateBookings replaces the list, refreshes all rows and then tells the FavListener
 * whether the list is now empty.
 */
package com.zalnonia.passenger.favorite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.Booking;

import java.util.Collections;
import java.util.List;

public class FavoriteBookingAdapter extends RecyclerView.Adapter {

    final LayoutInflater inflater;
    /**
     * Starts as an empty list so counting and binding work before any data arrives.
     */
    private List<Booking> bookings = Collections.emptyList();
    private FavoriteItemViewHolder.ICallback callback;
    private FavListener listener;
    /**
     * Read when a holder is created and again on every bind. A change through setDisableBooking
     * therefore reaches rows already on screen only after they are rebound, for example by
     * notifyDataSetChanged.
     */
    private boolean disableBooking = false;

    public FavoriteBookingAdapter(Context context, boolean disableBooking) {
        this.inflater = LayoutInflater.from(context);
        this.disableBooking = disableBooking;
    }

    public void setListener(FavListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before rows are created, because each holder keeps the callback it was built
     * with and a later call does not reach existing holders.
     */
    public void setCallback(FavoriteItemViewHolder.ICallback callback) {
        this.callback = callback;
    }

    public void setDisableBooking(boolean disableBooking) {
        this.disableBooking = disableBooking;
    }

    public void updateBookings(List<Booking> bookings) {
        // Null is stored as an empty list, so passing null clears the rows. The listener is then
        // called with true, and it is called on every update even when emptiness did not change.
        this.bookings = bookings == null ? Collections.emptyList() : bookings;
        notifyDataSetChanged();
        if (listener != null)
            listener.onEmptyChanged(getItemCount() == 0);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((FavoriteItemViewHolder) holder, position);
    }

    public FavoriteItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.t_list_item_booking, parent, false);
        return new FavoriteItemViewHolder(itemView, disableBooking, callback);
    }

    public void bindItemViewHolder(FavoriteItemViewHolder holder, int position) {
        holder.bind(bookings.get(position), disableBooking);
    }

    @Override
    public int getItemCount() {
        return bookings == null ? 0 : bookings.size();
    }

    public interface FavListener {
        void onEmptyChanged(boolean empty);
    }
}
