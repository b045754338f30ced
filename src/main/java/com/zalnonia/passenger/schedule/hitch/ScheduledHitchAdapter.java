/*
 * Feeds a RecyclerView with hitch bookings. The fragment hands over a list through setBookings,
 * and each row is inflated from view_scheduled_hitch and bound by a ScheduledHitchViewHolder,
 * which keeps the fragment for resources and navigation. After every list change, the registered
 * listener is told whether the list is empty.
 */
package com.zalnonia.passenger.schedule.hitch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.HitchBooking;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.schedule.IScheduledAdapterListener;

import java.util.ArrayList;

public class ScheduledHitchAdapter extends RecyclerView.Adapter<ScheduledHitchViewHolder> {

    private final LayoutInflater inflater;
    private ScheduledHitchFragment fragment;
    private ArrayList<HitchBooking> bookings = new ArrayList<>();
    private IScheduledAdapterListener listener;

    public ScheduledHitchAdapter(ScheduledHitchFragment fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getContext());
    }

    public void setListener(IScheduledAdapterListener listener) {
        this.listener = listener;
    }

    public void setBookings(ArrayList<HitchBooking> bookings) {
        // A null list becomes an empty one, so getBooking never sees null; a non-null list is kept
        // as passed, not copied.
        this.bookings = (bookings == null) ? new ArrayList<HitchBooking>() : bookings;
        notifyDataSetChanged();
        // The listener is optional. The empty flag is read after the swap, so both an empty and a
        // null input report true.
        if (listener != null) {
            listener.onEmptyStateChanged(getItemCount() == 0);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public ScheduledHitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.view_scheduled_hitch, parent, false);
        return new ScheduledHitchViewHolder(view, fragment);
    }

    public HitchBooking getBooking(int position) {
        return bookings.get(position);
    }

    @Override
    public void onBindViewHolder(ScheduledHitchViewHolder holder, int position) {
        holder.bind(getBooking(position));
    }

    @Override
    public int getItemCount() {
        return (bookings == null) ? 0 : bookings.size();
    }
}
