/*
 * Links a PickupDropoffWidget's three text-view fields to the views with matching ids and clears
 * them again on unbind. The single-argument constructor searches the widget's own inflated
 * children. Unbinding is one-shot, because the stored target is nulled before the fields are.
 */
package com.zalnonia.passenger.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class PickupDropoffWidget_ViewBinding implements Unbinder {
  private PickupDropoffWidget target;

  public PickupDropoffWidget_ViewBinding(PickupDropoffWidget target) {
    this(target, target);
  }

  public PickupDropoffWidget_ViewBinding(PickupDropoffWidget target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view found is
    // not a TextView.
    target.mPickUpTextView = Utils.findRequiredViewAsType(source, R.id.pick_up, "field 'mPickUpTextView'", TextView.class);
    target.mDropOffTextView = Utils.findRequiredViewAsType(source, R.id.drop_off, "field 'mDropOffTextView'", TextView.class);
    target.mSecondDropOffTextView = Utils.findRequiredViewAsType(source, R.id.second_drop_off, "field 'mSecondDropOffTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PickupDropoffWidget target = this.target;
    // A second unbind finds the target already nulled and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickUpTextView = null;
    target.mDropOffTextView = null;
    target.mSecondDropOffTextView = null;
  }
}
