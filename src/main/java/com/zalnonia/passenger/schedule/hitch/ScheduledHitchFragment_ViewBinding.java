/*
 * Connects the fragment's two view fields to views found by id in the inflated layout. unbind sets
 * them back to null so the fragment stops referencing those views.
 */
package com.zalnonia.passenger.schedule.hitch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.EmptyView;

public class ScheduledHitchFragment_ViewBinding implements Unbinder {
  private ScheduledHitchFragment target;

  public ScheduledHitchFragment_ViewBinding(ScheduledHitchFragment target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduledHitchFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
  }
}
