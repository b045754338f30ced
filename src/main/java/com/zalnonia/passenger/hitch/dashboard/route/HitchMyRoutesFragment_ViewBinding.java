/*
 * Binds HitchMyRoutesFragment's list, empty view, progress bar and create-route button from its
 * inflated layout, and connects that button's tap to onCreateRouteNowClick. The fragment supplies
 * its own root view, so there is only the two-argument constructor. unbind clears those fields and
 * the button's listener once.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchMyRoutesFragment_ViewBinding implements Unbinder {
  private HitchMyRoutesFragment target;

  private View createRouteNowView;

  public HitchMyRoutesFragment_ViewBinding(final HitchMyRoutesFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mhmr_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mhmr_empty_view_layout, "field 'mEmptyView'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mhmr_progress_bar, "field 'mProgressBar'", ContentLoadingProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mhmr_create_route_now, "field 'mCreateRouteNow' and method 'onCreateRouteNowClick'");
    // The create-route view is stored uncast as a plain View, because the field is declared as
    // View.
    target.mCreateRouteNow = view;
    createRouteNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateRouteNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    HitchMyRoutesFragment target = this.target;
    // Nulling the target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mProgressBar = null;
    target.mCreateRouteNow = null;

    // The listener is removed before the reference is dropped, because it captures the fragment
    // and would keep it reachable through the view.
    createRouteNowView.setOnClickListener(null);
    createRouteNowView = null;
  }
}
