/*
 * Wires the intro dialog's two buttons, found by id in source, to setUpPinNow and remindLater
 * through debounced click listeners. It keeps each button so unbind can detach its listener. No
 * fragment fields are filled, so unbind only clears listeners and its own references.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class SetupPinIntroDialogFragment_ViewBinding implements Unbinder {
  private SetupPinIntroDialogFragment target;

  private View view2131756891;

  private View view2131756892;

  @UiThread
  public SetupPinIntroDialogFragment_ViewBinding(final SetupPinIntroDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names only the method because this view is not stored in a fragment field;
    // it appears in the error if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.setup_pin_now_button, "method 'setUpPinNow'");
    view2131756891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpPinNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_later_button, "method 'remindLater'");
    view2131756892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remindLater();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupPinIntroDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131756891.setOnClickListener(null);
    view2131756891 = null;
    view2131756892.setOnClickListener(null);
    view2131756892 = null;
  }
}
