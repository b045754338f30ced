/*
 * Fills the seven day-cell fields of a HitchRouteWeekView with the TextViews of matching ids
 * inside a source view, and clears them again on unbind. ButterKnife.bind(this) in the view's init
 * reaches this binding with the view as both target and source.
 */
package com.zalnonia.passenger.hitch.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchRouteWeekView_ViewBinding implements Unbinder {
  private HitchRouteWeekView target;

  public HitchRouteWeekView_ViewBinding(HitchRouteWeekView target) {
    this(target, target);
  }

  public HitchRouteWeekView_ViewBinding(HitchRouteWeekView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is not a TextView; the
    // quoted field name goes into that error message.
    target.mSundayTextView = Utils.findRequiredViewAsType(source, R.id.txt_sunday, "field 'mSundayTextView'", TextView.class);
    target.mMondayTextView = Utils.findRequiredViewAsType(source, R.id.txt_monday, "field 'mMondayTextView'", TextView.class);
    target.mTuesdayTextView = Utils.findRequiredViewAsType(source, R.id.txt_tuesday, "field 'mTuesdayTextView'", TextView.class);
    target.mWednesdayTextView = Utils.findRequiredViewAsType(source, R.id.txt_wednesday, "field 'mWednesdayTextView'", TextView.class);
    target.mThursdayTextView = Utils.findRequiredViewAsType(source, R.id.txt_thursday, "field 'mThursdayTextView'", TextView.class);
    target.mFridayTextView = Utils.findRequiredViewAsType(source, R.id.txt_friday, "field 'mFridayTextView'", TextView.class);
    target.mSaturdayTextView = Utils.findRequiredViewAsType(source, R.id.txt_saturday, "field 'mSaturdayTextView'", TextView.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws instead of clearing the
   * fields again.
   */
  @Override
  public void unbind() {
    HitchRouteWeekView target = this.target;
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
    this.target = null;

    target.mSundayTextView = null;
    target.mMondayTextView = null;
    target.mTuesdayTextView = null;
    target.mWednesdayTextView = null;
    target.mThursdayTextView = null;
    target.mFridayTextView = null;
    target.mSaturdayTextView = null;
  }
}
