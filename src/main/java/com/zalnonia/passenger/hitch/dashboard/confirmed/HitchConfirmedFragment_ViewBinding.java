/*
 * Binds the fragment's recycler view, empty view and progress bar by ID from the given root view,
 * for ButterKnife.bind(this, rootView) in onCreateView. Each lookup is required, so a layout
 * missing an ID or holding the wrong type fails at bind time. unbind clears the three fields and
 * throws if called a second time.
 */
package com.zalnonia.passenger.hitch.dashboard.confirmed;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchConfirmedFragment_ViewBinding implements Unbinder {
  private HitchConfirmedFragment target;

  public HitchConfirmedFragment_ViewBinding(HitchConfirmedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    HitchConfirmedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mProgressBar = null;
  }
}
