package com.solrazo.passenger.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row whose views are bound by ButterKnife when it is made, and which shows one item of type T.
 */
public abstract class ButterKnifeViewHolder<T> extends RecyclerView.ViewHolder {

    public ButterKnifeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    protected abstract void bind(T item);
}
