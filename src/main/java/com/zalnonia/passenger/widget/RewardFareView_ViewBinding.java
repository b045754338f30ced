/*
 * Assigns the four fare text views of a RewardFareView from their ids and nulls them again on
 * unbind. Any lookup throws if the view is missing or is not a TextView. A second unbind throws
 * IllegalStateException.
 */
package com.zalnonia.passenger.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class RewardFareView_ViewBinding implements Unbinder {
  private RewardFareView target;

  public RewardFareView_ViewBinding(RewardFareView target) {
    // The view is its own search root, so the ids are looked up among its inflated children.
    this(target, target);
  }

  public RewardFareView_ViewBinding(RewardFareView target, View source) {
    this.target = target;

    target.mFareType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mFareType'", TextView.class);
    target.mCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'mCurrency'", TextView.class);
    target.mOriginalFare = Utils.findRequiredViewAsType(source, R.id.original_value, "field 'mOriginalFare'", TextView.class);
    target.mDiscountedFare = Utils.findRequiredViewAsType(source, R.id.discounted_value, "field 'mDiscountedFare'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardFareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.mFareType = null;
    target.mCurrency = null;
    target.mOriginalFare = null;
    target.mDiscountedFare = null;
  }
}
