package com.zalnonia.passenger.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.R;

import java.util.Collections;
import java.util.List;

/**
 * Adapter over the booking list. The stored list is never null, so clearing it leaves an empty
 * list.
 */
public class HistoryBookingAdapter extends RecyclerView.Adapter<HistoryBookingViewHolder> {

    private List<Booking> mList = Collections.emptyList();
    private IHistoryAdapterListener mListener;

    private final LayoutInflater mInflater;

    public HistoryBookingAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setCallback(IHistoryAdapterListener mListener) {
        this.mListener = mListener;
    }

    public void updateList(List<Booking> list) {
        // A null list is stored as an empty list, so updateList(null) clears the rows. The
        // caller's list is kept as is, not copied.
        mList = (list == null ? Collections.<Booking>emptyList() : list);

        // Notify first, then report emptiness, so the listener sees the new item count.
        notifyDataSetChanged();

        // The empty-state callback runs on every update. It gets true when the new list has zero
        // items, including null input.
        if (mListener != null) {
            mListener.handleEmptyView(getItemCount() == 0);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids cannot tell bookings apart.
        return 0;
    }

    /**
     * Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent
     * an item.
     * <p/>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p/>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link HistoryBookingAdapter#onBindViewHolder(HistoryBookingViewHolder,
     * int)}. Since it will be
     * re-used to display different items in the data set, it is a good idea to cache references
     * to sub views of the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an
     *                 adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see HistoryBookingAdapter#onBindViewHolder(HistoryBookingViewHolder, int)
     */
    @Override
    public HistoryBookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        View view = mInflater.inflate(R.layout.history_list_item, parent, false);
        return new HistoryBookingViewHolder(view);
    }

    public Booking getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return mList.get(position);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link HistoryBookingViewHolder#itemView} to reflect the item
     * at
     * the given position.
     * <p/>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on
     * (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p/>
     * Override {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int,
     * List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(HistoryBookingViewHolder holder, int position) {
        holder.bindTo(getItem(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
