/*
 * Lists top-up category names in a RecyclerView and reports taps by adapter position through an
 * optional Callback. setCategories replaces the whole list and redraws every row, and each row's
 * text is the string resource that CreditsUtils maps the category name to.
 */
package com.zalnonia.passenger.wallet.credits.main;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.credits.topup.CreditsUtils;

import java.util.ArrayList;
import java.util.List;

public class TopUpCategoryAdapter extends RecyclerView.Adapter<TopUpCategoryAdapter.CategoryViewHolder> {

    private List<String> categories = new ArrayList<>();
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Copies into the adapter's own list and refreshes all rows; it is package-private, so only
     * code in this package can supply categories.
     */
    void setCategories(List<String> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    public CategoryViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_top_up_category, viewGroup, false);

        final CategoryViewHolder holder = new CategoryViewHolder(itemView);

        // The listener is attached once per holder and reads the position at tap time, so it stays
        // correct after rows are recycled or moved.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has
                    // no current position, so receivers must handle -1.
                    callback.onCategoryClick(holder.getAdapterPosition());
                }
            }
        });

        return holder;
    }

    public void bindCategory(CategoryViewHolder viewHolder, int position) {
        // The returned id is treated as a string resource and set as the row text.
        @StringRes int titleId = CreditsUtils.getPaymentMethodIcon(categories.get(position));
        viewHolder.titleView.setText(titleId);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder viewHolder, int i) {
        bindCategory(viewHolder, i);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    interface Callback {
        void onCategoryClick(int adapterPos);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
        }

    }
}
