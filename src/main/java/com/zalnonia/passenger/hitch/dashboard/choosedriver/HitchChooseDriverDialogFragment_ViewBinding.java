/*
 * ButterKnife binding for the choose-driver dialog. It finds the required LinearLayout by id in
 * the supplied view and stores it in mMainLayout, and unbind nulls that field. A second unbind
 * throws IllegalStateException because target is cleared on the first.
 */
package com.zalnonia.passenger.hitch.dashboard.choosedriver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchChooseDriverDialogFragment_ViewBinding implements Unbinder {
  private HitchChooseDriverDialogFragment target;

  @UiThread
  public HitchChooseDriverDialogFragment_ViewBinding(HitchChooseDriverDialogFragment target,
      View source) {
    this.target = target;

    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.choose_driver_main_layout, "field 'mMainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HitchChooseDriverDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainLayout = null;
  }
}
