/*
 * ButterKnife binding for SwitchDropOffToolTipView that sets and clears its one content view
 * field.
 */
package com.zalnonia.passenger.booking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class SwitchDropOffToolTipView_ViewBinding implements Unbinder {
  private SwitchDropOffToolTipView target;

  public SwitchDropOffToolTipView_ViewBinding(SwitchDropOffToolTipView target) {
    // The tooltip is itself a View, so it serves as its own search root.
    this(target, target);
  }

  public SwitchDropOffToolTipView_ViewBinding(SwitchDropOffToolTipView target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.switch_destination_button, "field 'mContentView'");
  }

  @Override
  public void unbind() {
    SwitchDropOffToolTipView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
