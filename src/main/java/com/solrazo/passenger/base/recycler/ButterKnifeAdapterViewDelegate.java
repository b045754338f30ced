package com.solrazo.passenger.base.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * A delegate whose rows are ButterKnifeViewHolders: binding hands the item to the row.
 */
public abstract class ButterKnifeAdapterViewDelegate implements AdapterViewDelegate {

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ((ButterKnifeViewHolder<Object>) holder).bind(item);
    }
}
