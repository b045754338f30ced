/*
 * Shows a confirm-order list where each row gives a dish's quantity, its name and a line total
 * equal to quantity times estimated price. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to createDetailViewHolder and bindDetailViewHolder.
 * DetailViewHolder looks up its three TextViews once for each inflated row. setDishes replaces the
 * list and redraws every row.
 */
package com.zalnonia.passenger.grabfood.orderDetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.zalnonia.passenger.R;

import java.util.List;

public class GfConfirmOrderAdapter extends RecyclerView.Adapter {

    private List<Dish> dishes;

    public GfConfirmOrderAdapter(List<Dish> mListDishes) {
        dishes = mListDishes;
    }

    public void setDishes(List<Dish> dishes) {
        this.dishes = dishes;
        this.notifyDataSetChanged();
    }

    public DetailViewHolder createDetailViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ingredient_item, parent, false);
        return new DetailViewHolder(view);
    }

    public void bindDetailViewHolder(DetailViewHolder holder, int position) {
        Dish dish = this.dishes.get(position);

        holder.quantityView.setText(String.valueOf(dish.getQuantity()));
        holder.nameView.setText(dish.getName());

        // An empty or null estimated price counts as 0, so the row shows a zero total instead of
        // parsing an empty string; any other text goes to parseFloat. Example: quantity 3 with
        // price "2.50" gives 7.5, which CurrencyUtils then formats.
        float dishPrice = TextUtils.isEmpty(dish.getEstimatedPrice()) ? 0f : Float.parseFloat(dish.getEstimatedPrice());
        holder.priceView.setText(CurrencyUtils.formatFloat(dish.getQuantity() * dishPrice));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built with null or reset to null
        // through setDishes.
        return this.dishes == null ? 0 : this.dishes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder instances.
        bindDetailViewHolder((DetailViewHolder) holder, position);
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView quantityView;
        TextView nameView;
        TextView priceView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            this.quantityView = (TextView) itemView.findViewById(R.id.item_quantity);
            this.nameView = (TextView) itemView.findViewById(R.id.item_name);
            this.priceView = (TextView) itemView.findViewById(R.id.item_price);
        }
    }
}
