/*
 * Binds the fragment's placeholder and recycler view fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.zalnonia.passenger.history.food;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.EmptyView;

public class HistoryGrabFoodFragment_ViewBinding implements Unbinder {
  private HistoryGrabFoodFragment target;

  public HistoryGrabFoodFragment_ViewBinding(HistoryGrabFoodFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view is of another type, so
    // both views must exist in the layout.
    target.mPlaceHolderView = Utils.findRequiredViewAsType(source, R.id.history_ph_view, "field 'mPlaceHolderView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryGrabFoodFragment target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mPlaceHolderView = null;
    target.mRecyclerView = null;
  }
}
