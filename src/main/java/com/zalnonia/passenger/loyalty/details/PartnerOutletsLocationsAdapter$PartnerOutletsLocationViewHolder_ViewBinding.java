/*
 * Binds one outlet row's views to a PartnerOutletsLocationViewHolder with ButterKnife and routes
 * taps on the row's location view to onLocationOnClick. The location view is also kept in a field
 * of this binding so that unbind can detach its listener.
 */
package com.zalnonia.passenger.loyalty.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class PartnerOutletsLocationsAdapter$PartnerOutletsLocationViewHolder_ViewBinding implements Unbinder {
  private PartnerOutletsLocationsAdapter.PartnerOutletsLocationViewHolder target;
  /**
   * The same view as target.mView, held here because unbind clears target.mView before it removes
   * the listener.
   */
  private View view;

  public PartnerOutletsLocationsAdapter$PartnerOutletsLocationViewHolder_ViewBinding(final PartnerOutletsLocationsAdapter.PartnerOutletsLocationViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_location, "field 'mView' and method 'onLocationOnClick'");
    target.mView = view;
    this.view = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled on the main thread, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationOnClick();
      }
    });
    // Each lookup throws if the id is missing from the row layout or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_partner_location_title, "field 'mTitle'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_partner_location_address, "field 'mAddress'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerOutletsLocationsAdapter.PartnerOutletsLocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitle = null;
    target.mAddress = null;
    target.mDistance = null;

    // Removing the listener drops the anonymous class's reference to target.
    view.setOnClickListener(null);
    view = null;
  }
}
