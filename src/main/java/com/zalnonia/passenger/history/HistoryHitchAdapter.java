/*
 * Feeds HitchBooking items into the hitch history RecyclerView. Each row is one inflated
 * dialog_history_hitch_view bound through HistoryHitchViewHolder, which also receives the owning
 * fragment. Every updateList replaces the whole list and tells the callback whether the list is
 * now empty.
 */
package com.zalnonia.passenger.history;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.HitchBooking;
import com.zalnonia.passenger.R;

import java.util.ArrayList;

public class HistoryHitchAdapter extends RecyclerView.Adapter<HistoryHitchViewHolder> {

    private ArrayList<HitchBooking> mList = new ArrayList<>();
    private final LayoutInflater mInflater;
    private HistoryHitchFragment mFragment;
    private IHistoryAdapterListener mListener;

    public HistoryHitchAdapter(HistoryHitchFragment fragment) {
        mFragment = fragment;
        mInflater = LayoutInflater.from(fragment.getContext());
    }

    public void setCallback(IHistoryAdapterListener callback) {
        mListener = callback;
    }

    public void updateList(ArrayList<HitchBooking> list) {

        // A null list becomes a new empty list, so getItem and getItemCount never see null after
        // an update. A non-null list is stored as given.
        mList = (list == null) ? new ArrayList<HitchBooking>() : list;
        notifyDataSetChanged();
        if (mListener != null) {
            // Runs after notifyDataSetChanged, with true only when zero items remain.
            mListener.handleEmptyView(getItemCount() == 0);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public HistoryHitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.dialog_history_hitch_view, parent, false);
        return new HistoryHitchViewHolder(view, mFragment);
    }

    public HitchBooking getItem(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(HistoryHitchViewHolder holder, int position) {
        HitchBooking booking = getItem(position);
        holder.bindTo(booking);
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }
}
