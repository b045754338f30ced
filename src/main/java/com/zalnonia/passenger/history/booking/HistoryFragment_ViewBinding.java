/*
 * Assigns the fragment's recycler view and placeholder from the inflated layout by id, failing
 * with a field-named error if either view is missing or of the wrong type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.zalnonia.passenger.history.booking;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.EmptyView;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPlaceHolderView = Utils.findRequiredViewAsType(source, R.id.place_holder_view, "field 'mPlaceHolderView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // target is cleared on the first call, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPlaceHolderView = null;
  }
}
