/*
 * Feeds hitch bookings to a RecyclerView, inflating one history row per item and handing each
 * booking to a view holder that binds it. The fragment owns the adapter, supplies the bookings and
 * registers a listener that is told after each replacement whether the list is now empty.
 */
package com.zalnonia.passenger.history.hitch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.HitchBooking;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.history.IHistoryAdapterListener;

import java.util.ArrayList;

public class HistoryHitchAdapter extends RecyclerView.Adapter<HistoryHitchViewHolder>
{
    private HistoryHitchFragment fragment;
    private IHistoryAdapterListener listener;
    /**
     * Starts as an empty list, and setBookings swaps null for an empty list, so get and size never
     * meet a null here.
     */
    private ArrayList<HitchBooking> bookings = new ArrayList<>();
    private final LayoutInflater inflater;


    public HistoryHitchAdapter(HistoryHitchFragment fragment)
    {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getContext());
    }

    public void setListener(IHistoryAdapterListener listener)
    {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list as the backing data instead of copying it, redraws every row, then
     * reports emptiness; for example, null or an empty list leads to onEmptyStateChanged(true).
     */
    public void setBookings(ArrayList<HitchBooking> bookings)
    {
        this.bookings = null == bookings ? new ArrayList<HitchBooking>() : bookings;
        notifyDataSetChanged();

        if (null != listener)
        {
            listener.onEmptyStateChanged(getItemCount() == 0);
        }
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public HistoryHitchViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
    {
        final View itemView = inflater.inflate(R.layout.list_item_history, parent, false);
        return new HistoryHitchViewHolder(itemView, fragment);
    }

    public HitchBooking getBooking(int pos)
    {
        return bookings.get(pos);
    }

    @Override
    public void onBindViewHolder(HistoryHitchViewHolder viewHolder, final int pos)
    {
        viewHolder.bind(getBooking(pos));
    }

    @Override
    public int getItemCount()
    {
        return null == bookings ? 0 : bookings.size();
    }
}
