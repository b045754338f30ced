/*
 * Binds the top and bottom labels and the switch of a HitchNavigationSwitchView by id into its
 * fields, and on unbind sets them back to null; a second unbind throws.
 */
package com.zalnonia.passenger.hitch.widget;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HitchNavigationSwitchView_ViewBinding implements Unbinder {
  private HitchNavigationSwitchView target;

  public HitchNavigationSwitchView_ViewBinding(HitchNavigationSwitchView target) {
    this(target, target);
  }

  public HitchNavigationSwitchView_ViewBinding(HitchNavigationSwitchView target, View source) {
    this.target = target;

    target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.top_textview, "field 'mTopTextView'", TextView.class);
    target.mBottomTextView = Utils.findRequiredViewAsType(source, R.id.bottom_textview, "field 'mBottomTextView'", TextView.class);
    // The view with this id must be a SwitchCompat, or binding throws.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_imageview, "field 'mSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    HitchNavigationSwitchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setSwitchChecked does nothing because of its null check.
    target.mTopTextView = null;
    target.mBottomTextView = null;
    target.mSwitch = null;
  }
}
