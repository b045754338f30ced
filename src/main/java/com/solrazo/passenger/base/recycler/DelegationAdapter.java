/*
 * Bridges a DataAdapter to RecyclerView. The count, ids and items come from the data adapter,
 * while creating and binding a row go to the delegate whose index is that row's view type.
 */
package com.solrazo.passenger.base.recycler;

import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of a DataAdapter, each through the first delegate that takes its kind. The view
 * type of a row is the index of its delegate.
 */
public class DelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DataAdapter dataAdapter;
    private final List<AdapterViewDelegate> delegates;

    public DelegationAdapter(DataAdapter dataAdapter, List<AdapterViewDelegate> delegates) {
        this.dataAdapter = dataAdapter;
        // Copies the list so later changes to the caller's list cannot shift the indices that
        // serve as view types.
        this.delegates = new ArrayList<>(delegates);
        // No reference to this observer is kept, so it stays registered for the data adapter's
        // life.
        dataAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        Object item = dataAdapter.getItem(position);
        // The first match wins: with delegates [A, B] and both accepting an item, the row gets
        // view type 0.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item)) {
                return i;
            }
        }
        // Every item must be claimed by some delegate, or the row cannot be laid out.
        throw new IllegalStateException("No delegate for item at " + position + ": " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own view type instead of asking the delegates again, so the row is
        // bound by the same delegate that created it.
        delegates.get(holder.getItemViewType()).onBindViewHolder(holder, dataAdapter.getItem(position));
    }

    @Override
    public int getItemCount() {
        return dataAdapter.getItemCount();
    }

    /**
     * RecyclerView uses these ids only when stable ids are turned on.
     */
    @Override
    public long getItemId(int position) {
        return dataAdapter.getItemId(position);
    }
}
