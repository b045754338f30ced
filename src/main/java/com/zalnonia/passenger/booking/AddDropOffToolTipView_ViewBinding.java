/*
 * Fills and clears AddDropOffToolTipView's content field: the constructor looks up the
 * tooltip_drop_off view, and unbind nulls both that field and the target, so a second unbind
 * throws.
 */
package com.zalnonia.passenger.booking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class AddDropOffToolTipView_ViewBinding implements Unbinder {
  private AddDropOffToolTipView target;

  public AddDropOffToolTipView_ViewBinding(AddDropOffToolTipView target) {
    // Uses the tooltip itself as the view tree that is searched.
    this(target, target);
  }

  public AddDropOffToolTipView_ViewBinding(AddDropOffToolTipView target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.tooltip_drop_off, "field 'mContentView'");
  }

  @Override
  public void unbind() {
    AddDropOffToolTipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
