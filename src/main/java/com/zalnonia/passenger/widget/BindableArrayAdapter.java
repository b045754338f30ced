package com.zalnonia.passenger.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * ArrayAdapter that splits getView into making a row view and binding an item to it. A row view
 * is made once and then recycled; subclasses make it in {@link #newView} (by position) or in
 * {@link #createView} (by view type), and fill it in {@link #bindView}.
 */
public abstract class BindableArrayAdapter<T> extends ArrayAdapter<T> {

    private final LayoutInflater inflater;

    public BindableArrayAdapter(Context context) {
        super(context, 0, new ArrayList<T>());
        this.inflater = LayoutInflater.from(context);
    }

    public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
        return createView(inflater, getItemViewType(position), parent);
    }

    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " must override newView or createView");
    }

    public abstract void bindView(T item, int position, View view);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = newView(inflater, position, parent);
        }
        bindView(getItem(position), position, view);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
