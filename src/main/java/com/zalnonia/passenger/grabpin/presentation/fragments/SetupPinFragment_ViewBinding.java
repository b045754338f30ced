/*
 * Connects a SetupPinFragment to its inflated layout. The constructor looks up five views in
 * source and stores them in the fragment's fields. It also attaches debounced click listeners to
 * three of those views, which call showPin, clickNext and showToolTip. unbind reverses this by
 * clearing the fragment's fields and the three listeners.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.PinCodeView;

public class SetupPinFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected and rejected.
   */
  private SetupPinFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the show-pin view; the two view
   * fields below do the same for the next button and the tooltip icon.
   */
  private View view2131756169;

  private View view2131756098;

  private View view2131756167;

  @UiThread
  public SetupPinFragment_ViewBinding(final SetupPinFragment target, View source) {
    this.target = target;

    View view;
    target.mPinView = Utils.findRequiredViewAsType(source, R.id.pincodeview, "field 'mPinView'", PinCodeView.class);
    // Looked up as a plain View first because the same view both fills mShowPinTv and receives the
    // click listener; the description string appears in the error if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.show_pin_tv, "field 'mShowPinTv' and method 'showPin'");
    target.mShowPinTv = Utils.castView(view, R.id.show_pin_tv, "field 'mShowPinTv'", TextView.class);
    view2131756169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPin();
      }
    });
    target.mErrorViewTv = Utils.findRequiredViewAsType(source, R.id.error_view_tv, "field 'mErrorViewTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'clickNext'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    view2131756098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_tool_tip, "field 'mPinToolTip' and method 'showToolTip'");
    target.mPinToolTip = Utils.castView(view, R.id.pin_tool_tip, "field 'mPinToolTip'", ImageView.class);
    view2131756167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, this one passes the clicked view on, so showToolTip
        // receives the tooltip icon itself.
        target.showToolTip(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupPinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinView = null;
    target.mShowPinTv = null;
    target.mErrorViewTv = null;
    target.mNextBtn = null;
    target.mPinToolTip = null;

    view2131756169.setOnClickListener(null);
    view2131756169 = null;
    view2131756098.setOnClickListener(null);
    view2131756098 = null;
    view2131756167.setOnClickListener(null);
    view2131756167 = null;
  }
}
