/*
 * Shows HitchPlan entries in a RecyclerView, inflating one item layout per row and giving every
 * holder the shared listener for its callbacks. setItems replaces the list and redraws all rows.
 * Binding passes the plan at a position to the holder and tags the row with that position. When a
 * row leaves the window, its holder's dismissMoreOptions runs.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.model.HitchPlan;
import com.zalnonia.passenger.R;

import java.util.ArrayList;

public class HitchMyRoutesAdapter extends RecyclerView.Adapter<HitchMyRoutesHolder> {

  private final LayoutInflater inflater;
  /**
   * The list starts empty. setItems stores the caller's list itself, so later changes to that list
   * appear only after another notify.
   */
  private ArrayList<HitchPlan> items = new ArrayList<HitchPlan>();
  private IHitchMyRoutesListener listener;

  public HitchMyRoutesAdapter(Context context, IHitchMyRoutesListener listener) {
    inflater = LayoutInflater.from(context);
    this.listener = listener;
  }

  public void setItems(ArrayList<HitchPlan> plans) {
    // A null argument becomes an empty list, so an empty screen reports a count of 0.
    items = (plans == null) ? new ArrayList<HitchPlan>() : plans;
    notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    // Every position reports id 0.
    return 0;
  }

  @Override
  public HitchMyRoutesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  public HitchMyRoutesHolder createHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_hitch_my_routes, parent, false);
    return new HitchMyRoutesHolder(view, listener);
  }

  public HitchPlan getItem(int position) {
    // A position at or past the list size yields null instead of throwing, and that null is passed
    // on to the holder's bind.
    return (items != null && items.size() > position)
        ? items.get(position)
        : null;
  }

  @Override
  public void onBindViewHolder(HitchMyRoutesHolder holder, int position) {
    bindHolder(holder, position);
  }

  public void bindHolder(HitchMyRoutesHolder holder, int position) {
    holder.bind(getItem(position));
    // The tag records the position at bind time. It is not updated when rows move without a
    // rebind.
    holder.itemView.setTag(position);
  }

  @Override
  public int getItemCount() {
    return (items == null) ? 0 : items.size();
  }

  @Override
  public void onViewDetachedFromWindow(HitchMyRoutesHolder holder) {
    releaseHolder(holder);
  }

  public void releaseHolder(HitchMyRoutesHolder holder) {
    // The base detach callback runs first, and then any open options on the leaving row are closed
    // so a recycled row does not reappear with them showing.
    super.onViewDetachedFromWindow(holder);
    if (holder != null) {
      holder.dismissMoreOptions();
    }
  }
}
