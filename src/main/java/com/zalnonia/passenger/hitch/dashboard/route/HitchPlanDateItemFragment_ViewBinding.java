/*
 * Connects the two labels of HitchPlanDateItemFragment to their views in an inflated layout and
 * releases them again. The constructor fails if either id is missing or is not a TextView. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchPlanDateItemFragment_ViewBinding implements Unbinder {
  private HitchPlanDateItemFragment target;

  public HitchPlanDateItemFragment_ViewBinding(HitchPlanDateItemFragment target, View source) {
    this.target = target;

    target.mWeekTextView = Utils.findRequiredViewAsType(source, R.id.weekTextView, "field 'mWeekTextView'", TextView.class);
    target.mDayTextView = Utils.findRequiredViewAsType(source, R.id.dayTextView, "field 'mDayTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HitchPlanDateItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeekTextView = null;
    target.mDayTextView = null;
  }
}
