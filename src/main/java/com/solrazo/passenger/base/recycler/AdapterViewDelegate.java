package com.solrazo.passenger.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Creates and binds the rows of one kind of item for a DelegationAdapter.
 */
public interface AdapterViewDelegate {

    boolean isForViewType(Object item);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder, Object item);
}
