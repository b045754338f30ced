/*
 * Subclasses supply the items by position, and this class passes change notices on to the
 * registered DataSetObservers. DelegationAdapter registers one observer that forwards every change
 * to its RecyclerView.
 */
package com.solrazo.passenger.base.recycler;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * The items a DelegationAdapter shows. A change is announced with notifyDataSetChanged.
 */
public abstract class DataAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract Object getItem(int position);

    public abstract int getItemCount();

    public abstract long getItemId(int position);

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * Calls onChanged on each registered observer; with none registered nothing happens.
     */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
