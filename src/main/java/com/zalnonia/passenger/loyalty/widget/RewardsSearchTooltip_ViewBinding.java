/*
 * Attaches a RewardsSearchTooltip's content field to the child view with the matching id, and
 * detaches it again. The lookup fails when the id is missing, and a second unbind throws.
 */
package com.zalnonia.passenger.loyalty.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class RewardsSearchTooltip_ViewBinding implements Unbinder {
  private RewardsSearchTooltip target;

  public RewardsSearchTooltip_ViewBinding(RewardsSearchTooltip target) {
    this(target, target);
  }

  public RewardsSearchTooltip_ViewBinding(RewardsSearchTooltip target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.loyalty_search_toolbar_location, "field 'mContentView'");
  }

  @Override
  public void unbind() {
    // Target is cleared before the field, so any repeat call fails at the null check.
    RewardsSearchTooltip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
