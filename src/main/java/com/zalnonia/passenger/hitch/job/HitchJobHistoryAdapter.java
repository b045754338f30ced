/*
 * Lays out a header at position 0, the bookings at positions 1 to n, and a footer at n+1, giving
 * n+2 items. `setBookings` either replaces the list or appends to it, then notifies the recycler
 * view and reports the empty state to the listener. The header and footer rows use the refresh
 * widget's views and bind no data.
 */
package com.zalnonia.passenger.hitch.job;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.HitchBooking;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchRefreshFooterView;
import com.zalnonia.passenger.hitch.widget.HitchRefreshHeaderView;
import com.zalnonia.passenger.hitch.widget.HitchRefreshRecyclerView;

import java.util.ArrayList;

public class HitchJobHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final LayoutInflater inflater;
	private ArrayList<HitchBooking> bookings = new ArrayList<HitchBooking>();
    private IHitchJobHistoryAdapterListener listener;
	
	public HitchJobHistoryAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

    public void setListener(IHitchJobHistoryAdapterListener listener) {
        this.listener = listener;
    }
	
	/**
	 * A null list counts as empty. With `resetList` the caller's list object itself becomes the
	 * backing list; otherwise its items are appended. The empty state is computed from the merged
	 * total.
	 */
	public void setBookings(ArrayList<HitchBooking> newBookings, boolean resetList) {
		if (newBookings == null) {
			newBookings = new ArrayList<HitchBooking>();
		}
		if (resetList) {
            bookings = newBookings;
        } else {
            if (bookings == null) {
                bookings = new ArrayList<HitchBooking>();
            }
            bookings.addAll(newBookings);
        }

		notifyDataSetChanged();
        if (listener != null) {
            listener.onEmptyStateChanged(bookings.size() == 0);
        }
	}
	
	@Override
	public long getItemId(int position) {
		// Item ids are simply positions, so they do not follow a booking when the list changes.
		return position;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder stays null for any view type other than 1, 2 or 3; `getItemViewType` only
		// returns those three.
		RecyclerView.ViewHolder holder = null;

        // 2 = footer, 3 = header, 1 = booking item
        if (2 == viewType) {
            HitchRefreshFooterView footerView = new HitchRefreshFooterView(parent.getContext());
            holder = new HitchRefreshRecyclerView.ViewHolder(footerView);
        }else if(3 == viewType) {
            HitchRefreshHeaderView headerView = new HitchRefreshHeaderView(parent.getContext());
            holder = new HitchRefreshRecyclerView.ViewHolder(headerView);
        }else  if (1 == viewType) {
            View v =  inflater.inflate(R.layout.hitch_job_history_item, parent, false);
            holder = new HitchJobHistoryHolder(v);
        }

		return holder;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Only booking rows bind data, and the position is shifted past the header: position 1
		// shows booking 0.
		if (holder instanceof HitchJobHistoryHolder) {
			((HitchJobHistoryHolder) holder).bind(getBooking(position - 1));
		}
	}

    /**
     * Returns null past the end of the list instead of throwing.
     */
    public HitchBooking getBooking(int position) {
        return (bookings != null && bookings.size() > position) ? bookings.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is checked first. With no bookings the count is 2, so position 0 is the
        // header and position 1 is the footer.
        return (isFooterPosition(position)) ? 2 : (isHeaderPosition(position)) ? 3 : 1;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the header and footer.
        return (bookings == null) ? 0 : bookings.size() + 2;
    }

    private boolean isFooterPosition(int position) {
		return (bookings != null && position == bookings.size() + 1);
	}

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }
}
