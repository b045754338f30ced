/*
 * Connects ConfirmPinFragment's fields to its layout views by id and routes taps on the show-PIN
 * label to showPin; unbind reverses both. Each lookup fails at bind time if its id is missing or
 * the view has a different type.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.PinCodeView;

public class ConfirmPinFragment_ViewBinding implements Unbinder {
  private ConfirmPinFragment target;

  /**
   * Kept only so unbind can clear its click listener.
   */
  private View showPinView;

  public ConfirmPinFragment_ViewBinding(final ConfirmPinFragment target, View source) {
    this.target = target;

    View view;
    target.mPinView = Utils.findRequiredViewAsType(source, R.id.grabPinView, "field 'mPinView'", PinCodeView.class);
    // The show-PIN label is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.showPinTv, "field 'mShowPinTv' and method 'showPin'");
    target.mShowPinTv = Utils.castView(view, R.id.showPinTv, "field 'mShowPinTv'", TextView.class);
    showPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPin();
      }
    });
    target.mEnterPinTitle = Utils.findRequiredViewAsType(source, R.id.enterPinTitle, "field 'mEnterPinTitle'", TextView.class);
    target.mErrorViewTv = Utils.findRequiredViewAsType(source, R.id.error_view_tv, "field 'mErrorViewTv'", TextView.class);
    target.mPinToolTip = Utils.findRequiredViewAsType(source, R.id.pinTooltip, "field 'mPinToolTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmPinFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinView = null;
    target.mShowPinTv = null;
    target.mEnterPinTitle = null;
    target.mErrorViewTv = null;
    target.mPinToolTip = null;

    // Removing the listener drops the view's reference back to the fragment.
    showPinView.setOnClickListener(null);
    showPinView = null;
  }
}
