/*
 * Connects this map screen's views to its fields through ButterKnife. The superclass binding
 * handles the views from AMapActivity first, then the pick-up text, drop-off text and toolbar are
 * looked up by id in the given root view. unbind clears the same fields again.
 */
package com.zalnonia.passenger.hitch.bid;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnonia.passenger.AMapActivity_ViewBinding;
import com.zalnonia.passenger.R;

public class HitchBookingDetailMapActivity_ViewBinding extends AMapActivity_ViewBinding {
  private HitchBookingDetailMapActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public HitchBookingDetailMapActivity_ViewBinding(HitchBookingDetailMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HitchBookingDetailMapActivity_ViewBinding(HitchBookingDetailMapActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has the wrong type, naming the field in
    // its error message.
    target.mPickUpTextView = Utils.findRequiredViewAsType(source, R.id.text_view_booking_detail_pick_up, "field 'mPickUpTextView'", TextView.class);
    target.mDropOffTextView = Utils.findRequiredViewAsType(source, R.id.text_view_booking_detail_drop_off, "field 'mDropOffTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HitchBookingDetailMapActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickUpTextView = null;
    target.mDropOffTextView = null;
    target.mToolbar = null;

    super.unbind();
  }
}
