/*
 * Binds EnterOldPinFragment's PIN view, error text and Next button by id. Taps on Next go to
 * validatePin, and taps on the forgot-PIN label go to forgotPin. unbind clears the fields and both
 * listeners.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.PinCodeView;

public class EnterOldPinFragment_ViewBinding implements Unbinder {
  private EnterOldPinFragment target;

  private View nextButtonView;

  private View forgotPinView;

  public EnterOldPinFragment_ViewBinding(final EnterOldPinFragment target, View source) {
    this.target = target;

    View view;
    target.mPinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'mPinView'", PinCodeView.class);
    target.mErrorViewTv = Utils.findRequiredViewAsType(source, R.id.error_view_tv_2, "field 'mErrorViewTv'", TextView.class);
    // A single lookup supplies both the mNextBtn field and the validatePin click target.
    view = Utils.findRequiredView(source, R.id.error_view_tv, "field 'mNextBtn' and method 'validatePin'");
    target.mNextBtn = Utils.castView(view, R.id.error_view_tv, "field 'mNextBtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validatePin();
      }
    });
    // Looked up only to attach the click handler, since the fragment has no field for it; the
    // stored reference lets unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.forgotPinTv, "method 'forgotPin'");
    forgotPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPin();
      }
    });
  }

  @Override
  public void unbind() {
    EnterOldPinFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinView = null;
    target.mErrorViewTv = null;
    target.mNextBtn = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    forgotPinView.setOnClickListener(null);
    forgotPinView = null;
  }
}
