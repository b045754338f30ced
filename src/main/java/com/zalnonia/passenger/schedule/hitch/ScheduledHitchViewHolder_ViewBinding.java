/*
 * Assigns each of the holder's six TextView fields from the row layout by id, checking each view's
 * type. unbind sets them all back to null.
 */
package com.zalnonia.passenger.schedule.hitch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public final class ScheduledHitchViewHolder_ViewBinding implements Unbinder {
  private ScheduledHitchViewHolder target;

  public ScheduledHitchViewHolder_ViewBinding(ScheduledHitchViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the row layout, so every layout used
    // with this holder must contain all six views.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.hitch_status, "field 'statusText'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.hitch_time_text, "field 'headerText'", TextView.class);
    target.pickUpText = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'pickUpText'", TextView.class);
    target.dropOffText = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_address, "field 'dropOffText'", TextView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'currency'", TextView.class);
    target.fare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'fare'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduledHitchViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusText = null;
    target.headerText = null;
    target.pickUpText = null;
    target.dropOffText = null;
    target.currency = null;
    target.fare = null;
  }
}
