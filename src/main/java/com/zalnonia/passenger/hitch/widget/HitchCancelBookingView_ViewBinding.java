/*
 * Connects a HitchCancelBookingView to its layout. It looks up the reason list and the text field
 * into the view's fields, and it wires the cancel and confirm buttons to onCancelClick and
 * onConfirmClick. unbind undoes all of this and may be called only once.
 */
package com.zalnonia.passenger.hitch.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class HitchCancelBookingView_ViewBinding implements Unbinder {
  private HitchCancelBookingView target;

  private View cancelClickView;

  private View confirmClickView;

  public HitchCancelBookingView_ViewBinding(HitchCancelBookingView target) {
    // Uses the view itself as the root to search, as ButterKnife.bind(this) does.
    this(target, target);
  }

  public HitchCancelBookingView_ViewBinding(final HitchCancelBookingView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, so the layout must
    // contain all four ids.
    target.mReasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'mReasonLayout'", LinearLayout.class);
    target.mReasonEditText = Utils.findRequiredViewAsType(source, R.id.other_reason_edittext, "field 'mReasonEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_booking_textview, "method 'onCancelClick'");
    cancelClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap reaches
    // onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_cancel_textview, "method 'onConfirmClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    HitchCancelBookingView target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReasonLayout = null;
    target.mReasonEditText = null;

    // Removes the listeners so the buttons no longer call into the cleared target.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
