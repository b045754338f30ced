/*
 * Shows a list of point usages in a RecyclerView with a single row type. setUsages copies the
 * given entries into the adapter's own list and redraws every row. createHolder inflates the
 * points history row, and bindHolder hands each PointUsage to PointsHistoryViewHolder. The
 * category from the constructor goes to every holder, so rows can label amounts as earned or
 * spent.
 */
package com.zalnonia.passenger.loyalty.points;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.rewards.PointUsage;
import com.zalnonia.passenger.R;

import java.util.ArrayList;

public class PointsHistoryAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    /**
     * The adapter owns this list. setUsages copies entries into it, so later changes to the
     * caller's list do not appear until setUsages runs again.
     */
    private ArrayList<PointUsage> usages = new ArrayList<>();
    /**
     * Holds only the most recently inflated row's amount view, because each new row overwrites it.
     */
    private TextView amountView;
    private Context context;
    private String historyCategory;

    public PointsHistoryAdapter(Context context, String historyCategory) {
        this.context = context;
        this.historyCategory = historyCategory;
    }

    public PointUsage getUsage(int position) {
        return usages.get(position);
    }

    /**
     * Redraws the whole list through notifyDataSetChanged. A null argument makes addAll throw a
     * NullPointerException.
     */
    public void setUsages(ArrayList<PointUsage> usages) {
        replaceUsages(usages);
        notifyDataSetChanged();
    }

    private void replaceUsages(ArrayList<PointUsage> usages) {
        // Recreates the list if the field is ever null, although it starts as an empty list.
        if (this.usages == null) {
            this.usages = new ArrayList<>();
        }

        this.usages.clear();
        this.usages.addAll(usages);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_ITEM, so createHolder always takes its single case.
        return PointsHistoryViewHolder.TYPE_ITEM;
    }

    public PointsHistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        int layout;

        layoutInflater = LayoutInflater.from(context);

        // For any viewType other than TYPE_ITEM, the method returns null.
        PointsHistoryViewHolder holder = null;
        switch (viewType) {
            case PointsHistoryViewHolder.TYPE_ITEM:
                layout = R.layout.item_points_history;
                View itemView = layoutInflater.inflate(layout, parent, false);

                amountView = (TextView) itemView.findViewById(R.id.tv_amount);
                // Sets the amount text to bold on each newly inflated row before the holder is
                // built from the same view.
                amountView.setTypeface(null, Typeface.BOLD);

                holder = new PointsHistoryViewHolder(itemView, historyCategory);
                break;
        }
        return holder;
    }

    public void bindHolder(PointsHistoryViewHolder holder, int position) {
        holder.bind(getUsage(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PointsHistoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null.
        return usages != null ? usages.size() : 0;
    }

}
