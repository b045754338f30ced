/*
 * Assigns the tab fragment's RecyclerView from the layout by id and nulls it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.zalnonia.passenger.richpoi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class RichPoiTabFragment_ViewBinding implements Unbinder {
  private RichPoiTabFragment target;

  public RichPoiTabFragment_ViewBinding(RichPoiTabFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RichPoiTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
